/*
 * Binds the activity_voice_clone_call_record_layout resource to typed view references. The two
 * inflate methods build the tree from that resource and pass its root to bind. bind searches for
 * each required child id, stops at the first one that is absent, and reports it by resource name
 * in a NullPointerException. A successful bind yields an immutable holder whose getRoot returns
 * the inflated ConstraintLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/** Represents XML layout with a root view ConstraintLayout. */
public final class ActivityVoiceCloneCallRecordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; after bind it is the same object as rootView.
   */
  public final ConstraintLayout rootView_;

  public final ImageView back;

  public final TextView baseTitleName;

  public final ConstraintLayout calRecordVoiceCloneLayout;

  public final ImageView callRecordFirstTipIv;

  public final TextView callRecordFirstTipTitle;

  public final ImageView callRecordSecondTipIv;

  public final TextView callRecordSecondTipTitle;

  /**
   * Filled by bind with the root view itself, not with a child found by id.
   */
  public final ConstraintLayout rootView;

  public final StatusBarHeightView voiceCloneCallRecordStatusBar;

  public final XCheckBox voiceCloneInCallRecordCheckBox;

  public final TextView voiceCloneInCallRecordSmallTip;

  /**
   * No argument is checked here; only bind ensures the references are present and non-null.
   */
  public ActivityVoiceCloneCallRecordLayoutBinding(ConstraintLayout rootView_,
      ImageView back, TextView baseTitleName,
      ConstraintLayout calRecordVoiceCloneLayout,
      ImageView callRecordFirstTipIv, TextView callRecordFirstTipTitle,
      ImageView callRecordSecondTipIv, TextView callRecordSecondTipTitle,
      ConstraintLayout rootView,
      StatusBarHeightView voiceCloneCallRecordStatusBar,
      XCheckBox voiceCloneInCallRecordCheckBox,
      TextView voiceCloneInCallRecordSmallTip) {
    this.rootView_ = rootView_;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.calRecordVoiceCloneLayout = calRecordVoiceCloneLayout;
    this.callRecordFirstTipIv = callRecordFirstTipIv;
    this.callRecordFirstTipTitle = callRecordFirstTipTitle;
    this.callRecordSecondTipIv = callRecordSecondTipIv;
    this.callRecordSecondTipTitle = callRecordSecondTipTitle;
    this.rootView = rootView;
    this.voiceCloneCallRecordStatusBar = voiceCloneCallRecordStatusBar;
    this.voiceCloneInCallRecordCheckBox = voiceCloneInCallRecordCheckBox;
    this.voiceCloneInCallRecordSmallTip = voiceCloneInCallRecordSmallTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching, so the caller is
   * responsible for placing getRoot().
   */
  public static ActivityVoiceCloneCallRecordLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVoiceCloneCallRecordLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so root is the inflated view and not
    // parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_voice_clone_call_record_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run alphabetically by id name, from back to voice_clone_in_call_record_small_tip. If
   * both back and call_record_second_tip_title are missing, id holds back's id when the block is
   * left, so only back is reported.
   */
  public static ActivityVoiceCloneCallRecordLayoutBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, R.id.base_title_name);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.cal_record_voice_clone_layout;
      ConstraintLayout calRecordVoiceCloneLayout = ViewBindings.findChildViewById(rootView, R.id.cal_record_voice_clone_layout);
      if (calRecordVoiceCloneLayout == null) {
        break missingId;
      }

      id = R.id.call_record_first_tip_iv;
      ImageView callRecordFirstTipIv = ViewBindings.findChildViewById(rootView, R.id.call_record_first_tip_iv);
      if (callRecordFirstTipIv == null) {
        break missingId;
      }

      id = R.id.call_record_first_tip_title;
      TextView callRecordFirstTipTitle = ViewBindings.findChildViewById(rootView, R.id.call_record_first_tip_title);
      if (callRecordFirstTipTitle == null) {
        break missingId;
      }

      id = R.id.call_record_second_tip_iv;
      ImageView callRecordSecondTipIv = ViewBindings.findChildViewById(rootView, R.id.call_record_second_tip_iv);
      if (callRecordSecondTipIv == null) {
        break missingId;
      }

      id = R.id.call_record_second_tip_title;
      TextView callRecordSecondTipTitle = ViewBindings.findChildViewById(rootView, R.id.call_record_second_tip_title);
      if (callRecordSecondTipTitle == null) {
        break missingId;
      }

      // The root itself is cast at the point where its id name would sort. A root that is not a
      // ConstraintLayout raises ClassCastException here rather than the missing-view error.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.voice_clone_call_record_status_bar;
      StatusBarHeightView voiceCloneCallRecordStatusBar = ViewBindings.findChildViewById(rootView, R.id.voice_clone_call_record_status_bar);
      if (voiceCloneCallRecordStatusBar == null) {
        break missingId;
      }

      id = R.id.voice_clone_in_call_record_check_box;
      XCheckBox voiceCloneInCallRecordCheckBox = ViewBindings.findChildViewById(rootView, R.id.voice_clone_in_call_record_check_box);
      if (voiceCloneInCallRecordCheckBox == null) {
        break missingId;
      }

      id = R.id.voice_clone_in_call_record_small_tip;
      TextView voiceCloneInCallRecordSmallTip = ViewBindings.findChildViewById(rootView, R.id.voice_clone_in_call_record_small_tip);
      if (voiceCloneInCallRecordSmallTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root fills both rootView_ and rootView.
      return new ActivityVoiceCloneCallRecordLayoutBinding((ConstraintLayout) rootView, back,
          baseTitleName, calRecordVoiceCloneLayout, callRecordFirstTipIv, callRecordFirstTipTitle,
          callRecordSecondTipIv, callRecordSecondTipTitle, rootView1, voiceCloneCallRecordStatusBar,
          voiceCloneInCallRecordCheckBox, voiceCloneInCallRecordSmallTip);
    }
    // Reached only via a break. getResourceName maps the saved id to its package:id/entry name, so
    // a missing back view produces a message ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
