/*
 * Binds a LinearLayout-rooted layout holding three TextViews to typed final fields. Both inflate
 * overloads end in bind, which checks tv_start_record, tv_stop_record and
 * voice_ctrl_stop_record_tip in that order. It builds the binding when all are present and throws
 * with the first missing id's name otherwise.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewVoiceCtrlAir2Binding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvStartRecord;

  public final TextView tvStopRecord;

  public final TextView voiceCtrlStopRecordTip;

  public ViewVoiceCtrlAir2Binding(LinearLayout rootView,
      TextView tvStartRecord, TextView tvStopRecord,
      TextView voiceCtrlStopRecordTip) {
    this.root = rootView;
    this.tvStartRecord = tvStartRecord;
    this.tvStopRecord = tvStopRecord;
    this.voiceCtrlStopRecordTip = voiceCtrlStopRecordTip;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is left
   * detached.
   */
  public static ViewVoiceCtrlAir2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewVoiceCtrlAir2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; addView below attaches on request and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_voice_ctrl_air2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewVoiceCtrlAir2Binding bind(View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // With tv_stop_record and voice_ctrl_stop_record_tip both absent, the break happens at
    // tv_stop_record, and that id is reported.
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

      // The cast to LinearLayout comes after all three lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ViewVoiceCtrlAir2Binding((LinearLayout) rootView, tvStartRecord, tvStopRecord,
          voiceCtrlStopRecordTip);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
