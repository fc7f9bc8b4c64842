/*
 * Binds the view_voice_ctrl_pro3 layout: inflate builds the tree, and bind searches it for three
 * text views. bind returns a holder with those views and the root LinearLayout. Each lookup must
 * succeed in turn, or bind throws with the resource name of the first one missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewVoiceCtrlPro3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView startRecordText;

  @NonNull
  public final TextView stopRecordText;

  @NonNull
  public final TextView stopRecordTipText;

  /**
   * Takes the views as given with no checks; only bind verifies that each lookup succeeded.
   */
  public ViewVoiceCtrlPro3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStartRecord, @NonNull TextView tvStopRecord,
      @NonNull TextView voiceCtrlStopRecordTip) {
    this.rootView = rootView;
    this.startRecordText = tvStartRecord;
    this.stopRecordText = tvStopRecord;
    this.stopRecordTipText = voiceCtrlStopRecordTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceCtrlPro3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceCtrlPro3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root for bind. A non-null parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.view_voice_ctrl_pro3, parent, false);
    // parent must not be null when this is true, since it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceCtrlPro3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_start_record;
      TextView tvStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecord == null) {
        break missingId;
      }

      id = R.id.tv_stop_record;
      TextView tvStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStopRecord == null) {
        break missingId;
      }

      id = R.id.voice_ctrl_stop_record_tip;
      TextView voiceCtrlStopRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (voiceCtrlStopRecordTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new ViewVoiceCtrlPro3Binding((LinearLayout) rootView, tvStartRecord, tvStopRecord,
          voiceCtrlStopRecordTip);
    }
    // The failed id is still in id. For example, if only voice_ctrl_stop_record_tip is absent, its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
