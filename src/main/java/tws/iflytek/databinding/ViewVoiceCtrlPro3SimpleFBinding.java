/*
 * Holds just the root of the view_voice_ctrl_pro3_simple_f layout. inflate builds that layout and
 * passes its root to bind, which rejects null and casts it.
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

public final class ViewVoiceCtrlPro3SimpleFBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewVoiceCtrlPro3SimpleFBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceCtrlPro3SimpleFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceCtrlPro3SimpleFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the inflated root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_voice_ctrl_pro3_simple_f, parent, false);
    // parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceCtrlPro3SimpleFBinding bind(@NonNull View rootView) {
    // Null fails here by name, ahead of the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a LinearLayout for this cast to succeed.
    return new ViewVoiceCtrlPro3SimpleFBinding((LinearLayout) rootView);
  }
}
