/*
 * Wraps the view_voice_ctrl_pro3_simple layout's root LinearLayout with no child fields. inflate
 * produces the tree and bind checks and casts its root.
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

public final class ViewVoiceCtrlPro3SimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewVoiceCtrlPro3SimpleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceCtrlPro3SimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceCtrlPro3SimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflated root, not the parent, the value handed to bind.
    View root = inflater.inflate(R.layout.view_voice_ctrl_pro3_simple, parent, false);
    // Setting this true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceCtrlPro3SimpleBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException named "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root element is a LinearLayout.
    return new ViewVoiceCtrlPro3SimpleBinding((LinearLayout) rootView);
  }
}
