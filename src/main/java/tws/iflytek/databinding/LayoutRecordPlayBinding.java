/*
 * Binds the recording playback layout: a ConstraintLayout root holding an inner ConstraintLayout,
 * a Lottie animation view, a RecordPlayView and a time text view. inflate produces the view and
 * hands it to bind. bind finds the four children by ID and throws NullPointerException naming the
 * first one absent, so the returned binding's fields are all non-null.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.view.RecordPlayView;

public final class LayoutRecordPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found by the cl_record ID. It is separate from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final LottieAnimationView ivPlay;

  @NonNull
  public final RecordPlayView recordPlay;

  @NonNull
  public final TextView tvTime;

  public LayoutRecordPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecord, @NonNull LottieAnimationView ivPlay,
      @NonNull RecordPlayView recordPlay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clRecord = clRecord;
    this.ivPlay = ivPlay;
    this.recordPlay = recordPlay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. When attachToParent
    // is true the view is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_record_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordPlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups go cl_record, iv_play, record_play, tv_time. With iv_play and tv_time both
      // missing, the error names iv_play.
      id = R.id.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.iv_play;
      LottieAnimationView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.record_play;
      RecordPlayView recordPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordPlay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException, not the missing-ID
      // exception.
      return new LayoutRecordPlayBinding((ConstraintLayout) rootView, clRecord, ivPlay, recordPlay,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
