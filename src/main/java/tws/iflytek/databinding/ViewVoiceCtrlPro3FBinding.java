/*
 * Binds the view_voice_ctrl_pro3_f layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds three text views under it. The views are looked up in a fixed
 * order, and the first absent one ends the search with an exception naming its id.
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

public final class ViewVoiceCtrlPro3FBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView startRecordText;

  @NonNull
  public final TextView stopRecordText;

  @NonNull
  public final TextView stopRecordTipText;

  /**
   * Assigns the four views directly without any null checks; those happen in bind.
   */
  public ViewVoiceCtrlPro3FBinding(@NonNull LinearLayout rootView,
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
  public static ViewVoiceCtrlPro3FBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceCtrlPro3FBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes the returned view the layout's own root. That root is
    // what bind expects.
    View root = inflater.inflate(R.layout.view_voice_ctrl_pro3_f, parent, false);
    // A true attachToParent with a null parent throws, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceCtrlPro3FBinding bind(@NonNull View rootView) {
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

      // Reached only when all three lookups succeed; the root must still cast to LinearLayout.
      return new ViewVoiceCtrlPro3FBinding((LinearLayout) rootView, tvStartRecord, tvStopRecord,
          voiceCtrlStopRecordTip);
    }
    // id holds the first missing view's id. If tv_start_record is absent, the later ids are never
    // tried, and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
