/*
 * Wraps the view_voice_ctrl_pro2 layout's root, which is its only bound view. inflate builds the
 * tree and sends its root through bind, which checks for null and casts.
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

public final class ViewVoiceCtrlPro2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewVoiceCtrlPro2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceCtrlPro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceCtrlPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflated root come back, rather than the parent.
    // Parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.view_voice_ctrl_pro2, parent, false);
    // True here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceCtrlPro2Binding bind(@NonNull View rootView) {
    // Null roots stop here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout's root element to be a LinearLayout.
    return new ViewVoiceCtrlPro2Binding((LinearLayout) rootView);
  }
}
