/*
 * Wraps a layout whose only bound view is its LinearLayout root; bind does no child lookups, so it
 * can never report a missing view.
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

public final class PopRecordingLivingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopRecordingLivingLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordingLivingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordingLivingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_recording_living_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordingLivingLayoutBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before any other step. A
    // root that is not a LinearLayout instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopRecordingLivingLayoutBinding((LinearLayout) rootView);
  }
}
