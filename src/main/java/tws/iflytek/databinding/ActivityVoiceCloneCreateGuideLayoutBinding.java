/*
 * Binds the activity_voice_clone_create_guide_layout resource to seven child views found by id,
 * plus its ConstraintLayout root. inflate builds the tree and hands it to bind. bind either
 * returns the complete, immutable binding or throws, naming the first absent id.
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
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/** Represents XML layout with a root view ConstraintLayout. */
public final class ActivityVoiceCloneCreateGuideLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind puts the same root object here and in rootView.
   */
  public final ConstraintLayout rootView_;

  public final ImageView back;

  public final TextView baseTitleName;

  public final TextView confirm;

  public final ConstraintLayout rootView;

  public final TextView voiceCloneCreateFirstTipTv;

  public final TextView voiceCloneCreateSecondTipTv;

  public final StatusBarHeightView voiceCloneCreateStatusBar;

  public final ImageView voiceCloneCreateTipIv;

  /**
   * Does no checking; bind guarantees each argument is non-null, so a direct caller must do so
   * itself.
   */
  public ActivityVoiceCloneCreateGuideLayoutBinding(ConstraintLayout rootView_,
      ImageView back, TextView baseTitleName, TextView confirm,
      ConstraintLayout rootView, TextView voiceCloneCreateFirstTipTv,
      TextView voiceCloneCreateSecondTipTv,
      StatusBarHeightView voiceCloneCreateStatusBar,
      ImageView voiceCloneCreateTipIv) {
    this.rootView_ = rootView_;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.confirm = confirm;
    this.rootView = rootView;
    this.voiceCloneCreateFirstTipTv = voiceCloneCreateFirstTipTv;
    this.voiceCloneCreateSecondTipTv = voiceCloneCreateSecondTipTv;
    this.voiceCloneCreateStatusBar = voiceCloneCreateStatusBar;
    this.voiceCloneCreateTipIv = voiceCloneCreateTipIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates detached, with no parent, so the caller must add getRoot() itself.
   */
  public static ActivityVoiceCloneCreateGuideLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVoiceCloneCreateGuideLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, not parent. Attaching is done
    // explicitly below when requested, and a null parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.activity_voice_clone_create_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go alphabetically by id name. If confirm and voice_clone_create_tip_iv are both
   * absent, id still holds confirm's id when the block is left, so only confirm is named.
   */
  public static ActivityVoiceCloneCreateGuideLayoutBinding bind(View rootView) {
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

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, after back, base_title_name and confirm were already found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.voice_clone_create_first_tip_tv;
      TextView voiceCloneCreateFirstTipTv = ViewBindings.findChildViewById(rootView, R.id.voice_clone_create_first_tip_tv);
      if (voiceCloneCreateFirstTipTv == null) {
        break missingId;
      }

      id = R.id.voice_clone_create_second_tip_tv;
      TextView voiceCloneCreateSecondTipTv = ViewBindings.findChildViewById(rootView, R.id.voice_clone_create_second_tip_tv);
      if (voiceCloneCreateSecondTipTv == null) {
        break missingId;
      }

      id = R.id.voice_clone_create_status_bar;
      StatusBarHeightView voiceCloneCreateStatusBar = ViewBindings.findChildViewById(rootView, R.id.voice_clone_create_status_bar);
      if (voiceCloneCreateStatusBar == null) {
        break missingId;
      }

      id = R.id.voice_clone_create_tip_iv;
      ImageView voiceCloneCreateTipIv = ViewBindings.findChildViewById(rootView, R.id.voice_clone_create_tip_iv);
      if (voiceCloneCreateTipIv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityVoiceCloneCreateGuideLayoutBinding((ConstraintLayout) rootView, back,
          baseTitleName, confirm, rootView1, voiceCloneCreateFirstTipTv, voiceCloneCreateSecondTipTv,
          voiceCloneCreateStatusBar, voiceCloneCreateTipIv);
    }
    // Reached only by a break. getResourceName turns the saved id into a package:id/entry name, so
    // a missing confirm view yields a message ending in id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
