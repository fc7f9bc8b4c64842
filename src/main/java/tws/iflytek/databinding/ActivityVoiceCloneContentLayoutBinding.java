/*
 * Binds the activity_voice_clone_content_layout resource to thirteen child views found by id, plus
 * the ConstraintLayout root. inflate creates the tree and delegates to bind. bind finds each child
 * in a fixed order and builds the binding only when all are present; otherwise it throws, naming
 * the first absent id. The resulting object is immutable and shares no state with other bindings.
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
public final class ActivityVoiceCloneContentLayoutBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind sets rootView to this same object.
   */
  public final ConstraintLayout rootView_;

  public final ImageView back;

  public final TextView baseTitleName;

  /**
   * Typed as plain View, so only View methods are available on both dividers without a cast.
   */
  public final View belowCallRecordDivider;

  public final View belowVoiceCloneDivider;

  public final ConstraintLayout callRecordAndTranslateModeLayout;

  public final ConstraintLayout callRecordLayout;

  public final ConstraintLayout myVoiceCloneLayout;

  public final ImageView myVoiceCloneMoreIv;

  /**
   * Holds the root itself, as cast by bind, not a separate child.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout translateModeLayout;

  public final ConstraintLayout voiceCloneAboutAndMyVoiceCloneLayout;

  public final ConstraintLayout voiceCloneAboutLayout;

  public final StatusBarHeightView voiceCloneContentStatusBar;

  public final TextView voiceCloneSetTv;

  /**
   * Assigns every argument unchecked; non-null is enforced in bind, so a direct caller takes on
   * that rule.
   */
  public ActivityVoiceCloneContentLayoutBinding(ConstraintLayout rootView_,
      ImageView back, TextView baseTitleName,
      View belowCallRecordDivider, View belowVoiceCloneDivider,
      ConstraintLayout callRecordAndTranslateModeLayout,
      ConstraintLayout callRecordLayout, ConstraintLayout myVoiceCloneLayout,
      ImageView myVoiceCloneMoreIv, ConstraintLayout rootView,
      ConstraintLayout translateModeLayout,
      ConstraintLayout voiceCloneAboutAndMyVoiceCloneLayout,
      ConstraintLayout voiceCloneAboutLayout,
      StatusBarHeightView voiceCloneContentStatusBar,
      TextView voiceCloneSetTv) {
    this.rootView_ = rootView_;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.belowCallRecordDivider = belowCallRecordDivider;
    this.belowVoiceCloneDivider = belowVoiceCloneDivider;
    this.callRecordAndTranslateModeLayout = callRecordAndTranslateModeLayout;
    this.callRecordLayout = callRecordLayout;
    this.myVoiceCloneLayout = myVoiceCloneLayout;
    this.myVoiceCloneMoreIv = myVoiceCloneMoreIv;
    this.rootView = rootView;
    this.translateModeLayout = translateModeLayout;
    this.voiceCloneAboutAndMyVoiceCloneLayout = voiceCloneAboutAndMyVoiceCloneLayout;
    this.voiceCloneAboutLayout = voiceCloneAboutLayout;
    this.voiceCloneContentStatusBar = voiceCloneContentStatusBar;
    this.voiceCloneSetTv = voiceCloneSetTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
   * hierarchy.
   */
  public static ActivityVoiceCloneContentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVoiceCloneContentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which
    // bind needs; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_voice_clone_content_layout, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means, provided its ids match. Lookup order follows
   * the alphabetical id names, so with back and voice_clone_set_tv both absent, only back is
   * named.
   */
  public static ActivityVoiceCloneContentLayoutBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the throw after the block report the right view.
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

      id = R.id.below_call_record_divider;
      View belowCallRecordDivider = ViewBindings.findChildViewById(rootView, R.id.below_call_record_divider);
      if (belowCallRecordDivider == null) {
        break missingId;
      }

      id = R.id.below_voice_clone_divider;
      View belowVoiceCloneDivider = ViewBindings.findChildViewById(rootView, R.id.below_voice_clone_divider);
      if (belowVoiceCloneDivider == null) {
        break missingId;
      }

      id = R.id.call_record_and_translate_mode_layout;
      ConstraintLayout callRecordAndTranslateModeLayout = ViewBindings.findChildViewById(rootView, R.id.call_record_and_translate_mode_layout);
      if (callRecordAndTranslateModeLayout == null) {
        break missingId;
      }

      id = R.id.call_record_layout;
      ConstraintLayout callRecordLayout = ViewBindings.findChildViewById(rootView, R.id.call_record_layout);
      if (callRecordLayout == null) {
        break missingId;
      }

      id = R.id.my_voice_clone_layout;
      ConstraintLayout myVoiceCloneLayout = ViewBindings.findChildViewById(rootView, R.id.my_voice_clone_layout);
      if (myVoiceCloneLayout == null) {
        break missingId;
      }

      id = R.id.my_voice_clone_more_iv;
      ImageView myVoiceCloneMoreIv = ViewBindings.findChildViewById(rootView, R.id.my_voice_clone_more_iv);
      if (myVoiceCloneMoreIv == null) {
        break missingId;
      }

      // The root is cast at this point in the sequence, so a root of another type fails with
      // ClassCastException after back through my_voice_clone_more_iv were all found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.translate_mode_layout;
      ConstraintLayout translateModeLayout = ViewBindings.findChildViewById(rootView, R.id.translate_mode_layout);
      if (translateModeLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_about_and_my_voice_clone_layout;
      ConstraintLayout voiceCloneAboutAndMyVoiceCloneLayout = ViewBindings.findChildViewById(rootView, R.id.voice_clone_about_and_my_voice_clone_layout);
      if (voiceCloneAboutAndMyVoiceCloneLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_about_layout;
      ConstraintLayout voiceCloneAboutLayout = ViewBindings.findChildViewById(rootView, R.id.voice_clone_about_layout);
      if (voiceCloneAboutLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_content_status_bar;
      StatusBarHeightView voiceCloneContentStatusBar = ViewBindings.findChildViewById(rootView, R.id.voice_clone_content_status_bar);
      if (voiceCloneContentStatusBar == null) {
        break missingId;
      }

      id = R.id.voice_clone_set_tv;
      TextView voiceCloneSetTv = ViewBindings.findChildViewById(rootView, R.id.voice_clone_set_tv);
      if (voiceCloneSetTv == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups succeeded; the root goes to both rootView_ and, via
      // rootView1, rootView.
      return new ActivityVoiceCloneContentLayoutBinding((ConstraintLayout) rootView, back,
          baseTitleName, belowCallRecordDivider, belowVoiceCloneDivider,
          callRecordAndTranslateModeLayout, callRecordLayout, myVoiceCloneLayout, myVoiceCloneMoreIv,
          rootView1, translateModeLayout, voiceCloneAboutAndMyVoiceCloneLayout, voiceCloneAboutLayout,
          voiceCloneContentStatusBar, voiceCloneSetTv);
    }
    // Reached only by a break. The value left in id becomes a package:id/entry name, so a missing
    // translate_mode_layout gives a message ending in id/translate_mode_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
