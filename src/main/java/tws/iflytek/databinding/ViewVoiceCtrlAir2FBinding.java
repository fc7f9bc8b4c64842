/*
 * Turns the view_voice_ctrl_air2_f layout into a holder of typed views. inflate builds the view
 * tree and passes its root to bind. bind finds three text views under that root and returns them
 * with the root. If any of the three ids is absent, bind throws rather than returning a partial
 * holder.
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

public final class ViewVoiceCtrlAir2FBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView startRecordText;

  @NonNull
  public final TextView stopRecordText;

  @NonNull
  public final TextView stopRecordTipText;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * found.
   */
  public ViewVoiceCtrlAir2FBinding(@NonNull LinearLayout rootView,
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
  public static ViewVoiceCtrlAir2FBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceCtrlAir2FBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root, not the parent, which bind
    // needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_voice_ctrl_air2_f, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceCtrlAir2FBinding bind(@NonNull View rootView) {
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

      // The layout's root element must be a LinearLayout; any other root throws ClassCastException
      // here instead of the missing-view error.
      return new ViewVoiceCtrlAir2FBinding((LinearLayout) rootView, tvStartRecord, tvStopRecord,
          voiceCtrlStopRecordTip);
    }
    // id holds the lookup that failed. If tv_start_record is found but tv_stop_record is not, the
    // message ends with tv_stop_record's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
