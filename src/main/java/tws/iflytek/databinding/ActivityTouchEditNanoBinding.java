/*
 * Holds typed references to every required view of one activity layout, so callers reach the views
 * through fields rather than repeated lookups. A binding comes either from inflate, which builds
 * the layout and optionally attaches it to a parent, or from bind on an already inflated root;
 * both paths end in bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all of them are found. If any lookup fails, it throws with the resource name of the
 * first missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * Every field is final and set only once in the constructor, so a binding stays tied to the view
 * tree it was built from. Inflating a fresh layout requires a new binding.
 */
public final class ActivityTouchEditNanoBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts the passed view to that type before
   * calling the constructor.
   */
  public final LinearLayout rootView;

  public final LinearLayout ancCheckLay;

  public final LinearLayout callDoubleLay;

  public final CheckBox checkboxJz;

  public final CheckBox checkboxJzoff;

  public final CheckBox checkboxTt;

  public final LinearLayout inCall;

  public final LinearLayout jzOffLay;

  public final LinearLayout jzOnLay;

  public final ImageView lfAncSwitch;

  public final LinearLayout lfAncSwitchLay;

  public final LinearLayout lfAncSwitchLayCall;

  public final ImageView lfClose;

  public final ImageView lfClose2;

  public final LinearLayout lfCloseLay;

  public final LinearLayout lfCloseLay2;

  public final ImageView lfMute;

  public final LinearLayout lfMuteLay;

  public final ImageView lfNext;

  public final LinearLayout lfNextLay;

  public final ImageView lfPre;

  public final LinearLayout lfPreLay;

  public final ImageView lfStartStop;

  public final ImageView lfStartStopCallRecord;

  public final LinearLayout lfStartStopCallRecordLay;

  public final TextView lfStartStopCallRecordText;

  public final LinearLayout lfStartStopLay;

  public final ImageView lfVolumeDown;

  public final LinearLayout lfVolumeDownLay;

  public final ImageView lfVolumeUp;

  public final LinearLayout lfVolumeUpLay;

  /**
   * Declared as a plain View, so bind does not cast it, and any view type with this id is
   * accepted.
   */
  public final View lfWakeLine;

  public final TextView musicTip;

  /**
   * The lookup for this field uses an id from a different R class than every other field does; see
   * bind.
   */
  public final StatusBarHeightView title;

  public final LinearLayout ttLay;

  /**
   * Stores the views exactly as given and checks none of them. Callers should go through bind,
   * which ensures each argument was found under the root before constructing.
   */
  public ActivityTouchEditNanoBinding(LinearLayout rootView, LinearLayout ancCheckLay,
      LinearLayout callDoubleLay, CheckBox checkboxJz,
      CheckBox checkboxJzoff, CheckBox checkboxTt, LinearLayout inCall,
      LinearLayout jzOffLay, LinearLayout jzOnLay, ImageView lfAncSwitch,
      LinearLayout lfAncSwitchLay, LinearLayout lfAncSwitchLayCall,
      ImageView lfClose, ImageView lfClose2, LinearLayout lfCloseLay,
      LinearLayout lfCloseLay2, ImageView lfMute, LinearLayout lfMuteLay,
      ImageView lfNext, LinearLayout lfNextLay, ImageView lfPre,
      LinearLayout lfPreLay, ImageView lfStartStop,
      ImageView lfStartStopCallRecord, LinearLayout lfStartStopCallRecordLay,
      TextView lfStartStopCallRecordText, LinearLayout lfStartStopLay,
      ImageView lfVolumeDown, LinearLayout lfVolumeDownLay,
      ImageView lfVolumeUp, LinearLayout lfVolumeUpLay, View lfWakeLine,
      TextView musicTip, StatusBarHeightView title,
      LinearLayout ttLay) {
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
    this.lfStartStopCallRecordText = lfStartStopCallRecordText;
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

  /**
   * Returns the LinearLayout passed at construction. Callers hand this view to the activity as its
   * content.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent and must be added to a container by the caller.
   */
  public static ActivityTouchEditNanoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTouchEditNanoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the inflated root rather than the parent.
    // bind needs that root, and the parent still supplies layout params. For this reason the
    // attach step is done by hand below instead of through the inflater.
    View root = inflater.inflate(R.layout.activity_touch_edit_nano, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView would otherwise
    // throw. With false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing-view failure in bind can occur when
    // the root has already joined the parent.
    return bind(root);
  }

  /**
   * Needs a root that contains every view looked up below. Each lookup goes through
   * ViewBindings.findChildViewById, which returns null when no child carries that id. A view that
   * exists under an id but has a different type fails its cast with ClassCastException, not the
   * missing-view exception.
   */
  public static ActivityTouchEditNanoBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed; the error message is built from it.
    int id;
    // Breaking out of this block is the only way to reach the throw below. A normal run returns
    // from inside the block, so code after it runs only when a view is missing.
    missingId: {
      // The lookups run in the same order as the fields. The first null stops the search, so only
      // one missing id is ever reported even if several are absent.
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

      id = R.id.lf_start_stop_call_record_text;
      TextView lfStartStopCallRecordText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lfStartStopCallRecordText == null) {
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
      // No cast here, matching the View type of the field. Any view under this id satisfies the
      // check.
      View lfWakeLine = ViewBindings.findChildViewById(rootView, id);
      if (lfWakeLine == null) {
        break missingId;
      }

      id = R.id.music_tip;
      TextView musicTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (musicTip == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from com.vl.sbc.R.id, not from this package's
      // R.id. Changing the layout's title id means updating that class.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means every required view was found.
      id = R.id.tt_lay;
      LinearLayout ttLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ttLay == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is some
      // other type. That cast comes after all the lookups, so a wrong root type surfaces only once
      // every child has been found.
      return new ActivityTouchEditNanoBinding((LinearLayout) rootView, ancCheckLay, callDoubleLay,
          checkboxJz, checkboxJzoff, checkboxTt, inCall, jzOffLay, jzOnLay, lfAncSwitch,
          lfAncSwitchLay, lfAncSwitchLayCall, lfClose, lfClose2, lfCloseLay, lfCloseLay2, lfMute,
          lfMuteLay, lfNext, lfNextLay, lfPre, lfPreLay, lfStartStop, lfStartStopCallRecord,
          lfStartStopCallRecordLay, lfStartStopCallRecordText, lfStartStopLay, lfVolumeDown,
          lfVolumeDownLay, lfVolumeUp, lfVolumeUpLay, lfWakeLine, musicTip, title, ttLay);
    }
    // Resolves the failing numeric id to its full resource name, of the form package:id/entry. For
    // example, if checkbox_tt were absent, id would still hold R.id.checkbox_tt at the break, and
    // the message would end in id/checkbox_tt.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound object and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
