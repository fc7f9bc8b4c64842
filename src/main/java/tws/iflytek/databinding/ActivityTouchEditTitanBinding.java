/*
 * Binds the views of the activity_touch_edit_titan layout to typed final fields, so callers reach
 * them without their own findViewById lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds each of the 33 required child views by ID, casts it to its declared
 * type, and passes them all with the root to the constructor. A binding either holds every view or
 * is never built, because bind throws at the first lookup that returns null. The instance keeps no
 * state besides these references, each set once in the constructor.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * bind passes the views to the constructor by position. Adding a view therefore takes a field, a
 * constructor parameter at the matching position, an assignment, and a lookup in bind.
 */
public final class ActivityTouchEditTitanBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts whatever view it receives to
   * LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ancCheckLay;

  @NonNull
  public final LinearLayout callDoubleLay;

  /**
   * Like the other two CheckBox fields, this is filled by a cast in bind; a view with this ID that
   * is not a CheckBox raises ClassCastException there, not the missing-view exception.
   */
  @NonNull
  public final CheckBox checkboxJz;

  @NonNull
  public final CheckBox checkboxJzoff;

  @NonNull
  public final CheckBox checkboxTt;

  @NonNull
  public final LinearLayout inCall;

  @NonNull
  public final LinearLayout jzOffLay;

  @NonNull
  public final LinearLayout jzOnLay;

  @NonNull
  public final ImageView lfAncSwitch;

  @NonNull
  public final LinearLayout lfAncSwitchLay;

  @NonNull
  public final LinearLayout lfAncSwitchLayCall;

  @NonNull
  public final ImageView lfClose;

  @NonNull
  public final ImageView lfClose2;

  @NonNull
  public final LinearLayout lfCloseLay;

  @NonNull
  public final LinearLayout lfCloseLay2;

  @NonNull
  public final ImageView lfMute;

  @NonNull
  public final LinearLayout lfMuteLay;

  @NonNull
  public final ImageView lfNext;

  @NonNull
  public final LinearLayout lfNextLay;

  @NonNull
  public final ImageView lfPre;

  @NonNull
  public final LinearLayout lfPreLay;

  @NonNull
  public final ImageView lfStartStop;

  @NonNull
  public final ImageView lfStartStopCallRecord;

  @NonNull
  public final LinearLayout lfStartStopCallRecordLay;

  @NonNull
  public final LinearLayout lfStartStopLay;

  @NonNull
  public final ImageView lfVolumeDown;

  @NonNull
  public final LinearLayout lfVolumeDownLay;

  @NonNull
  public final ImageView lfVolumeUp;

  @NonNull
  public final LinearLayout lfVolumeUpLay;

  /**
   * Held as a plain View, so bind stores whatever view carries this ID without a cast, and this
   * lookup cannot fail on type.
   */
  @NonNull
  public final View lfWakeLine;

  @NonNull
  public final TextView musicTip;

  /**
   * The only field whose type is a view class from this app; every other field is a platform
   * widget or View.
   */
  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final LinearLayout ttLay;

  /**
   * Takes the root, then the 33 child views in the same order bind passes them. It stores
   * references only and checks nothing at run time, so a caller that builds the binding directly
   * must supply the views of this layout itself.
   */
  public ActivityTouchEditTitanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ancCheckLay, @NonNull LinearLayout callDoubleLay,
      @NonNull CheckBox checkboxJz, @NonNull CheckBox checkboxJzoff, @NonNull CheckBox checkboxTt,
      @NonNull LinearLayout inCall, @NonNull LinearLayout jzOffLay,
      @NonNull LinearLayout jzOnLay, @NonNull ImageView lfAncSwitch,
      @NonNull LinearLayout lfAncSwitchLay, @NonNull LinearLayout lfAncSwitchLayCall,
      @NonNull ImageView lfClose, @NonNull ImageView lfClose2,
      @NonNull LinearLayout lfCloseLay, @NonNull LinearLayout lfCloseLay2,
      @NonNull ImageView lfMute, @NonNull LinearLayout lfMuteLay, @NonNull ImageView lfNext,
      @NonNull LinearLayout lfNextLay, @NonNull ImageView lfPre, @NonNull LinearLayout lfPreLay,
      @NonNull ImageView lfStartStop, @NonNull ImageView lfStartStopCallRecord,
      @NonNull LinearLayout lfStartStopCallRecordLay,
      @NonNull LinearLayout lfStartStopLay, @NonNull ImageView lfVolumeDown,
      @NonNull LinearLayout lfVolumeDownLay, @NonNull ImageView lfVolumeUp,
      @NonNull LinearLayout lfVolumeUpLay, @NonNull View lfWakeLine, @NonNull TextView musicTip,
      @NonNull StatusBarHeightView title, @NonNull LinearLayout ttLay) {
    this.rootView = rootView;
    this.ancCheckLay = ancCheckLay;
    this.callDoubleLay = callDoubleLay;
    this.checkboxJz = checkboxJz;
    this.checkboxJzoff = checkboxJzoff;
    this.checkboxTt = checkboxTt;
    this.inCall = inCall;
    this.jzOffLay = jzOffLay;
    this.jzOnLay = jzOnLay;
    this.lfAncSwitch = lfAncSwitch;
    this.lfAncSwitchLay = lfAncSwitchLay;
    this.lfAncSwitchLayCall = lfAncSwitchLayCall;
    this.lfClose = lfClose;
    this.lfClose2 = lfClose2;
    this.lfCloseLay = lfCloseLay;
    this.lfCloseLay2 = lfCloseLay2;
    this.lfMute = lfMute;
    this.lfMuteLay = lfMuteLay;
    this.lfNext = lfNext;
    this.lfNextLay = lfNextLay;
    this.lfPre = lfPre;
    this.lfPreLay = lfPreLay;
    this.lfStartStop = lfStartStop;
    this.lfStartStopCallRecord = lfStartStopCallRecord;
    this.lfStartStopCallRecordLay = lfStartStopCallRecordLay;
    this.lfStartStopLay = lfStartStopLay;
    this.lfVolumeDown = lfVolumeDown;
    this.lfVolumeDownLay = lfVolumeDownLay;
    this.lfVolumeUp = lfVolumeUp;
    this.lfVolumeUpLay = lfVolumeUpLay;
    this.lfWakeLine = lfWakeLine;
    this.musicTip = musicTip;
    this.title = title;
    this.ttLay = ttLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchEditTitanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchEditTitanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. parent only supplies layout params, and the inflater
    // returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_touch_edit_titan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTouchEditTitanBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call while id
    // still holds the ID that was not found. Only a full run of checks reaches the return.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the exception names the
      // first in this sequence. For example, with both anc_check_lay and tt_lay gone, it reports
      // anc_check_lay.
      id = R.id.anc_check_lay;
      LinearLayout ancCheckLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ancCheckLay == null) {
        break missingId;
      }

      id = R.id.call_double_lay;
      LinearLayout callDoubleLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (callDoubleLay == null) {
        break missingId;
      }

      id = R.id.checkbox_jz;
      CheckBox checkboxJz = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxJz == null) {
        break missingId;
      }

      id = R.id.checkbox_jzoff;
      CheckBox checkboxJzoff = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxJzoff == null) {
        break missingId;
      }

      id = R.id.checkbox_tt;
      CheckBox checkboxTt = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxTt == null) {
        break missingId;
      }

      id = R.id.in_call;
      LinearLayout inCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inCall == null) {
        break missingId;
      }

      id = R.id.jz_off_lay;
      LinearLayout jzOffLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jzOffLay == null) {
        break missingId;
      }

      id = R.id.jz_on_lay;
      LinearLayout jzOnLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jzOnLay == null) {
        break missingId;
      }

      id = R.id.lf_anc_switch;
      ImageView lfAncSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfAncSwitch == null) {
        break missingId;
      }

      id = R.id.lf_anc_switch_lay;
      LinearLayout lfAncSwitchLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfAncSwitchLay == null) {
        break missingId;
      }

      id = R.id.lf_anc_switch_lay_call;
      LinearLayout lfAncSwitchLayCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfAncSwitchLayCall == null) {
        break missingId;
      }

      id = R.id.lf_close;
      ImageView lfClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfClose == null) {
        break missingId;
      }

      id = R.id.lf_close2;
      ImageView lfClose2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfClose2 == null) {
        break missingId;
      }

      id = R.id.lf_close_lay;
      LinearLayout lfCloseLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfCloseLay == null) {
        break missingId;
      }

      id = R.id.lf_close_lay2;
      LinearLayout lfCloseLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfCloseLay2 == null) {
        break missingId;
      }

      id = R.id.lf_mute;
      ImageView lfMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfMute == null) {
        break missingId;
      }

      id = R.id.lf_mute_lay;
      LinearLayout lfMuteLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfMuteLay == null) {
        break missingId;
      }

      id = R.id.lf_next;
      ImageView lfNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfNext == null) {
        break missingId;
      }

      id = R.id.lf_next_lay;
      LinearLayout lfNextLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfNextLay == null) {
        break missingId;
      }

      id = R.id.lf_pre;
      ImageView lfPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfPre == null) {
        break missingId;
      }

      id = R.id.lf_pre_lay;
      LinearLayout lfPreLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfPreLay == null) {
        break missingId;
      }

      id = R.id.lf_start_stop;
      ImageView lfStartStop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfStartStop == null) {
        break missingId;
      }

      id = R.id.lf_start_stop_call_record;
      ImageView lfStartStopCallRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfStartStopCallRecord == null) {
        break missingId;
      }

      id = R.id.lf_start_stop_call_record_lay;
      LinearLayout lfStartStopCallRecordLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfStartStopCallRecordLay == null) {
        break missingId;
      }

      id = R.id.lf_start_stop_lay;
      LinearLayout lfStartStopLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfStartStopLay == null) {
        break missingId;
      }

      id = R.id.lf_volume_down;
      ImageView lfVolumeDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfVolumeDown == null) {
        break missingId;
      }

      id = R.id.lf_volume_down_lay;
      LinearLayout lfVolumeDownLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfVolumeDownLay == null) {
        break missingId;
      }

      id = R.id.lf_volume_up;
      ImageView lfVolumeUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lfVolumeUp == null) {
        break missingId;
      }

      id = R.id.lf_volume_up_lay;
      LinearLayout lfVolumeUpLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lfVolumeUpLay == null) {
        break missingId;
      }

      id = R.id.lf_wake_line;
      // No cast here, matching the plain View field.
      View lfWakeLine = ViewBindings.findChildViewById(rootView, id);
      if (lfWakeLine == null) {
        break missingId;
      }

      id = R.id.music_tip;
      TextView musicTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (musicTip == null) {
        break missingId;
      }

      // This ID is taken from com.vl.sbc.R, not from tws.iflytek.headset.R like the others. The
      // view found under it must still be a StatusBarHeightView.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tt_lay;
      LinearLayout ttLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ttLay == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. Casting rootView is the last check, and it
      // throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTouchEditTitanBinding((LinearLayout) rootView, ancCheckLay, callDoubleLay,
          checkboxJz, checkboxJzoff, checkboxTt, inCall, jzOffLay, jzOnLay, lfAncSwitch,
          lfAncSwitchLay, lfAncSwitchLayCall, lfClose, lfClose2, lfCloseLay, lfCloseLay2, lfMute,
          lfMuteLay, lfNext, lfNextLay, lfPre, lfPreLay, lfStartStop, lfStartStopCallRecord,
          lfStartStopCallRecordLay, lfStartStopLay, lfVolumeDown, lfVolumeDownLay, lfVolumeUp,
          lfVolumeUpLay, lfWakeLine, musicTip, title, ttLay);
    }
    // getResourceName turns the integer id into its full resource name (package:type/entry), so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, bind never returns a binding with a null field. The message is the
    // fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
