/*
 * Holds typed references to the views of the activity_touch_edit_pro3 layout so code can reach
 * them without repeated lookups. Either inflate overload builds the view tree from the layout
 * resource, attaches it to a parent if asked, and passes the root to bind. bind finds each of the
 * 41 required children by ID and only then calls the constructor, which stores them in public
 * final fields. A binding is never built with a null child, and its references never change after
 * construction.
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

public final class ActivityTouchEditPro3Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * LinearLayout before storing it here, so the layout's top element must be a LinearLayout.
   */
  public final LinearLayout rootView;

  public final LinearLayout ancCheckLay;

  public final LinearLayout callLongClickLay;

  /**
   * The three CheckBox fields are public and final, so the reference cannot be swapped, but the
   * checked state and listeners of each box can be changed through it by any holder of the
   * binding.
   */
  public final CheckBox checkboxJz;

  public final CheckBox checkboxJzoff;

  public final CheckBox checkboxTt;

  public final LinearLayout inCallLayout;

  public final LinearLayout jzOffLay;

  public final LinearLayout jzOnLay;

  public final ImageView lfAncSwitch;

  public final LinearLayout lfAncSwitchLay;

  /**
   * Typed as plain View, so these fields keep only the View API, and any view class placed at that
   * ID in the layout passes the lookup in bind.
   */
  public final View lfCallDivider;

  public final View lfCallOpDivider;

  public final LinearLayout lfCallOpLay;

  public final ImageView lfCallOpen;

  public final ImageView lfClose;

  public final ImageView lfClose2;

  public final LinearLayout lfCloseLay;

  public final LinearLayout lfCloseLay2;

  public final ImageView lfMusicPreNext;

  public final LinearLayout lfMusicPreNextLay;

  public final ImageView lfMute;

  public final LinearLayout lfMuteLay;

  public final ImageView lfNext;

  public final LinearLayout lfNextLay;

  public final ImageView lfPre;

  public final LinearLayout lfPreLay;

  public final ImageView lfSiri;

  public final LinearLayout lfSiriLayout;

  public final ImageView lfStartStop;

  public final ImageView lfStartStopCallRecord;

  public final LinearLayout lfStartStopCallRecordLay;

  public final LinearLayout lfStartStopLay;

  public final TextView lfSysLayTip;

  public final ImageView lfWelverix;

  public final LinearLayout lfWelverixLay;

  public final ImageView lfVolumeUpDown;

  public final LinearLayout lfVolumeUpDownLay;

  public final View lfWakeLine;

  public final TextView musicTip;

  /**
   * Custom view from this app's systembar package; unlike the other fields its ID comes from
   * com.vl.sbc.R rather than the app's own R class.
   */
  public final StatusBarHeightView title;

  public final LinearLayout ttLay;

  /**
   * Stores every reference as given with no checks; bind is the path that makes sure none of them
   * is null, so calling this directly with nulls would leave null fields.
   */
  public ActivityTouchEditPro3Binding(LinearLayout rootView,
      LinearLayout ancCheckLay, LinearLayout callLongClickLay,
      CheckBox checkboxJz, CheckBox checkboxJzoff, CheckBox checkboxTt,
      LinearLayout inCallLayout, LinearLayout jzOffLay,
      LinearLayout jzOnLay, ImageView lfAncSwitch,
      LinearLayout lfAncSwitchLay, View lfCallDivider,
      View lfCallOpDivider, LinearLayout lfCallOpLay,
      ImageView lfCallOpen, ImageView lfClose, ImageView lfClose2,
      LinearLayout lfCloseLay, LinearLayout lfCloseLay2,
      ImageView lfMusicPreNext, LinearLayout lfMusicPreNextLay,
      ImageView lfMute, LinearLayout lfMuteLay, ImageView lfNext,
      LinearLayout lfNextLay, ImageView lfPre, LinearLayout lfPreLay,
      ImageView lfSiri, LinearLayout lfSiriLayout, ImageView lfStartStop,
      ImageView lfStartStopCallRecord, LinearLayout lfStartStopCallRecordLay,
      LinearLayout lfStartStopLay, TextView lfSysLayTip,
      ImageView lfWelverix, LinearLayout lfWelverixLay,
      ImageView lfVolumeUpDown, LinearLayout lfVolumeUpDownLay,
      View lfWakeLine, TextView musicTip, StatusBarHeightView title,
      LinearLayout ttLay) {
    this.rootView = rootView;
    this.ancCheckLay = ancCheckLay;
    this.callLongClickLay = callLongClickLay;
    this.checkboxJz = checkboxJz;
    this.checkboxJzoff = checkboxJzoff;
    this.checkboxTt = checkboxTt;
    this.inCallLayout = inCallLayout;
    this.jzOffLay = jzOffLay;
    this.jzOnLay = jzOnLay;
    this.lfAncSwitch = lfAncSwitch;
    this.lfAncSwitchLay = lfAncSwitchLay;
    this.lfCallDivider = lfCallDivider;
    this.lfCallOpDivider = lfCallOpDivider;
    this.lfCallOpLay = lfCallOpLay;
    this.lfCallOpen = lfCallOpen;
    this.lfClose = lfClose;
    this.lfClose2 = lfClose2;
    this.lfCloseLay = lfCloseLay;
    this.lfCloseLay2 = lfCloseLay2;
    this.lfMusicPreNext = lfMusicPreNext;
    this.lfMusicPreNextLay = lfMusicPreNextLay;
    this.lfMute = lfMute;
    this.lfMuteLay = lfMuteLay;
    this.lfNext = lfNext;
    this.lfNextLay = lfNextLay;
    this.lfPre = lfPre;
    this.lfPreLay = lfPreLay;
    this.lfSiri = lfSiri;
    this.lfSiriLayout = lfSiriLayout;
    this.lfStartStop = lfStartStop;
    this.lfStartStopCallRecord = lfStartStopCallRecord;
    this.lfStartStopCallRecordLay = lfStartStopCallRecordLay;
    this.lfStartStopLay = lfStartStopLay;
    this.lfSysLayTip = lfSysLayTip;
    this.lfWelverix = lfWelverix;
    this.lfWelverixLay = lfWelverixLay;
    this.lfVolumeUpDown = lfVolumeUpDown;
    this.lfVolumeUpDownLay = lfVolumeUpDownLay;
    this.lfWakeLine = lfWakeLine;
    this.musicTip = musicTip;
    this.title = title;
    this.ttLay = ttLay;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root gets no LayoutParams from a parent, so it
   * must be placed by the caller before it is shown.
   */
  public static ActivityTouchEditPro3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTouchEditPro3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes are turned into LayoutParams of
    // the parent's type, while attachToParent false keeps the inflater from adding it; attachment
    // is done below only when asked.
    View root = inflater.inflate(R.layout.activity_touch_edit_pro3, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; with
    // false a null parent is allowed and the root is simply left detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is fully built before lookup, so bind sees the same children whether or not the
    // root was attached.
    return bind(root);
  }

  /**
   * Can also be used on a view tree that was inflated elsewhere, as long as it is this layout; a
   * root of the wrong type or a missing child makes it throw instead of returning a partial
   * binding.
   */
  public static ActivityTouchEditPro3Binding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID that was just
    // tried, skipping the constructor and falling through to the error below; on success the
    // return inside the block exits first.
    missingId: {
      id = R.id.anc_check_lay;
      // The library method is generic, so the result is cast to the declared type at this
      // assignment; a view of another class at that ID would throw ClassCastException here rather
      // than returning null.
      LinearLayout ancCheckLay = ViewBindings.findChildViewById(rootView, id);
      if (ancCheckLay == null) {
        break missingId;
      }

      id = R.id.call_long_click_lay;
      LinearLayout callLongClickLay = ViewBindings.findChildViewById(rootView, id);
      if (callLongClickLay == null) {
        break missingId;
      }

      id = R.id.checkbox_jz;
      CheckBox checkboxJz = ViewBindings.findChildViewById(rootView, id);
      if (checkboxJz == null) {
        break missingId;
      }

      id = R.id.checkbox_jzoff;
      CheckBox checkboxJzoff = ViewBindings.findChildViewById(rootView, id);
      if (checkboxJzoff == null) {
        break missingId;
      }

      id = R.id.checkbox_tt;
      CheckBox checkboxTt = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTt == null) {
        break missingId;
      }

      id = R.id.in_call_layout;
      LinearLayout inCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (inCallLayout == null) {
        break missingId;
      }

      id = R.id.jz_off_lay;
      LinearLayout jzOffLay = ViewBindings.findChildViewById(rootView, id);
      if (jzOffLay == null) {
        break missingId;
      }

      id = R.id.jz_on_lay;
      LinearLayout jzOnLay = ViewBindings.findChildViewById(rootView, id);
      if (jzOnLay == null) {
        break missingId;
      }

      id = R.id.lf_anc_switch;
      ImageView lfAncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lfAncSwitch == null) {
        break missingId;
      }

      id = R.id.lf_anc_switch_lay;
      LinearLayout lfAncSwitchLay = ViewBindings.findChildViewById(rootView, id);
      if (lfAncSwitchLay == null) {
        break missingId;
      }

      // A divider lookup only checks for null; since the variable is a plain View, no type is
      // required of the element at this ID.
      id = R.id.lf_call_divider;
      View lfCallDivider = ViewBindings.findChildViewById(rootView, id);
      if (lfCallDivider == null) {
        break missingId;
      }

      id = R.id.lf_call_op_divider;
      View lfCallOpDivider = ViewBindings.findChildViewById(rootView, id);
      if (lfCallOpDivider == null) {
        break missingId;
      }

      id = R.id.lf_call_op_lay;
      LinearLayout lfCallOpLay = ViewBindings.findChildViewById(rootView, id);
      if (lfCallOpLay == null) {
        break missingId;
      }

      id = R.id.lf_call_open;
      ImageView lfCallOpen = ViewBindings.findChildViewById(rootView, id);
      if (lfCallOpen == null) {
        break missingId;
      }

      id = R.id.lf_close;
      ImageView lfClose = ViewBindings.findChildViewById(rootView, id);
      if (lfClose == null) {
        break missingId;
      }

      id = R.id.lf_close2;
      ImageView lfClose2 = ViewBindings.findChildViewById(rootView, id);
      if (lfClose2 == null) {
        break missingId;
      }

      id = R.id.lf_close_lay;
      LinearLayout lfCloseLay = ViewBindings.findChildViewById(rootView, id);
      if (lfCloseLay == null) {
        break missingId;
      }

      id = R.id.lf_close_lay2;
      LinearLayout lfCloseLay2 = ViewBindings.findChildViewById(rootView, id);
      if (lfCloseLay2 == null) {
        break missingId;
      }

      id = R.id.lf_music_pre_next;
      ImageView lfMusicPreNext = ViewBindings.findChildViewById(rootView, id);
      if (lfMusicPreNext == null) {
        break missingId;
      }

      id = R.id.lf_music_pre_next_lay;
      LinearLayout lfMusicPreNextLay = ViewBindings.findChildViewById(rootView, id);
      if (lfMusicPreNextLay == null) {
        break missingId;
      }

      id = R.id.lf_mute;
      ImageView lfMute = ViewBindings.findChildViewById(rootView, id);
      if (lfMute == null) {
        break missingId;
      }

      id = R.id.lf_mute_lay;
      LinearLayout lfMuteLay = ViewBindings.findChildViewById(rootView, id);
      if (lfMuteLay == null) {
        break missingId;
      }

      id = R.id.lf_next;
      ImageView lfNext = ViewBindings.findChildViewById(rootView, id);
      if (lfNext == null) {
        break missingId;
      }

      id = R.id.lf_next_lay;
      LinearLayout lfNextLay = ViewBindings.findChildViewById(rootView, id);
      if (lfNextLay == null) {
        break missingId;
      }

      id = R.id.lf_pre;
      ImageView lfPre = ViewBindings.findChildViewById(rootView, id);
      if (lfPre == null) {
        break missingId;
      }

      id = R.id.lf_pre_lay;
      LinearLayout lfPreLay = ViewBindings.findChildViewById(rootView, id);
      if (lfPreLay == null) {
        break missingId;
      }

      id = R.id.lf_siri;
      ImageView lfSiri = ViewBindings.findChildViewById(rootView, id);
      if (lfSiri == null) {
        break missingId;
      }

      id = R.id.lf_siri_layout;
      LinearLayout lfSiriLayout = ViewBindings.findChildViewById(rootView, id);
      if (lfSiriLayout == null) {
        break missingId;
      }

      id = R.id.lf_start_stop;
      ImageView lfStartStop = ViewBindings.findChildViewById(rootView, id);
      if (lfStartStop == null) {
        break missingId;
      }

      id = R.id.lf_start_stop_call_record;
      ImageView lfStartStopCallRecord = ViewBindings.findChildViewById(rootView, id);
      if (lfStartStopCallRecord == null) {
        break missingId;
      }

      id = R.id.lf_start_stop_call_record_lay;
      LinearLayout lfStartStopCallRecordLay = ViewBindings.findChildViewById(rootView, id);
      if (lfStartStopCallRecordLay == null) {
        break missingId;
      }

      id = R.id.lf_start_stop_lay;
      LinearLayout lfStartStopLay = ViewBindings.findChildViewById(rootView, id);
      if (lfStartStopLay == null) {
        break missingId;
      }

      // A TextView is expected here; a different view class at lf_sys_lay_tip fails the implicit
      // cast described above rather than the null check.
      id = R.id.lf_sys_lay_tip;
      TextView lfSysLayTip = ViewBindings.findChildViewById(rootView, id);
      if (lfSysLayTip == null) {
        break missingId;
      }

      id = R.id.lf_welverix;
      ImageView lfWelverix = ViewBindings.findChildViewById(rootView, id);
      if (lfWelverix == null) {
        break missingId;
      }

      id = R.id.lf_welverix_lay;
      LinearLayout lfWelverixLay = ViewBindings.findChildViewById(rootView, id);
      if (lfWelverixLay == null) {
        break missingId;
      }

      id = R.id.lf_volume_up_down;
      ImageView lfVolumeUpDown = ViewBindings.findChildViewById(rootView, id);
      if (lfVolumeUpDown == null) {
        break missingId;
      }

      id = R.id.lf_volume_up_down_lay;
      LinearLayout lfVolumeUpDownLay = ViewBindings.findChildViewById(rootView, id);
      if (lfVolumeUpDownLay == null) {
        break missingId;
      }

      id = R.id.lf_wake_line;
      View lfWakeLine = ViewBindings.findChildViewById(rootView, id);
      if (lfWakeLine == null) {
        break missingId;
      }

      id = R.id.music_tip;
      TextView musicTip = ViewBindings.findChildViewById(rootView, id);
      if (musicTip == null) {
        break missingId;
      }

      // The only ID taken from another package's R class, so renaming or removing title in that
      // resource set breaks this lookup even if this layout file is unchanged.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tt_lay;
      LinearLayout ttLay = ViewBindings.findChildViewById(rootView, id);
      if (ttLay == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeeded, so none of the arguments is null; the cast of
      // rootView throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTouchEditPro3Binding((LinearLayout) rootView, ancCheckLay, callLongClickLay,
          checkboxJz, checkboxJzoff, checkboxTt, inCallLayout, jzOffLay, jzOnLay, lfAncSwitch,
          lfAncSwitchLay, lfCallDivider, lfCallOpDivider, lfCallOpLay, lfCallOpen, lfClose, lfClose2,
          lfCloseLay, lfCloseLay2, lfMusicPreNext, lfMusicPreNextLay, lfMute, lfMuteLay, lfNext,
          lfNextLay, lfPre, lfPreLay, lfSiri, lfSiriLayout, lfStartStop, lfStartStopCallRecord,
          lfStartStopCallRecordLay, lfStartStopLay, lfSysLayTip, lfWelverix, lfWelverixLay, lfVolumeUpDown,
          lfVolumeUpDownLay, lfWakeLine, musicTip, title, ttLay);
    }
    // Converts the numeric ID kept in id into its resource name, so the message names the missing
    // view, for example the tt_lay entry when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so a layout that drops any
    // required child fails at bind time instead of later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
