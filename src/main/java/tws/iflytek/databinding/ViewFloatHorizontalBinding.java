/*
 * Binds the 28 views of a horizontal floating panel whose root is a LinearLayout; the view IDs
 * fall into choose, normal, offline and trans groups. inflate creates the layout with its own
 * root, may add it to a parent, and passes that root to bind. bind looks up each child ID in a
 * fixed order and throws with the resource name of the first one absent. When all are found, it
 * casts the root and hands every view to the constructor in that same order.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.captions.view.AutoScrollTextView;

public final class ViewFloatHorizontalBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout by the cast in bind, so binding a root of any other class fails.
   */
  public final LinearLayout rootView;

  public final LinearLayout floatViewChooseBack;

  public final LinearLayout floatViewChooseCaptions;

  public final LinearLayout floatViewChooseDialog;

  public final LinearLayout floatViewChooseLayout;

  public final LinearLayout floatViewChooseMic;

  /**
   * The only TextView in the choose group; the other choose views are LinearLayouts.
   */
  public final TextView floatViewChooseMicTv;

  public final LinearLayout floatViewNomalOnline;

  public final ImageView floatViewNormalClose;

  public final LinearLayout floatViewNormalDialogTransLayout;

  /**
   * Like floatViewNormalUpTxt, this uses the app's AutoScrollTextView, so the layout must declare
   * that class under this ID for bind to succeed.
   */
  public final AutoScrollTextView floatViewNormalDownTxt;

  public final TextView floatViewNormalLanguage;

  public final FrameLayout floatViewNormalLayout;

  /**
   * A Lottie animation view, as is floatViewNormalStop; a plain ImageView under either ID fails
   * bind's cast.
   */
  public final LottieAnimationView floatViewNormalLoading;

  public final LinearLayout floatViewNormalLoadingLayout;

  public final ImageView floatViewNormalRecordingIcon;

  public final LinearLayout floatViewNormalRecordingLayout;

  public final TextView floatViewNormalRecordingTime;

  public final ImageView floatViewNormalStart;

  public final TextView floatViewNormalStartTip;

  public final LottieAnimationView floatViewNormalStop;

  public final AutoScrollTextView floatViewNormalUpTxt;

  /**
   * The offline views start here; floatViewOfflineLayout and floatViewOfflineLayoutMain are
   * separate IDs, and bind requires both.
   */
  public final LinearLayout floatViewOfflineLayout;

  public final LinearLayout floatViewOfflineLayoutMain;

  public final ImageView floatViewOfflineMic;

  public final ImageView floatViewOfflineStop;

  public final TextView floatViewOfflineTime;

  public final TextView floatViewOfflineTip;

  public final TextView floatViewTransTip;

  /**
   * The parameters follow the same order as the field declarations and the lookups in bind, which
   * is alphabetical by resource name. Keep all three in step when adding a view: neighbouring
   * parameters share types, so a swap would still compile.
   */
  public ViewFloatHorizontalBinding(LinearLayout rootView,
      LinearLayout floatViewChooseBack, LinearLayout floatViewChooseCaptions,
      LinearLayout floatViewChooseDialog, LinearLayout floatViewChooseLayout,
      LinearLayout floatViewChooseMic, TextView floatViewChooseMicTv,
      LinearLayout floatViewNomalOnline, ImageView floatViewNormalClose,
      LinearLayout floatViewNormalDialogTransLayout,
      AutoScrollTextView floatViewNormalDownTxt, TextView floatViewNormalLanguage,
      FrameLayout floatViewNormalLayout,
      LottieAnimationView floatViewNormalLoading,
      LinearLayout floatViewNormalLoadingLayout,
      ImageView floatViewNormalRecordingIcon,
      LinearLayout floatViewNormalRecordingLayout,
      TextView floatViewNormalRecordingTime, ImageView floatViewNormalStart,
      TextView floatViewNormalStartTip, LottieAnimationView floatViewNormalStop,
      AutoScrollTextView floatViewNormalUpTxt,
      LinearLayout floatViewOfflineLayout,
      LinearLayout floatViewOfflineLayoutMain, ImageView floatViewOfflineMic,
      ImageView floatViewOfflineStop, TextView floatViewOfflineTime,
      TextView floatViewOfflineTip, TextView floatViewTransTip) {
    this.rootView = rootView;
    this.floatViewChooseBack = floatViewChooseBack;
    this.floatViewChooseCaptions = floatViewChooseCaptions;
    this.floatViewChooseDialog = floatViewChooseDialog;
    this.floatViewChooseLayout = floatViewChooseLayout;
    this.floatViewChooseMic = floatViewChooseMic;
    this.floatViewChooseMicTv = floatViewChooseMicTv;
    this.floatViewNomalOnline = floatViewNomalOnline;
    this.floatViewNormalClose = floatViewNormalClose;
    this.floatViewNormalDialogTransLayout = floatViewNormalDialogTransLayout;
    this.floatViewNormalDownTxt = floatViewNormalDownTxt;
    this.floatViewNormalLanguage = floatViewNormalLanguage;
    this.floatViewNormalLayout = floatViewNormalLayout;
    this.floatViewNormalLoading = floatViewNormalLoading;
    this.floatViewNormalLoadingLayout = floatViewNormalLoadingLayout;
    this.floatViewNormalRecordingIcon = floatViewNormalRecordingIcon;
    this.floatViewNormalRecordingLayout = floatViewNormalRecordingLayout;
    this.floatViewNormalRecordingTime = floatViewNormalRecordingTime;
    this.floatViewNormalStart = floatViewNormalStart;
    this.floatViewNormalStartTip = floatViewNormalStartTip;
    this.floatViewNormalStop = floatViewNormalStop;
    this.floatViewNormalUpTxt = floatViewNormalUpTxt;
    this.floatViewOfflineLayout = floatViewOfflineLayout;
    this.floatViewOfflineLayoutMain = floatViewOfflineLayoutMain;
    this.floatViewOfflineMic = floatViewOfflineMic;
    this.floatViewOfflineStop = floatViewOfflineStop;
    this.floatViewOfflineTime = floatViewOfflineTime;
    this.floatViewOfflineTip = floatViewOfflineTip;
    this.floatViewTransTip = floatViewTransTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes from the XML are not turned into
   * layout params.
   */
  public static ViewFloatHorizontalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewFloatHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent build the root's layout params. The returned
    // View stays the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.view_float_horizontal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  public static ViewFloatHorizontalBinding bind(View rootView) {
    int id;
    // Each step records its ID in id before the null check, so the first absent view breaks out
    // with id still naming it and no later lookup runs. For example, if only
    // float_view_normal_start is missing, the lookups stop at the 18th ID and the message ends in
    // "id/float_view_normal_start".
    missingId: {
      id = R.id.float_view_choose_back;
      // findChildViewById searches the root's children and never matches the root itself. It
      // returns null when rootView is not a ViewGroup, so a non-group root fails here as a missing
      // view. A view of another class under this ID throws ClassCastException.
      LinearLayout floatViewChooseBack = ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseBack == null) {
        break missingId;
      }

      id = R.id.float_view_choose_captions;
      LinearLayout floatViewChooseCaptions = ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseCaptions == null) {
        break missingId;
      }

      id = R.id.float_view_choose_dialog;
      LinearLayout floatViewChooseDialog = ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseDialog == null) {
        break missingId;
      }

      id = R.id.float_view_choose_layout;
      LinearLayout floatViewChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseLayout == null) {
        break missingId;
      }

      id = R.id.float_view_choose_mic;
      LinearLayout floatViewChooseMic = ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseMic == null) {
        break missingId;
      }

      id = R.id.float_view_choose_mic_tv;
      TextView floatViewChooseMicTv = ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseMicTv == null) {
        break missingId;
      }

      id = R.id.float_view_nomal_online;
      LinearLayout floatViewNomalOnline = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNomalOnline == null) {
        break missingId;
      }

      id = R.id.float_view_normal_close;
      ImageView floatViewNormalClose = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalClose == null) {
        break missingId;
      }

      id = R.id.float_view_normal_dialog_trans_layout;
      LinearLayout floatViewNormalDialogTransLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalDialogTransLayout == null) {
        break missingId;
      }

      id = R.id.float_view_normal_down_txt;
      // The first of two AutoScrollTextView lookups; the second is float_view_normal_up_txt at the
      // end of the normal group.
      AutoScrollTextView floatViewNormalDownTxt = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalDownTxt == null) {
        break missingId;
      }

      id = R.id.float_view_normal_language;
      TextView floatViewNormalLanguage = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalLanguage == null) {
        break missingId;
      }

      id = R.id.float_view_normal_layout;
      FrameLayout floatViewNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalLayout == null) {
        break missingId;
      }

      id = R.id.float_view_normal_loading;
      // The first of two Lottie lookups; the second is float_view_normal_stop.
      LottieAnimationView floatViewNormalLoading = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalLoading == null) {
        break missingId;
      }

      id = R.id.float_view_normal_loading_layout;
      LinearLayout floatViewNormalLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalLoadingLayout == null) {
        break missingId;
      }

      id = R.id.float_view_normal_recording_icon;
      ImageView floatViewNormalRecordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalRecordingIcon == null) {
        break missingId;
      }

      id = R.id.float_view_normal_recording_layout;
      LinearLayout floatViewNormalRecordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalRecordingLayout == null) {
        break missingId;
      }

      id = R.id.float_view_normal_recording_time;
      TextView floatViewNormalRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalRecordingTime == null) {
        break missingId;
      }

      id = R.id.float_view_normal_start;
      ImageView floatViewNormalStart = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalStart == null) {
        break missingId;
      }

      id = R.id.float_view_normal_start_tip;
      TextView floatViewNormalStartTip = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalStartTip == null) {
        break missingId;
      }

      id = R.id.float_view_normal_stop;
      LottieAnimationView floatViewNormalStop = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalStop == null) {
        break missingId;
      }

      id = R.id.float_view_normal_up_txt;
      AutoScrollTextView floatViewNormalUpTxt = ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalUpTxt == null) {
        break missingId;
      }

      // The six offline IDs follow, and every one must be present for bind to return a binding.
      id = R.id.float_view_offline_layout;
      LinearLayout floatViewOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineLayout == null) {
        break missingId;
      }

      id = R.id.float_view_offline_layout_main;
      LinearLayout floatViewOfflineLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineLayoutMain == null) {
        break missingId;
      }

      id = R.id.float_view_offline_mic;
      ImageView floatViewOfflineMic = ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineMic == null) {
        break missingId;
      }

      id = R.id.float_view_offline_stop;
      ImageView floatViewOfflineStop = ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineStop == null) {
        break missingId;
      }

      id = R.id.float_view_offline_time;
      TextView floatViewOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineTime == null) {
        break missingId;
      }

      id = R.id.float_view_offline_tip;
      TextView floatViewOfflineTip = ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineTip == null) {
        break missingId;
      }

      // The last lookup; only after it succeeds is the root cast and the binding built.
      id = R.id.float_view_trans_tip;
      TextView floatViewTransTip = ViewBindings.findChildViewById(rootView, id);
      if (floatViewTransTip == null) {
        break missingId;
      }

      // The cast runs only after all 28 children were found. A FrameLayout root holding every ID
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new ViewFloatHorizontalBinding((LinearLayout) rootView, floatViewChooseBack,
          floatViewChooseCaptions, floatViewChooseDialog, floatViewChooseLayout, floatViewChooseMic,
          floatViewChooseMicTv, floatViewNomalOnline, floatViewNormalClose,
          floatViewNormalDialogTransLayout, floatViewNormalDownTxt, floatViewNormalLanguage,
          floatViewNormalLayout, floatViewNormalLoading, floatViewNormalLoadingLayout,
          floatViewNormalRecordingIcon, floatViewNormalRecordingLayout, floatViewNormalRecordingTime,
          floatViewNormalStart, floatViewNormalStartTip, floatViewNormalStop,
          floatViewNormalUpTxt, floatViewOfflineLayout, floatViewOfflineLayoutMain,
          floatViewOfflineMic, floatViewOfflineStop, floatViewOfflineTime, floatViewOfflineTip,
          floatViewTransTip);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its package:id/entry
    // form, so the message names the XML ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
