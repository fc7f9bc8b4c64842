/*
 * Wraps the root of the view_voice_ctrl_air2_simple layout in a holder with no child views.
 * inflate builds the tree and passes its root to bind, which only checks and casts it.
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

public final class ViewVoiceCtrlAir2SimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewVoiceCtrlAir2SimpleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceCtrlAir2SimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceCtrlAir2SimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, reaches bind; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.view_voice_ctrl_air2_simple, parent, false);
    // When this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceCtrlAir2SimpleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new ViewVoiceCtrlAir2SimpleBinding((LinearLayout) rootView);
  }
}
