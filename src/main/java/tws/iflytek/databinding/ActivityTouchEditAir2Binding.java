/*
 * Binds the activity_touch_edit_air2 layout, the largest binding here, with thirty-three required
 * child views plus the root. inflate turns the layout into views, and bind walks the ids one after
 * another and hands every found view, with the root, to the constructor. getRoot returns the outer
 * LinearLayout. The children mix LinearLayout containers, ImageView icons, two TextViews and two
 * views typed only as View, each exposed as a public final field. A single absent id makes bind
 * throw, so a view added to or removed from the binding means changing the field, the constructor
 * and bind together.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityTouchEditAir2Binding implements ViewBinding {
  /**
   * The outer LinearLayout handed out by getRoot; bind fills it by casting the given root, which
   * therefore has to be that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The first id bind checks, so for a root missing everything the error names
   * call_long_click_lay.
   */
  @NonNull
  public final LinearLayout callLongClickLay;

  /**
   * Its id, in_call_layout, lacks the lf_ prefix that most children here use.
   */
  @NonNull
  public final LinearLayout inCallLayout;

  /**
   * Typed only as View, so callers get the base View API, such as visibility, and no subclass
   * methods; bind accepts any view class under lf_call_divider.
   */
  @NonNull
  public final View lfCallDivider;

  @NonNull
  public final LinearLayout lfCallOpLay;

  @NonNull
  public final ImageView lfCallOpen;

  /**
   * lfClose and lfClose2 come from distinct ids, lf_close and lf_close2, and both must exist; the
   * same holds for lfCloseLay and lfCloseLay2.
   */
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

  /**
   * lfStartStop and lfStartStopCallRecord are separate ImageViews with separate ids, each with a
   * matching field ending in Lay.
   */
  @NonNull
  public final ImageView lfStartStopCallRecord;

  @NonNull
  public final LinearLayout lfStartStopCallRecordLay;

  @NonNull
  public final LinearLayout lfStartStopLay;

  /**
   * One of two TextViews in this binding; musicTip is the other.
   */
  @NonNull
  public final TextView lfSysLayTip;

  @NonNull
  public final ImageView lfWelverix;

  @NonNull
  public final LinearLayout lfWelverixLay;

  @NonNull
  public final ImageView lfVolumeDown;

  @NonNull
  public final LinearLayout lfVolumeDownLay;

  @NonNull
  public final ImageView lfVolumeUp;

  /**
   * lfVolumeUpDown is distinct from lfVolumeUp and lfVolumeDown; bind looks up all three ids, so
   * the layout needs each of them.
   */
  @NonNull
  public final ImageView lfVolumeUpDown;

  @NonNull
  public final LinearLayout lfVolumeUpDownLay;

  @NonNull
  public final LinearLayout lfVolumeUpLay;

  /**
   * Held as a plain View, like lfCallDivider.
   */
  @NonNull
  public final View lfWakeLine;

  /**
   * Read from id music_tip, the second-to-last lookup in bind.
   */
  @NonNull
  public final TextView musicTip;

  /**
   * The only child whose id bind reads from a separate R class.
   */
  @NonNull
  public final StatusBarHeightView title;

  /**
   * Many parameters share a type (thirteen ImageView, and sixteen LinearLayout counting the root),
   * so swapping two of them in the call from bind still compiles and binds the wrong view;
   * positions have to match this list exactly. Nothing is checked here.
   */
  public ActivityTouchEditAir2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callLongClickLay, @NonNull LinearLayout inCallLayout,
      @NonNull View lfCallDivider, @NonNull LinearLayout lfCallOpLay,
      @NonNull ImageView lfCallOpen, @NonNull ImageView lfClose, @NonNull ImageView lfClose2,
      @NonNull LinearLayout lfCloseLay, @NonNull LinearLayout lfCloseLay2,
      @NonNull ImageView lfMusicPreNext, @NonNull LinearLayout lfMusicPreNextLay,
      @NonNull ImageView lfNext, @NonNull LinearLayout lfNextLay, @NonNull ImageView lfPre,
      @NonNull LinearLayout lfPreLay, @NonNull ImageView lfSiri,
      @NonNull LinearLayout lfSiriLayout, @NonNull ImageView lfStartStop,
      @NonNull ImageView lfStartStopCallRecord,
      @NonNull LinearLayout lfStartStopCallRecordLay, @NonNull LinearLayout lfStartStopLay,
      @NonNull TextView lfSysLayTip, @NonNull ImageView lfWelverix,
      @NonNull LinearLayout lfWelverixLay, @NonNull ImageView lfVolumeDown,
      @NonNull LinearLayout lfVolumeDownLay, @NonNull ImageView lfVolumeUp,
      @NonNull ImageView lfVolumeUpDown, @NonNull LinearLayout lfVolumeUpDownLay,
      @NonNull LinearLayout lfVolumeUpLay, @NonNull View lfWakeLine, @NonNull TextView musicTip,
      @NonNull StatusBarHeightView title) {
    this.rootView = rootView;
    this.callLongClickLay = callLongClickLay;
    this.inCallLayout = inCallLayout;
    this.lfCallDivider = lfCallDivider;
    this.lfCallOpLay = lfCallOpLay;
    this.lfCallOpen = lfCallOpen;
    this.lfClose = lfClose;
    this.lfClose2 = lfClose2;
    this.lfCloseLay = lfCloseLay;
    this.lfCloseLay2 = lfCloseLay2;
    this.lfMusicPreNext = lfMusicPreNext;
    this.lfMusicPreNextLay = lfMusicPreNextLay;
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
    this.lfVolumeDown = lfVolumeDown;
    this.lfVolumeDownLay = lfVolumeDownLay;
    this.lfVolumeUp = lfVolumeUp;
    this.lfVolumeUpDown = lfVolumeUpDown;
    this.lfVolumeUpDownLay = lfVolumeUpDownLay;
    this.lfVolumeUpLay = lfVolumeUpLay;
    this.lfWakeLine = lfWakeLine;
    this.musicTip = musicTip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on each call: the root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityTouchEditAir2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchEditAir2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only shapes the root's layout params,
    // and the check below attaches on request, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_touch_edit_air2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated root, not only one from inflate, provided it is a LinearLayout holding
   * every id below; otherwise it throws rather than returning a partial binding.
   */
  @NonNull
  public static ActivityTouchEditAir2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Ids are checked in this fixed order, which decides which absent id is reported when
      // several are missing.
      id = R.id.call_long_click_lay;
      LinearLayout callLongClickLay = ViewBindings.findChildViewById(rootView, id);
      if (callLongClickLay == null) {
        break missingId;
      }

      id = R.id.in_call_layout;
      LinearLayout inCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (inCallLayout == null) {
        break missingId;
      }

      id = R.id.lf_call_divider;
      // A View target accepts whatever class sits under this id; the same holds for lf_wake_line
      // further down.
      View lfCallDivider = ViewBindings.findChildViewById(rootView, id);
      if (lfCallDivider == null) {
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

      // Checked after lf_close, so a root lacking both reports lf_close.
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

      id = R.id.lf_volume_down;
      ImageView lfVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (lfVolumeDown == null) {
        break missingId;
      }

      id = R.id.lf_volume_down_lay;
      LinearLayout lfVolumeDownLay = ViewBindings.findChildViewById(rootView, id);
      if (lfVolumeDownLay == null) {
        break missingId;
      }

      id = R.id.lf_volume_up;
      ImageView lfVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (lfVolumeUp == null) {
        break missingId;
      }

      // Checked after lf_volume_up and before the two volume containers, so those are reported
      // missing only if this view exists.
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

      id = R.id.lf_volume_up_lay;
      LinearLayout lfVolumeUpLay = ViewBindings.findChildViewById(rootView, id);
      if (lfVolumeUpLay == null) {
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

      // The title id is the single one drawn from a different R class; all the others come from
      // the R class imported at the top.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when none of the thirty-three lookups came back null, so every argument is
      // non-null here.
      return new ActivityTouchEditAir2Binding((LinearLayout) rootView, callLongClickLay,
          inCallLayout, lfCallDivider, lfCallOpLay, lfCallOpen, lfClose, lfClose2, lfCloseLay,
          lfCloseLay2, lfMusicPreNext, lfMusicPreNextLay, lfNext, lfNextLay, lfPre, lfPreLay,
          lfSiri, lfSiriLayout, lfStartStop, lfStartStopCallRecord, lfStartStopCallRecordLay,
          lfStartStopLay, lfSysLayTip, lfWelverix, lfWelverixLay, lfVolumeDown, lfVolumeDownLay,
          lfVolumeUp, lfVolumeUpDown, lfVolumeUpDownLay, lfVolumeUpLay, lfWakeLine, musicTip,
          title);
    }
    // Example: with lf_close and music_tip both absent, the block is left at the lf_close check,
    // id holds R.id.lf_close, and the message names only that id; music_tip shows up only on a
    // later bind once lf_close exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
