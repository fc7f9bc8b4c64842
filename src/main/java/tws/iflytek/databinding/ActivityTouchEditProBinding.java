/*
 * Gives typed access to the views of the activity_touch_edit_pro layout, so a screen can reach
 * each control through a final field instead of looking it up repeatedly. Both inflate overloads
 * end in bind, and bind can also be called directly on a root that is already inflated. bind looks
 * up every required child by resource ID in a fixed order and stops at the first one that is
 * missing, turning its ID into a readable name for the exception. The root itself is cast to
 * LinearLayout, and the title view's ID comes from a different R class than all the others.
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
 * Holds one reference per required view plus the root; every field is set once in the constructor
 * and never changed, so a binding stays tied to the tree it was built from.
 */
public final class ActivityTouchEditProBinding implements ViewBinding {
  /**
   * The view that was bound or inflated, returned by getRoot; bind casts the supplied root to this
   * type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ancCheckLay;

  /**
   * One of three CheckBoxes in the layout; bind fails unless all three are found.
   */
  @NonNull
  public final CheckBox checkboxJz;

  @NonNull
  public final CheckBox checkboxJzoff;

  @NonNull
  public final CheckBox checkboxTt;

  @NonNull
  public final ImageView hCallAncSwitch;

  @NonNull
  public final LinearLayout hCallAncSwitchLayout;

  @NonNull
  public final ImageView hCallClose;

  @NonNull
  public final LinearLayout hCallCloseLayout;

  @NonNull
  public final ImageView hCallHangUp;

  @NonNull
  public final LinearLayout hCallHangUpLayout;

  @NonNull
  public final LinearLayout hCallLayout;

  @NonNull
  public final ImageView hCallMute;

  @NonNull
  public final LinearLayout hCallMuteLayout;

  @NonNull
  public final ImageView hCallStartStopRecord;

  @NonNull
  public final LinearLayout hCallStartStopRecordLayout;

  @NonNull
  public final ImageView hMusicAncSwitch;

  @NonNull
  public final LinearLayout hMusicAncSwitchLayout;

  @NonNull
  public final ImageView hMusicNext;

  @NonNull
  public final LinearLayout hMusicNextLayout;

  @NonNull
  public final ImageView hMusicPlayPause;

  @NonNull
  public final LinearLayout hMusicPlayPauseLayout;

  @NonNull
  public final ImageView hMusicPre;

  @NonNull
  public final LinearLayout hMusicPreLayout;

  @NonNull
  public final ImageView hMusicStartStopRecord;

  @NonNull
  public final LinearLayout hMusicStartStopRecordLayout;

  /**
   * The only TextView among the bound views; every other control here is an ImageView, a CheckBox,
   * a LinearLayout or the status bar view.
   */
  @NonNull
  public final TextView hMusicTip;

  @NonNull
  public final ImageView hMusicVolumeDown;

  @NonNull
  public final LinearLayout hMusicVolumeDownLayout;

  @NonNull
  public final ImageView hMusicVolumeUp;

  @NonNull
  public final LinearLayout hMusicVolumeUpLayout;

  @NonNull
  public final LinearLayout jzOffLay;

  @NonNull
  public final LinearLayout jzOnLay;

  /**
   * Looked up with an ID from the com.vl.sbc R class, so that ID has to be present somewhere under
   * the same root as the app's own IDs.
   */
  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final LinearLayout ttLay;

