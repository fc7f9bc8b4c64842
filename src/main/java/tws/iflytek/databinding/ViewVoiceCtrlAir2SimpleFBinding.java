/*
 * Holds only the root LinearLayout of the view_voice_ctrl_air2_simple_f layout. inflate creates
 * the tree from that layout and hands its root to bind, which rejects null and casts it.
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

public final class ViewVoiceCtrlAir2SimpleFBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewVoiceCtrlAir2SimpleFBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceCtrlAir2SimpleFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceCtrlAir2SimpleFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. Any given parent only lends its
    // layout params.
    View root = inflater.inflate(R.layout.view_voice_ctrl_air2_simple_f, parent, false);
    // Attaching calls addView on parent, so a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceCtrlAir2SimpleFBinding bind(@NonNull View rootView) {
    // Null is rejected by name before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw.
    return new ViewVoiceCtrlAir2SimpleFBinding((LinearLayout) rootView);
  }
}
