/*
 * Holds typed references to the views of the activity_captions_recording layout, so callers use
 * fields instead of repeated id lookups. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or by calling bind on a root that
 * is already inflated. bind looks up each required child id in a fixed order. It stops at the
 * first id it cannot find and throws with that id's resource name; otherwise it passes every found
 * view to the constructor. All fields are final, so a binding keeps the same view instances for as
 * long as it lives.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.waveview2.WaveNewNomalView2;
import tws.iflytek.ui.view.ErrorTipsView;
import tws.iflytek.ui.view.LanguageView;
import tws.iflytek.ui.view.StateIconView;

/**
 * Implements ViewBinding so that generic code can get the inflated root through getRoot without
 * knowing which layout it came from.
 */
public final class ActivityCaptionsRecordingBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind fills both this and rootLayout from the same
   * rootView, so the two fields refer to one object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView baseTitleName;

  /**
   * A TextView despite the Layout suffix, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView callRecordAsrLayout;

  /**
   * Typed as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View callRecordingRecBg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final StateIconView fontState;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * changing this one field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupAsrOpenQuickSet;

  @NonNull
  public final Group groupTranslateQuickSet;

  @NonNull
  public final ImageView hangupBtn;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivFloat;

  /**
   * Typed as LottieAnimationView, so callers can control animation playback on it directly despite
   * the iv prefix.
   */
  @NonNull
  public final LottieAnimationView ivMark;

  @NonNull
  public final ImageView ivResumePause;

  @NonNull
  public final ImageView ivToward;

  @NonNull
  public final ConstraintLayout layoutBottomControl;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final HorizontalScrollView layoutSwitch;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final StateIconView liveState;

  @NonNull
  public final ConstraintLayout notRecLayout;

  @NonNull
  public final TextView packetLoss;

  @NonNull
  public final StateIconView realTimeTransState;

  @NonNull
  public final ConstraintLayout recLayout;

  @NonNull
  public final StateIconView roleState;

  /**
   * Same instance as root; bind gets it by casting rootView instead of searching for it, because
   * the search covers only the views below the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ErrorTipsView topTips;

  @NonNull
  public final LanguageView transferLanguageLayout;

  @NonNull
  public final StateIconView transferState;

  @NonNull
  public final LanguageView translateLanguageLayout;

  /**
   * An ImageView despite the tv prefix, so text calls on it will not compile against this type.
   */
  @NonNull
  public final ImageView tvFineRecordOpen;

  /**
   * A LottieAnimationView, not a TextView, despite its prefix.
   */
  @NonNull
  public final LottieAnimationView tvLive;

  @NonNull
  public final TextView tvNoRecDesc;

  @NonNull
  public final TextView tvNoRecTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView upListView;

  @NonNull
  public final WaveNewNomalView2 waveNewNorec;

  /**
   * Stores each reference as given, without checks; the non-null contract holds when the instance
   * comes from bind, which rejects any missing view before it calls here.
   */
  public ActivityCaptionsRecordingBinding(@NonNull ConstraintLayout root,
      @NonNull TextView baseTitleName, @NonNull TextView callRecordAsrLayout,
      @NonNull View callRecordingRecBg, @NonNull ConstraintLayout clTitle,
      @NonNull StateIconView fontState, @NonNull Group groupAsrOpenQuickSet,
      @NonNull Group groupTranslateQuickSet, @NonNull ImageView hangupBtn,
      @NonNull ImageView ivExpand, @NonNull ImageView ivFloat, @NonNull LottieAnimationView ivMark,
      @NonNull ImageView ivResumePause, @NonNull ImageView ivToward,
      @NonNull ConstraintLayout layoutBottomControl, @NonNull ConstraintLayout layoutControl,
      @NonNull HorizontalScrollView layoutSwitch, @NonNull ConstraintLayout layoutTitle,
      @NonNull StateIconView liveState, @NonNull ConstraintLayout notRecLayout,
      @NonNull TextView packetLoss, @NonNull StateIconView realTimeTransState,
      @NonNull ConstraintLayout recLayout, @NonNull StateIconView roleState,
      @NonNull ConstraintLayout rootLayout, @NonNull ErrorTipsView topTips,
      @NonNull LanguageView transferLanguageLayout, @NonNull StateIconView transferState,
      @NonNull LanguageView translateLanguageLayout, @NonNull ImageView tvFineRecordOpen,
      @NonNull LottieAnimationView tvLive, @NonNull TextView tvNoRecDesc,
      @NonNull TextView tvNoRecTitle, @NonNull TextView tvTitle, @NonNull RecyclerView upListView,
      @NonNull WaveNewNomalView2 waveNewNorec) {
    this.root = root;
    this.baseTitleName = baseTitleName;
    this.callRecordAsrLayout = callRecordAsrLayout;
    this.callRecordingRecBg = callRecordingRecBg;
    this.clTitle = clTitle;
    this.fontState = fontState;
    this.groupAsrOpenQuickSet = groupAsrOpenQuickSet;
    this.groupTranslateQuickSet = groupTranslateQuickSet;
    this.hangupBtn = hangupBtn;
    this.ivExpand = ivExpand;
    this.ivFloat = ivFloat;
    this.ivMark = ivMark;
    this.ivResumePause = ivResumePause;
    this.ivToward = ivToward;
    this.layoutBottomControl = layoutBottomControl;
    this.layoutControl = layoutControl;
    this.layoutSwitch = layoutSwitch;
    this.layoutTitle = layoutTitle;
    this.liveState = liveState;
    this.notRecLayout = notRecLayout;
    this.packetLoss = packetLoss;
    this.realTimeTransState = realTimeTransState;
    this.recLayout = recLayout;
    this.roleState = roleState;
    this.rootLayout = rootLayout;
    this.topTips = topTips;
    this.transferLanguageLayout = transferLanguageLayout;
    this.transferState = transferState;
    this.translateLanguageLayout = translateLanguageLayout;
    this.tvFineRecordOpen = tvFineRecordOpen;
    this.tvLive = tvLive;
    this.tvNoRecDesc = tvNoRecDesc;
    this.tvNoRecTitle = tvNoRecTitle;
    this.tvTitle = tvTitle;
    this.upListView = upListView;
    this.waveNewNorec = waveNewNorec;
  }

  /**
   * Returns the same ConstraintLayout held in root; this is the view a host attaches, for example
   * with setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the layout's root gets no container from which to build layout parameters
   * for its layout_ attributes.
   */
  @NonNull
  public static ActivityCaptionsRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptionsRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, not parent; a
    // non-null parent still supplies layout parameters. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_captions_recording, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though root may already be
    // inside parent.
    return bind(root);
  }

  /**
   * Checks that all required children exist before constructing anything, so a binding that is
   * returned holds no null field.
   */
  @NonNull
  public static ActivityCaptionsRecordingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; it is assigned before every lookup so that, after
    // a break, it names exactly the view that was not found.
    int id;
    // A labeled block used as a forward jump: a failed lookup breaks out to the error path after
    // the block, and success returns from inside it.
    missingId: {
      id = R.id.base_title_name;
      // findChildViewById searches the views below rootView; the first id that comes back null
      // ends the search, so later ids are never checked.
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields and constructor parameters; if
      // several ids are missing, the error names whichever comes first in that order.
      id = R.id.call_record_asr_layout;
      TextView callRecordAsrLayout = ViewBindings.findChildViewById(rootView, id);
      if (callRecordAsrLayout == null) {
        break missingId;
      }

      id = R.id.call_recording_rec_bg;
      View callRecordingRecBg = ViewBindings.findChildViewById(rootView, id);
      if (callRecordingRecBg == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.font_state;
      StateIconView fontState = ViewBindings.findChildViewById(rootView, id);
      if (fontState == null) {
        break missingId;
      }

      id = R.id.group_asr_open_quick_set;
      Group groupAsrOpenQuickSet = ViewBindings.findChildViewById(rootView, id);
      if (groupAsrOpenQuickSet == null) {
        break missingId;
      }

      id = R.id.group_translate_quick_set;
      Group groupTranslateQuickSet = ViewBindings.findChildViewById(rootView, id);
      if (groupTranslateQuickSet == null) {
        break missingId;
      }

      id = R.id.hangup_btn;
      ImageView hangupBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangupBtn == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_float;
      ImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      LottieAnimationView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_resume_pause;
      ImageView ivResumePause = ViewBindings.findChildViewById(rootView, id);
      if (ivResumePause == null) {
        break missingId;
      }

      id = R.id.iv_toward;
      ImageView ivToward = ViewBindings.findChildViewById(rootView, id);
      if (ivToward == null) {
        break missingId;
      }

      id = R.id.layout_bottom_control;
      ConstraintLayout layoutBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControl == null) {
        break missingId;
      }

      id = R.id.layout_control;
      ConstraintLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      HorizontalScrollView layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.live_state;
      StateIconView liveState = ViewBindings.findChildViewById(rootView, id);
      if (liveState == null) {
        break missingId;
      }

      id = R.id.not_rec_layout;
      ConstraintLayout notRecLayout = ViewBindings.findChildViewById(rootView, id);
      if (notRecLayout == null) {
        break missingId;
      }

      id = R.id.packet_loss;
      TextView packetLoss = ViewBindings.findChildViewById(rootView, id);
      if (packetLoss == null) {
        break missingId;
      }

      id = R.id.real_time_trans_state;
      StateIconView realTimeTransState = ViewBindings.findChildViewById(rootView, id);
      if (realTimeTransState == null) {
        break missingId;
      }

      id = R.id.rec_layout;
      ConstraintLayout recLayout = ViewBindings.findChildViewById(rootView, id);
      if (recLayout == null) {
        break missingId;
      }

      id = R.id.role_state;
      StateIconView roleState = ViewBindings.findChildViewById(rootView, id);
      if (roleState == null) {
        break missingId;
      }

      // The root is bound by a cast, not a lookup; if the inflated root is not a ConstraintLayout
      // this throws ClassCastException instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.top_tips;
      ErrorTipsView topTips = ViewBindings.findChildViewById(rootView, id);
      if (topTips == null) {
        break missingId;
      }

      id = R.id.transfer_language_layout;
      LanguageView transferLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLanguageLayout == null) {
        break missingId;
      }

      id = R.id.transfer_state;
      StateIconView transferState = ViewBindings.findChildViewById(rootView, id);
      if (transferState == null) {
        break missingId;
      }

      id = R.id.translate_language_layout;
      LanguageView translateLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateLanguageLayout == null) {
        break missingId;
      }

      id = R.id.tv_fine_record_open;
      ImageView tvFineRecordOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFineRecordOpen == null) {
        break missingId;
      }

      id = R.id.tv_live;
      LottieAnimationView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_no_rec_desc;
      TextView tvNoRecDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_rec_title;
      TextView tvNoRecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.up_list_view;
      RecyclerView upListView = ViewBindings.findChildViewById(rootView, id);
      if (upListView == null) {
        break missingId;
      }

      id = R.id.wave_new_norec;
      WaveNewNomalView2 waveNewNorec = ViewBindings.findChildViewById(rootView, id);
      if (waveNewNorec == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, which
      // gives root and rootLayout the same instance.
      return new ActivityCaptionsRecordingBinding((ConstraintLayout) rootView, baseTitleName,
          callRecordAsrLayout, callRecordingRecBg, clTitle, fontState, groupAsrOpenQuickSet,
          groupTranslateQuickSet, hangupBtn, ivExpand, ivFloat, ivMark, ivResumePause, ivToward,
          layoutBottomControl, layoutControl, layoutSwitch, layoutTitle, liveState, notRecLayout,
          packetLoss, realTimeTransState, recLayout, roleState, rootLayout, topTips,
          transferLanguageLayout, transferState, translateLanguageLayout, tvFineRecordOpen, tvLive,
          tvNoRecDesc, tvNoRecTitle, tvTitle, upListView, waveNewNorec);
    }
    // Reached only through a break; getResourceName turns the stored id into a name of the form
    // package:type/entry, so a missing wave_new_norec gives a message ending in id/wave_new_norec.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind need no throws clause, but callers get this at
    // runtime when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