  /**
   * Stores each argument as given without checking it; the non-null guarantee comes from bind,
   * which only reaches this constructor after every lookup has succeeded.
   */
  public ActivityTouchEditProBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ancCheckLay, @NonNull CheckBox checkboxJz,
      @NonNull CheckBox checkboxJzoff, @NonNull CheckBox checkboxTt,
      @NonNull ImageView hCallAncSwitch, @NonNull LinearLayout hCallAncSwitchLayout,
      @NonNull ImageView hCallClose, @NonNull LinearLayout hCallCloseLayout,
      @NonNull ImageView hCallHangUp, @NonNull LinearLayout hCallHangUpLayout,
      @NonNull LinearLayout hCallLayout, @NonNull ImageView hCallMute,
      @NonNull LinearLayout hCallMuteLayout, @NonNull ImageView hCallStartStopRecord,
      @NonNull LinearLayout hCallStartStopRecordLayout, @NonNull ImageView hMusicAncSwitch,
      @NonNull LinearLayout hMusicAncSwitchLayout, @NonNull ImageView hMusicNext,
      @NonNull LinearLayout hMusicNextLayout, @NonNull ImageView hMusicPlayPause,
      @NonNull LinearLayout hMusicPlayPauseLayout, @NonNull ImageView hMusicPre,
      @NonNull LinearLayout hMusicPreLayout, @NonNull ImageView hMusicStartStopRecord,
      @NonNull LinearLayout hMusicStartStopRecordLayout, @NonNull TextView hMusicTip,
      @NonNull ImageView hMusicVolumeDown, @NonNull LinearLayout hMusicVolumeDownLayout,
      @NonNull ImageView hMusicVolumeUp, @NonNull LinearLayout hMusicVolumeUpLayout,
      @NonNull LinearLayout jzOffLay, @NonNull LinearLayout jzOnLay,
      @NonNull StatusBarHeightView title, @NonNull LinearLayout ttLay) {
    this.rootView = rootView;
    this.ancCheckLay = ancCheckLay;
    this.checkboxJz = checkboxJz;
    this.checkboxJzoff = checkboxJzoff;
    this.checkboxTt = checkboxTt;
    this.hCallAncSwitch = hCallAncSwitch;
    this.hCallAncSwitchLayout = hCallAncSwitchLayout;
    this.hCallClose = hCallClose;
    this.hCallCloseLayout = hCallCloseLayout;
    this.hCallHangUp = hCallHangUp;
    this.hCallHangUpLayout = hCallHangUpLayout;
    this.hCallLayout = hCallLayout;
    this.hCallMute = hCallMute;
    this.hCallMuteLayout = hCallMuteLayout;
    this.hCallStartStopRecord = hCallStartStopRecord;
    this.hCallStartStopRecordLayout = hCallStartStopRecordLayout;
    this.hMusicAncSwitch = hMusicAncSwitch;
    this.hMusicAncSwitchLayout = hMusicAncSwitchLayout;
    this.hMusicNext = hMusicNext;
    this.hMusicNextLayout = hMusicNextLayout;
    this.hMusicPlayPause = hMusicPlayPause;
    this.hMusicPlayPauseLayout = hMusicPlayPauseLayout;
    this.hMusicPre = hMusicPre;
    this.hMusicPreLayout = hMusicPreLayout;
    this.hMusicStartStopRecord = hMusicStartStopRecord;
    this.hMusicStartStopRecordLayout = hMusicStartStopRecordLayout;
    this.hMusicTip = hMusicTip;
    this.hMusicVolumeDown = hMusicVolumeDown;
    this.hMusicVolumeDownLayout = hMusicVolumeDownLayout;
    this.hMusicVolumeUp = hMusicVolumeUp;
    this.hMusicVolumeUpLayout = hMusicVolumeUpLayout;
    this.jzOffLay = jzOffLay;
    this.jzOnLay = jzOnLay;
    this.title = title;
    this.ttLay = ttLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding with the more specific LinearLayout type, so callers can pass the
    // result straight to setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityTouchEditProBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root and nothing is attached,
    // which suits an activity that hands the root to setContentView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchEditProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants the root attached, because
    // LayoutInflater returns the parent rather than the new root when asked to attach, and bind
    // needs the layout's own root. Passing the parent still lets the root get layout params that
    // suit it.
    View root = inflater.inflate(R.layout.activity_touch_edit_pro, parent, false);
    // The parent is only added to after inflation, so attachToParent true with a null parent fails
    // here on the addView call; callers who attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchEditProBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so that after a break the failure path below knows
    // which view was missing.
    int id;
    // Every break in this labeled block jumps past the return to the exception code, so the
    // statements after the block run only when some required view was not found.
    missingId: {
      // Lookups run in this fixed order, and the first missing one decides the message. For
      // example, if both h_call_mute and jz_on_lay are absent, only h_call_mute is reported,
      // because the break happens before jz_on_lay is ever searched.
      id = R.id.anc_check_lay;
      // findChildViewById checks the root's children and their subtrees, not the root itself, and
      // returns null when nothing carries the ID. The result is generic, so a view of the wrong
      // class under a correct ID fails with a ClassCastException here, not with the missing-view
      // exception.
      LinearLayout ancCheckLay = ViewBindings.findChildViewById(rootView, id);
      if (ancCheckLay == null) {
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

      // From here the call-screen controls are looked up, each ImageView followed by the
      // LinearLayout that holds it; both of a pair are required even when only one is used.
      id = R.id.h_call_anc_switch;
      ImageView hCallAncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hCallAncSwitch == null) {
        break missingId;
      }

      id = R.id.h_call_anc_switch_layout;
      LinearLayout hCallAncSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (hCallAncSwitchLayout == null) {
        break missingId;
      }

      id = R.id.h_call_close;
      ImageView hCallClose = ViewBindings.findChildViewById(rootView, id);
      if (hCallClose == null) {
        break missingId;
      }

      id = R.id.h_call_close_layout;
      LinearLayout hCallCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (hCallCloseLayout == null) {
        break missingId;
      }

      id = R.id.h_call_hang_up;
      ImageView hCallHangUp = ViewBindings.findChildViewById(rootView, id);
      if (hCallHangUp == null) {
        break missingId;
      }

      id = R.id.h_call_hang_up_layout;
      LinearLayout hCallHangUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (hCallHangUpLayout == null) {
        break missingId;
      }

      id = R.id.h_call_layout;
      LinearLayout hCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (hCallLayout == null) {
        break missingId;
      }

      id = R.id.h_call_mute;
      ImageView hCallMute = ViewBindings.findChildViewById(rootView, id);
      if (hCallMute == null) {
        break missingId;
      }

      id = R.id.h_call_mute_layout;
      LinearLayout hCallMuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (hCallMuteLayout == null) {
        break missingId;
      }

      id = R.id.h_call_start_stop_record;
      ImageView hCallStartStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (hCallStartStopRecord == null) {
        break missingId;
      }

      id = R.id.h_call_start_stop_record_layout;
      LinearLayout hCallStartStopRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (hCallStartStopRecordLayout == null) {
        break missingId;
      }

      // The music-screen controls follow the same image-then-layout pairing as the call group,
      // with hMusicTip in between.
      id = R.id.h_music_anc_switch;
      ImageView hMusicAncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hMusicAncSwitch == null) {
        break missingId;
      }

      id = R.id.h_music_anc_switch_layout;
      LinearLayout hMusicAncSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (hMusicAncSwitchLayout == null) {
        break missingId;
      }

      id = R.id.h_music_next;
      ImageView hMusicNext = ViewBindings.findChildViewById(rootView, id);
      if (hMusicNext == null) {
        break missingId;
      }

      id = R.id.h_music_next_layout;
      LinearLayout hMusicNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (hMusicNextLayout == null) {
        break missingId;
      }

      id = R.id.h_music_play_pause;
      ImageView hMusicPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (hMusicPlayPause == null) {
        break missingId;
      }

      id = R.id.h_music_play_pause_layout;
      LinearLayout hMusicPlayPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (hMusicPlayPauseLayout == null) {
        break missingId;
      }

      id = R.id.h_music_pre;
      ImageView hMusicPre = ViewBindings.findChildViewById(rootView, id);
      if (hMusicPre == null) {
        break missingId;
      }

      id = R.id.h_music_pre_layout;
      LinearLayout hMusicPreLayout = ViewBindings.findChildViewById(rootView, id);
      if (hMusicPreLayout == null) {
        break missingId;
      }

      id = R.id.h_music_start_stop_record;
      ImageView hMusicStartStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (hMusicStartStopRecord == null) {
        break missingId;
      }

      id = R.id.h_music_start_stop_record_layout;
      LinearLayout hMusicStartStopRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (hMusicStartStopRecordLayout == null) {
        break missingId;
      }

      id = R.id.h_music_tip;
      TextView hMusicTip = ViewBindings.findChildViewById(rootView, id);
      if (hMusicTip == null) {
        break missingId;
      }

      id = R.id.h_music_volume_down;
      ImageView hMusicVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (hMusicVolumeDown == null) {
        break missingId;
      }

      id = R.id.h_music_volume_down_layout;
      LinearLayout hMusicVolumeDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (hMusicVolumeDownLayout == null) {
        break missingId;
      }

      id = R.id.h_music_volume_up;
      ImageView hMusicVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (hMusicVolumeUp == null) {
        break missingId;
      }

      id = R.id.h_music_volume_up_layout;
      LinearLayout hMusicVolumeUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (hMusicVolumeUpLayout == null) {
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

      // This ID comes from a library's R class, not the app's, so a failure here reports a
      // resource name from that package.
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

      // The cast happens only after every child has been found, so a root that is not a
      // LinearLayout fails with a ClassCastException here rather than with a missing-view message.
      return new ActivityTouchEditProBinding((LinearLayout) rootView, ancCheckLay, checkboxJz,
          checkboxJzoff, checkboxTt, hCallAncSwitch, hCallAncSwitchLayout, hCallClose,
          hCallCloseLayout, hCallHangUp, hCallHangUpLayout, hCallLayout, hCallMute,
          hCallMuteLayout, hCallStartStopRecord, hCallStartStopRecordLayout, hMusicAncSwitch,
          hMusicAncSwitchLayout, hMusicNext, hMusicNextLayout, hMusicPlayPause,
          hMusicPlayPauseLayout, hMusicPre, hMusicPreLayout, hMusicStartStopRecord,
          hMusicStartStopRecordLayout, hMusicTip, hMusicVolumeDown, hMusicVolumeDownLayout,
          hMusicVolumeUp, hMusicVolumeUpLayout, jzOffLay, jzOnLay, title, ttLay);
    }
    // Reached only through a break, with id set to the first failed lookup. getResourceName
    // returns the full package:type/entry name, so a missing checkbox_tt is reported under its
    // full resource name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every binding that callers receive has all of its
    // fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
