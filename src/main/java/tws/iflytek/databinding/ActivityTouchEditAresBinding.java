/*
 * Binds the views of the activity_touch_edit_ares layout to typed final fields so that callers
 * reach each view without repeated lookups. Callers either use inflate, which inflates the layout
 * and hands the new root to bind, or call bind directly on a root that has already been inflated.
 * bind resolves every required child id in a fixed order and passes the results to the
 * constructor. If any id is absent, a NullPointerException names that resource, so a partly filled
 * binding is never returned. The root must be a LinearLayout, because bind casts it to one.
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
 * Holds one final reference per bound view; none of them are reassigned after construction, so a
 * binding stays tied to the hierarchy it was built from.
 */
public final class ActivityTouchEditAresBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ancCheckLay;

  @NonNull
  public final LinearLayout callLongClickLay;

  @NonNull
  public final CheckBox checkboxJz;

  @NonNull
  public final CheckBox checkboxJzoff;

  @NonNull
  public final CheckBox checkboxTt;

  @NonNull
  public final LinearLayout inCallLayout;

  @NonNull
  public final LinearLayout jzOffLay;

  @NonNull
  public final LinearLayout jzOnLay;

  @NonNull
  public final ImageView lfAncSwitch;

  @NonNull
  public final LinearLayout lfAncSwitchLay;

  /**
   * Declared as plain View because bind looks it up without a narrower type, so any view class
   * with this id is accepted.
   */
  @NonNull
  public final View lfCallDivider;

  @NonNull
  public final View lfCallOpDivider;

  @NonNull
  public final LinearLayout lfCallOpLay;

  @NonNull
  public final ImageView lfCallOpen;

  @NonNull
  public final ImageView lfClose;

  @NonNull
  public final ImageView lfClose2;

  @NonNull
  public final LinearLayout lfCloseLay;

  @NonNull
  public final LinearLayout lfCloseLay2;

  @NonNull
  public final ImageView lfMusicPreNext;

  @NonNull
  public final LinearLayout lfMusicPreNextLay;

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
  public final ImageView lfSiri;

  @NonNull
  public final LinearLayout lfSiriLayout;

  @NonNull
  public final ImageView lfStartStop;

  @NonNull
  public final ImageView lfStartStopCallRecord;

  @NonNull
  public final LinearLayout lfStartStopCallRecordLay;

  @NonNull
  public final LinearLayout lfStartStopLay;

  @NonNull
  public final TextView lfSysLayTip;

  @NonNull
  public final ImageView lfVolumeUpDown;

  @NonNull
  public final LinearLayout lfVolumeUpDownLay;

  @NonNull
  public final View lfWakeLine;

  @NonNull
  public final TextView musicTip;

  /**
   * Found through an id taken from com.vl.sbc.R rather than the app's own R class; the lookup
   * succeeds only if that id matches the one used in the inflated layout.
   */
  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final LinearLayout ttLay;

  public ActivityTouchEditAresBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ancCheckLay, @NonNull LinearLayout callLongClickLay,
      @NonNull CheckBox checkboxJz, @NonNull CheckBox checkboxJzoff, @NonNull CheckBox checkboxTt,
      @NonNull LinearLayout inCallLayout, @NonNull LinearLayout jzOffLay,
      @NonNull LinearLayout jzOnLay, @NonNull ImageView lfAncSwitch,
      @NonNull LinearLayout lfAncSwitchLay, @NonNull View lfCallDivider,
      @NonNull View lfCallOpDivider, @NonNull LinearLayout lfCallOpLay,
      @NonNull ImageView lfCallOpen, @NonNull ImageView lfClose, @NonNull ImageView lfClose2,
      @NonNull LinearLayout lfCloseLay, @NonNull LinearLayout lfCloseLay2,
      @NonNull ImageView lfMusicPreNext, @NonNull LinearLayout lfMusicPreNextLay,
      @NonNull ImageView lfMute, @NonNull LinearLayout lfMuteLay, @NonNull ImageView lfNext,
      @NonNull LinearLayout lfNextLay, @NonNull ImageView lfPre, @NonNull LinearLayout lfPreLay,
      @NonNull ImageView lfSiri, @NonNull LinearLayout lfSiriLayout,
      @NonNull ImageView lfStartStop, @NonNull ImageView lfStartStopCallRecord,
      @NonNull LinearLayout lfStartStopCallRecordLay, @NonNull LinearLayout lfStartStopLay,
      @NonNull TextView lfSysLayTip, @NonNull ImageView lfVolumeUpDown,
      @NonNull LinearLayout lfVolumeUpDownLay, @NonNull View lfWakeLine,
      @NonNull TextView musicTip, @NonNull StatusBarHeightView title,
      @NonNull LinearLayout ttLay) {
    // Plain field assignments whose order does not matter, since no assignment reads another
    // field.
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
    this.lfVolumeUpDown = lfVolumeUpDown;
    this.lfVolumeUpDownLay = lfVolumeUpDownLay;
    this.lfWakeLine = lfWakeLine;
    this.musicTip = musicTip;
    this.title = title;
    this.ttLay = ttLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call, the view that inflate or bind received.
    return rootView;
  }

  @NonNull
  public static ActivityTouchEditAresBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root is returned without a parent, and the
    // root element's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchEditAresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when attachToParent is true. The parent is still
    // passed so it can supply LayoutParams for the root, and attaching happens separately
    // afterwards.
    View root = inflater.inflate(R.layout.activity_touch_edit_ares, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      // The view is attached before bind runs. Lookups are relative to root, so attaching first
      // does not change which views are found.
      parent.addView(root);
    }
    // If bind throws after the root was attached, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTouchEditAresBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. Because id is reassigned just before each lookup, it holds the id that failed.
    // For example, if checkbox_jz is missing, the first two lookups succeed, id equals
    // R.id.checkbox_jz at the break, and the message names that resource.
    missingId: {
      id = R.id.anc_check_lay;
      // The result type is inferred from the variable, so a view that has this id but is of
      // another class causes a ClassCastException here, not the null path.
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
      // Three CheckBox lookups in a row. Each must be a CheckBox, or a subclass of it, to pass the
      // implicit cast.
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

      id = R.id.lf_call_divider;
      // Typed as View, so this lookup can fail only through absence, never through a cast.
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

      // Lookups continue strictly in field order, so when several views are missing only the
      // earliest one in this sequence is reported.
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

      id = R.id.lf_sys_lay_tip;
      TextView lfSysLayTip = ViewBindings.findChildViewById(rootView, id);
      if (lfSysLayTip == null) {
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

      // Another View-typed lookup, so only absence can make it fail.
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

      // The only lookup here that uses a different R class; the id value is read from that class
      // at run time.
      id = com.vl.sbc.R.id.title;
      // StatusBarHeightView must be the class of the view with this id, or a subclass of it, or
      // the assignment fails with a ClassCastException.
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last required child. Reaching the return means all forty-one lookups returned
      // non-null.
      id = R.id.tt_lay;
      LinearLayout ttLay = ViewBindings.findChildViewById(rootView, id);
      if (ttLay == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // throws a ClassCastException, not the missing-view exception. The argument order must match
      // the constructor's parameter order exactly, because several parameters share a type and a
      // swap would still compile.
      return new ActivityTouchEditAresBinding((LinearLayout) rootView, ancCheckLay,
          callLongClickLay, checkboxJz, checkboxJzoff, checkboxTt, inCallLayout, jzOffLay, jzOnLay,
          lfAncSwitch, lfAncSwitchLay, lfCallDivider, lfCallOpDivider, lfCallOpLay, lfCallOpen,
          lfClose, lfClose2, lfCloseLay, lfCloseLay2, lfMusicPreNext, lfMusicPreNextLay, lfMute,
          lfMuteLay, lfNext, lfNextLay, lfPre, lfPreLay, lfSiri, lfSiriLayout, lfStartStop,
          lfStartStopCallRecord, lfStartStopCallRecordLay, lfStartStopLay, lfSysLayTip,
          lfVolumeUpDown, lfVolumeUpDownLay, lfWakeLine, musicTip, title, ttLay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, and it throws Resources.NotFoundException instead if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals failure by throwing a NullPointerException rather than returning null, which keeps
    // the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
