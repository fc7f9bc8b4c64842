/*
 * Wraps the root of view_headset_header_layout in a binding that exposes only that LinearLayout,
 * since no child views are bound by id. inflate creates the view and bind wraps it.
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

public final class ViewHeadsetHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewHeadsetHeaderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadsetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadsetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_headset_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadsetHeaderLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at some later use. A root that
    // is not a LinearLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHeadsetHeaderLayoutBinding((LinearLayout) rootView);
  }
}
