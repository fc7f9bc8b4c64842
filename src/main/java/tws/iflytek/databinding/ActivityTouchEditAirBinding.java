/*
 * Binds the views of the activity_touch_edit_air layout to typed fields so callers reach each
 * control without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or hands an already inflated root straight to bind. bind looks up
 * every required child by resource id in a fixed order and builds the holder only when all of them
 * are present. If any one is absent, it throws, naming the first missing id, so a constructed
 * instance never holds a null view.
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

/**
 * Immutable holder: every field is set once in the constructor and points into the view tree
 * rooted at rootView, so the views live only as long as that tree does.
 */
public final class ActivityTouchEditAirBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it is given to this type,
   * so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout callDoubleLay;

  @NonNull
  public final LinearLayout callLongClickLay;

  @NonNull
  public final TextView lfCallTip;

  @NonNull
  public final ImageView lfClose;

  @NonNull
  public final ImageView lfClose2;

  /**
   * The layout has two close icons and two rows around them, told apart by the 2 suffix; each row
   * is looked up under its own id in bind.
   */
  @NonNull
  public final LinearLayout lfCloseLay;

  @NonNull
  public final LinearLayout lfCloseLay2;

  @NonNull
  public final TextView lfMusicTip;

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
  public final ImageView lfSysAiHelper;

  @NonNull
  public final LinearLayout lfSysAiHelperLay;

  @NonNull
  public final TextView lfSysAiHelperTip;

  @NonNull
  public final ImageView lfVolumeDown;

  @NonNull
  public final LinearLayout lfVolumeDownLay;

  @NonNull
  public final ImageView lfVolumeUp;

  @NonNull
  public final LinearLayout lfVolumeUpLay;

  /**
   * Plain View with no narrower type, since bind looks it up without casting to a widget class;
   * the same holds for muteLine.
   */
  @NonNull
  public final View lfWakeLine;

  @NonNull
  public final View muteLine;

  /**
   * Resolved in bind through an id from the com.vl.sbc R class rather than this package's R, so
   * that id must exist in the tree that layout produces.
   */
  @NonNull
  public final StatusBarHeightView title;

  /**
   * Stores the already resolved views as given; the only caller shown is bind, which passes only
   * non-null views, so building an instance directly leaves the null checks to the caller.
   */
  public ActivityTouchEditAirBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callDoubleLay, @NonNull LinearLayout callLongClickLay,
      @NonNull TextView lfCallTip, @NonNull ImageView lfClose, @NonNull ImageView lfClose2,
      @NonNull LinearLayout lfCloseLay, @NonNull LinearLayout lfCloseLay2,
      @NonNull TextView lfMusicTip, @NonNull ImageView lfMute, @NonNull LinearLayout lfMuteLay,
      @NonNull ImageView lfNext, @NonNull LinearLayout lfNextLay, @NonNull ImageView lfPre,
      @NonNull LinearLayout lfPreLay, @NonNull ImageView lfStartStop,
      @NonNull ImageView lfStartStopCallRecord, @NonNull LinearLayout lfStartStopCallRecordLay,
      @NonNull LinearLayout lfStartStopLay, @NonNull ImageView lfSysAiHelper,
      @NonNull LinearLayout lfSysAiHelperLay, @NonNull TextView lfSysAiHelperTip,
      @NonNull ImageView lfVolumeDown, @NonNull LinearLayout lfVolumeDownLay,
      @NonNull ImageView lfVolumeUp, @NonNull LinearLayout lfVolumeUpLay,
      @NonNull View lfWakeLine, @NonNull View muteLine, @NonNull StatusBarHeightView title) {
    this.rootView = rootView;
    this.callDoubleLay = callDoubleLay;
    this.callLongClickLay = callLongClickLay;
    this.lfCallTip = lfCallTip;
    this.lfClose = lfClose;
    this.lfClose2 = lfClose2;
    this.lfCloseLay = lfCloseLay;
    this.lfCloseLay2 = lfCloseLay2;
    this.lfMusicTip = lfMusicTip;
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
    this.lfSysAiHelper = lfSysAiHelper;
    this.lfSysAiHelperLay = lfSysAiHelperLay;
    this.lfSysAiHelperTip = lfSysAiHelperTip;
    this.lfVolumeDown = lfVolumeDown;
    this.lfVolumeDownLay = lfVolumeDownLay;
    this.lfVolumeUp = lfVolumeUp;
    this.lfVolumeUpLay = lfVolumeUpLay;
    this.lfWakeLine = lfWakeLine;
    this.muteLine = muteLine;
    this.title = title;
  }

  /**
   * Satisfies ViewBinding so generic code can reach the root without knowing the concrete layout
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for when there is no parent: the root is inflated detached, so layout params from a
   * parent are not applied.
   */
  @NonNull
  public static ActivityTouchEditAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTouchEditAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent is used only to build the root's layout
    // params, and attaching is left to the explicit addView below; either way the result then goes
    // through bind.
    View root = inflater.inflate(R.layout.activity_touch_edit_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, inflated here or elsewhere; the lookup order below decides which id is
   * reported when several views are missing.
   */
  @NonNull
  public static ActivityTouchEditAirBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block used as an early exit: every failed lookup breaks out to the error path after
    // it, and only a run in which all 29 lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.call_double_lay;
      // findChildViewById searches the root's descendants through its direct children, not the
      // root itself, and the result is cast to the declared local type, so a view with this id but
      // a different class fails with ClassCastException, not the missing-view error.
      LinearLayout callDoubleLay = ViewBindings.findChildViewById(rootView, id);
      if (callDoubleLay == null) {
        break missingId;
      }

      id = R.id.call_long_click_lay;
      LinearLayout callLongClickLay = ViewBindings.findChildViewById(rootView, id);
      if (callLongClickLay == null) {
        break missingId;
      }

      id = R.id.lf_call_tip;
      TextView lfCallTip = ViewBindings.findChildViewById(rootView, id);
      if (lfCallTip == null) {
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

      id = R.id.lf_music_tip;
      TextView lfMusicTip = ViewBindings.findChildViewById(rootView, id);
      if (lfMusicTip == null) {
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

      id = R.id.lf_sys_ai_helper;
      ImageView lfSysAiHelper = ViewBindings.findChildViewById(rootView, id);
      if (lfSysAiHelper == null) {
        break missingId;
      }

      id = R.id.lf_sys_ai_helper_lay;
      LinearLayout lfSysAiHelperLay = ViewBindings.findChildViewById(rootView, id);
      if (lfSysAiHelperLay == null) {
        break missingId;
      }

      id = R.id.lf_sys_ai_helper_tip;
      TextView lfSysAiHelperTip = ViewBindings.findChildViewById(rootView, id);
      if (lfSysAiHelperTip == null) {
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

      id = R.id.mute_line;
      View muteLine = ViewBindings.findChildViewById(rootView, id);
      if (muteLine == null) {
        break missingId;
      }

      // Only lookup that uses another package's R class; a layout change that drops this view
      // fails here even though the id is not declared in this package.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout throw ClassCastException at this point,
      // after every child lookup has already succeeded.
      return new ActivityTouchEditAirBinding((LinearLayout) rootView, callDoubleLay,
          callLongClickLay, lfCallTip, lfClose, lfClose2, lfCloseLay, lfCloseLay2, lfMusicTip,
          lfMute, lfMuteLay, lfNext, lfNextLay, lfPre, lfPreLay, lfStartStop, lfStartStopCallRecord,
          lfStartStopCallRecordLay, lfStartStopLay, lfSysAiHelper, lfSysAiHelperLay, lfSysAiHelperTip,
          lfVolumeDown, lfVolumeDownLay, lfVolumeUp, lfVolumeUpLay, lfWakeLine, muteLine, title);
    }
    // Reached only by a break, when id still holds the last id tried; getResourceName turns it
    // into its package:type/name form, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null so that callers of bind and inflate
    // never have to check for a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
