/*
 * Binds the choose_contact_driver_layout layout, which exposes only its root LinearLayout. inflate
 * inflates it detached, optionally adds it to parent, and bind wraps the root without any child
 * lookups.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class ChooseContactDriverLayoutBinding implements ViewBinding {
  /**
   * getRoot returns rootView_. When the binding is built by bind, rootView refers to the same
   * object.
   */
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  public ChooseContactDriverLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ChooseContactDriverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseContactDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_contact_driver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseContactDriverLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java. Without this check, a null root would produce a binding
    // holding two nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    LinearLayout rootLayout = (LinearLayout) rootView;
    return new ChooseContactDriverLayoutBinding((LinearLayout) rootView, rootLayout);
  }
}
