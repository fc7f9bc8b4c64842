/*
 * Wraps the inflated dialog_play_speed layout, whose top view is itself an OptionSelectorView, so
 * root and optionSelector always hold the same object. Both inflate overloads create the view
 * unattached, add it to the parent only on request, and pass it to bind, which casts the root
 * instead of searching its children.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;
import tws.iflytek.ui.view.OptionSelectorView;

public final class DialogPlaySpeedBinding implements ViewBinding {
  @NonNull
  public final OptionSelectorView root;

  @NonNull
  public final OptionSelectorView optionSelector;

  public DialogPlaySpeedBinding(@NonNull OptionSelectorView rootView,
      @NonNull OptionSelectorView optionSelector) {
    this.root = rootView;
    this.optionSelector = optionSelector;
  }

  @Override
  @NonNull
  public OptionSelectorView getRoot() {
    return root;
  }

  @NonNull
  public static DialogPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_play_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaySpeedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the option selector.
    OptionSelectorView optionSelector = (OptionSelectorView) rootView;

    return new DialogPlaySpeedBinding((OptionSelectorView) rootView, optionSelector);
  }
}
