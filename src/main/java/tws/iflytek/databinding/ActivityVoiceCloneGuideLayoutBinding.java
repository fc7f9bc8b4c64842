/*
 * Gives typed references to the views of activity_voice_clone_guide_layout. inflate builds the
 * tree, and bind resolves twelve children by ID in field order, plus the root by cast. bind then
 * passes all of them to the constructor. The result exposes the top ConstraintLayout through
 * getRoot and each child through a final public field. If any required child is absent, bind
 * throws rather than return a binding.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * Every field is final and is set only in the constructor, so a binding is tied to one inflated
 * tree.
 */
public final class ActivityVoiceCloneGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final ImageView bottomAnimLayout;

  @NonNull
  public final TextView confirm;

  /**
   * This holds the root view again, filled by cast in bind instead of by ID lookup, so it is
   * identical to rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView topAnimLayout;

  @NonNull
  public final TextView voiceCloneGuideCallRecordSummary;

  @NonNull
  public final TextView voiceCloneGuideCallRecordTitle;

  @NonNull
  public final StatusBarHeightView voiceCloneGuideStatusBar;

  @NonNull
  public final TextView voiceCloneGuideTopTip;

  @NonNull
  public final TextView voiceCloneGuideTranslateModeSummary;

  @NonNull
  public final TextView voiceCloneGuideTranslateModeTitle;

  @NonNull
  public final TextView voiceCloneLimitTip;

  /**
   * Copies each argument into its field with no null checks. The guarantee that none is null comes
   * from bind, which refuses to call this constructor when a lookup fails.
   */
  public ActivityVoiceCloneGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView baseTitleName, @NonNull ImageView bottomAnimLayout,
      @NonNull TextView confirm, @NonNull ConstraintLayout root, @NonNull ImageView topAnimLayout,
      @NonNull TextView voiceCloneGuideCallRecordSummary,
      @NonNull TextView voiceCloneGuideCallRecordTitle,
      @NonNull StatusBarHeightView voiceCloneGuideStatusBar,
      @NonNull TextView voiceCloneGuideTopTip,
      @NonNull TextView voiceCloneGuideTranslateModeSummary,
      @NonNull TextView voiceCloneGuideTranslateModeTitle,
      @NonNull TextView voiceCloneLimitTip) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.bottomAnimLayout = bottomAnimLayout;
    this.confirm = confirm;
    this.root = root;
    this.topAnimLayout = topAnimLayout;
    this.voiceCloneGuideCallRecordSummary = voiceCloneGuideCallRecordSummary;
    this.voiceCloneGuideCallRecordTitle = voiceCloneGuideCallRecordTitle;
    this.voiceCloneGuideStatusBar = voiceCloneGuideStatusBar;
    this.voiceCloneGuideTopTip = voiceCloneGuideTopTip;
    this.voiceCloneGuideTranslateModeSummary = voiceCloneGuideTranslateModeSummary;
    this.voiceCloneGuideTranslateModeTitle = voiceCloneGuideTranslateModeTitle;
    this.voiceCloneLimitTip = voiceCloneLimitTip;
  }

  /**
   * Returns the top view typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCloneGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout parameters for the root, so its layout_
    // attributes do not take effect until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCloneGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, with attaching turned off.
    // Turning it off keeps the returned view as this layout's root, which bind requires. addView
    // then attaches the root when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_voice_clone_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCloneGuideLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written. The first null breaks out of this block with id left at
    // that ID, and the remaining lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.bottom_anim_layout;
      ImageView bottomAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnimLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast fails with ClassCastException before any
      // of the later children are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.top_anim_layout;
      ImageView topAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAnimLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_guide_call_record_summary;
      TextView voiceCloneGuideCallRecordSummary = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneGuideCallRecordSummary == null) {
        break missingId;
      }

      id = R.id.voice_clone_guide_call_record_title;
      TextView voiceCloneGuideCallRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneGuideCallRecordTitle == null) {
        break missingId;
      }

      id = R.id.voice_clone_guide_status_bar;
      StatusBarHeightView voiceCloneGuideStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneGuideStatusBar == null) {
        break missingId;
      }

      id = R.id.voice_clone_guide_top_tip;
      TextView voiceCloneGuideTopTip = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneGuideTopTip == null) {
        break missingId;
      }

      id = R.id.voice_clone_guide_translate_mode_summary;
      TextView voiceCloneGuideTranslateModeSummary = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneGuideTranslateModeSummary == null) {
        break missingId;
      }

      id = R.id.voice_clone_guide_translate_mode_title;
      TextView voiceCloneGuideTranslateModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneGuideTranslateModeTitle == null) {
        break missingId;
      }

      id = R.id.voice_clone_limit_tip;
      TextView voiceCloneLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneLimitTip == null) {
        break missingId;
      }

      // The root view goes in twice, as the top view and as the root field.
      return new ActivityVoiceCloneGuideLayoutBinding((ConstraintLayout) rootView, back,
          baseTitleName, bottomAnimLayout, confirm, root, topAnimLayout,
          voiceCloneGuideCallRecordSummary, voiceCloneGuideCallRecordTitle,
          voiceCloneGuideStatusBar, voiceCloneGuideTopTip, voiceCloneGuideTranslateModeSummary,
          voiceCloneGuideTranslateModeTitle, voiceCloneLimitTip);
    }
    // For example, if every child through confirm is present but top_anim_layout is not, id equals
    // R.id.top_anim_layout. The exception message then ends with its package:id/top_anim_layout
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
