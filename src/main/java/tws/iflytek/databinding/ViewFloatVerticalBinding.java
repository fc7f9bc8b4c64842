/*
 * Holds typed references to the views of the view_float_vertical layout, so callers can reach each
 * child without their own lookups. Both inflate methods build the layout from resources and pass
 * its root to bind. bind finds every required child by id under that root, casts it to its widget
 * type, and hands them all to the constructor. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException naming its resource, so bind returns a binding only when every
 * listed view exists. The root LinearLayout is stored twice, as rootLayout and mainRootLayout, and
 * getRoot returns rootLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.captions.view.AutoScrollTextView;

public final class ViewFloatVerticalBinding implements ViewBinding {
  /**
   * The root passed to bind and the value getRoot returns; when built by bind it is the same
   * object as mainRootLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView chooseBackImage;

  @NonNull
  public final LinearLayout chooseCaptionsLayout;

  @NonNull
  public final LinearLayout chooseDialogLayout;

  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final LinearLayout chooseMicLayout;

  @NonNull
  public final TextView chooseMicText;

  @NonNull
  public final LinearLayout normalOnlineLayout;

  @NonNull
  public final ImageView normalCloseImage;

  @NonNull
  public final LinearLayout normalDialogTransLayout;

  /**
   * Typed as the project's AutoScrollTextView, so the view with this id in the layout must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AutoScrollTextView normalDownText;

  @NonNull
  public final TextView normalLanguageText;

  @NonNull
  public final FrameLayout normalLayoutFrame;

  /**
   * Lottie animation view; like normalStopAnimation and offlineStopAnimation, its id must name a
   * LottieAnimationView in the layout for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView normalLoadingAnimation;

  @NonNull
  public final LinearLayout normalLoadingLayout;

  @NonNull
  public final ImageView normalRecordingIcon;

  @NonNull
  public final LinearLayout normalRecordingLayout;

  @NonNull
  public final TextView normalRecordingTime;

  @NonNull
  public final ImageView normalStartImage;

  @NonNull
  public final TextView normalStartTipText;

  @NonNull
  public final LottieAnimationView normalStopAnimation;

  /**
   * Same widget type as normalDownText, bound from a separate id.
   */
  @NonNull
  public final AutoScrollTextView normalUpText;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final LinearLayout offlineLayoutMain;

  @NonNull
  public final ImageView offlineMicImage;

  @NonNull
  public final LottieAnimationView offlineStopAnimation;

  @NonNull
  public final TextView offlineTimeText;

  @NonNull
  public final TextView offlineTipText;

  @NonNull
  public final TextView transTipText;

  @NonNull
  public final LinearLayout fontAdjustLayout;

  @NonNull
  public final ImageView markImage;

  /**
   * markLayout and micLayout are the only RelativeLayout fields, so their layout ids must resolve
   * to RelativeLayout views.
   */
  @NonNull
  public final RelativeLayout markLayout;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final RelativeLayout micLayout;

  @NonNull
  public final ImageView pullChangeImage;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it aliases rootLayout.
   */
  @NonNull
  public final LinearLayout mainRootLayout;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textMinText;

  /**
   * Stores each argument unchanged in the matching field. Arguments are positional and many
   * neighbours share a type, such as the runs of LinearLayout and TextView, so a swapped argument
   * in bind would still compile and silently bind the wrong view.
   */
  public ViewFloatVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatViewChooseBack, @NonNull LinearLayout floatViewChooseCaptions,
      @NonNull LinearLayout floatViewChooseDialog, @NonNull LinearLayout floatViewChooseLayout,
      @NonNull LinearLayout floatViewChooseMic, @NonNull TextView floatViewChooseMicTv,
      @NonNull LinearLayout floatViewNomalOnline, @NonNull ImageView floatViewNormalClose,
      @NonNull LinearLayout floatViewNormalDialogTransLayout,
      @NonNull AutoScrollTextView floatViewNormalDownTxt, @NonNull TextView floatViewNormalLanguage,
      @NonNull FrameLayout floatViewNormalLayout,
      @NonNull LottieAnimationView floatViewNormalLoading,
      @NonNull LinearLayout floatViewNormalLoadingLayout,
      @NonNull ImageView floatViewNormalRecordingIcon,
      @NonNull LinearLayout floatViewNormalRecordingLayout,
      @NonNull TextView floatViewNormalRecordingTime, @NonNull ImageView floatViewNormalStart,
      @NonNull TextView floatViewNormalStartTip, @NonNull LottieAnimationView floatViewNormalStop,
      @NonNull AutoScrollTextView floatViewNormalUpTxt, @NonNull LinearLayout floatViewOfflineLayout,
      @NonNull LinearLayout floatViewOfflineLayoutMain, @NonNull ImageView floatViewOfflineMic,
      @NonNull LottieAnimationView floatViewOfflineStop, @NonNull TextView floatViewOfflineTime,
      @NonNull TextView floatViewOfflineTip, @NonNull TextView floatViewTransTip,
      @NonNull LinearLayout llFontAdjust, @NonNull ImageView mark,
      @NonNull RelativeLayout markLayout, @NonNull ImageView mic,
      @NonNull RelativeLayout micLayout, @NonNull ImageView pullChange,
      @NonNull LinearLayout rootview, @NonNull TextView textMax, @NonNull TextView textMin) {
    this.rootLayout = rootView;
    this.chooseBackImage = floatViewChooseBack;
    this.chooseCaptionsLayout = floatViewChooseCaptions;
    this.chooseDialogLayout = floatViewChooseDialog;
    this.chooseLayout = floatViewChooseLayout;
    this.chooseMicLayout = floatViewChooseMic;
    this.chooseMicText = floatViewChooseMicTv;
    this.normalOnlineLayout = floatViewNomalOnline;
    this.normalCloseImage = floatViewNormalClose;
    this.normalDialogTransLayout = floatViewNormalDialogTransLayout;
    this.normalDownText = floatViewNormalDownTxt;
    this.normalLanguageText = floatViewNormalLanguage;
    this.normalLayoutFrame = floatViewNormalLayout;
    this.normalLoadingAnimation = floatViewNormalLoading;
    this.normalLoadingLayout = floatViewNormalLoadingLayout;
    this.normalRecordingIcon = floatViewNormalRecordingIcon;
    this.normalRecordingLayout = floatViewNormalRecordingLayout;
    this.normalRecordingTime = floatViewNormalRecordingTime;
    this.normalStartImage = floatViewNormalStart;
    this.normalStartTipText = floatViewNormalStartTip;
    this.normalStopAnimation = floatViewNormalStop;
    this.normalUpText = floatViewNormalUpTxt;
    this.offlineLayout = floatViewOfflineLayout;
    this.offlineLayoutMain = floatViewOfflineLayoutMain;
    this.offlineMicImage = floatViewOfflineMic;
    this.offlineStopAnimation = floatViewOfflineStop;
    this.offlineTimeText = floatViewOfflineTime;
    this.offlineTipText = floatViewOfflineTip;
    this.transTipText = floatViewTransTip;
    this.fontAdjustLayout = llFontAdjust;
    this.markImage = mark;
    this.markLayout = markLayout;
    this.micImage = mic;
    this.micLayout = micLayout;
    this.pullChangeImage = pullChange;
    // rootview here and rootView above differ only in case; from bind they are the same root
    // object.
    this.mainRootLayout = rootview;
    this.textMax = textMax;
    this.textMinText = textMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewFloatVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent can still supply
    // layout params for the root while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.view_float_vertical, parent, false);
    // attachToParent true needs a non-null parent; with the null parent of the one-argument
    // overload and true here, addView would be called on null and throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the same bind step resolves the children, so both inflate paths fail the
    // same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static ViewFloatVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: any null lookup breaks out to the error path after the block, and reaching
    // the return inside means every view was found.
    missingId: {
      id = R.id.float_view_choose_back;
      // findChildViewById searches under the root by id; a view found with another widget type
      // makes this cast throw ClassCastException rather than take the missing-view path.
      ImageView floatViewChooseBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseBack == null) {
        break missingId;
      }

      id = R.id.float_view_choose_captions;
      // Lookups run in a fixed order, and the first id that fails is the one reported; later ids
      // are never checked in that call.
      LinearLayout floatViewChooseCaptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseCaptions == null) {
        break missingId;
      }

      id = R.id.float_view_choose_dialog;
      LinearLayout floatViewChooseDialog = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseDialog == null) {
        break missingId;
      }

      id = R.id.float_view_choose_layout;
      LinearLayout floatViewChooseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseLayout == null) {
        break missingId;
      }

      id = R.id.float_view_choose_mic;
      LinearLayout floatViewChooseMic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseMic == null) {
        break missingId;
      }

      id = R.id.float_view_choose_mic_tv;
      TextView floatViewChooseMicTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewChooseMicTv == null) {
        break missingId;
      }

      id = R.id.float_view_nomal_online;
      LinearLayout floatViewNomalOnline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNomalOnline == null) {
        break missingId;
      }

      id = R.id.float_view_normal_close;
      ImageView floatViewNormalClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalClose == null) {
        break missingId;
      }

      id = R.id.float_view_normal_dialog_trans_layout;
      LinearLayout floatViewNormalDialogTransLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalDialogTransLayout == null) {
        break missingId;
      }

      id = R.id.float_view_normal_down_txt;
      // The cast to AutoScrollTextView, not the lookup, is what would fail if the layout used a
      // plain TextView under this id.
      AutoScrollTextView floatViewNormalDownTxt = (AutoScrollTextView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalDownTxt == null) {
        break missingId;
      }

      id = R.id.float_view_normal_language;
      TextView floatViewNormalLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalLanguage == null) {
        break missingId;
      }

      id = R.id.float_view_normal_layout;
      FrameLayout floatViewNormalLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalLayout == null) {
        break missingId;
      }

      id = R.id.float_view_normal_loading;
      // A LottieAnimationView lookup; the stop animations at float_view_normal_stop and
      // float_view_offline_stop follow the same rule.
      LottieAnimationView floatViewNormalLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalLoading == null) {
        break missingId;
      }

      id = R.id.float_view_normal_loading_layout;
      LinearLayout floatViewNormalLoadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalLoadingLayout == null) {
        break missingId;
      }

      id = R.id.float_view_normal_recording_icon;
      ImageView floatViewNormalRecordingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalRecordingIcon == null) {
        break missingId;
      }

      id = R.id.float_view_normal_recording_layout;
      LinearLayout floatViewNormalRecordingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalRecordingLayout == null) {
        break missingId;
      }

      id = R.id.float_view_normal_recording_time;
      TextView floatViewNormalRecordingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalRecordingTime == null) {
        break missingId;
      }

      id = R.id.float_view_normal_start;
      ImageView floatViewNormalStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalStart == null) {
        break missingId;
      }

      id = R.id.float_view_normal_start_tip;
      TextView floatViewNormalStartTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalStartTip == null) {
        break missingId;
      }

      id = R.id.float_view_normal_stop;
      LottieAnimationView floatViewNormalStop = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalStop == null) {
        break missingId;
      }

      id = R.id.float_view_normal_up_txt;
      AutoScrollTextView floatViewNormalUpTxt = (AutoScrollTextView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewNormalUpTxt == null) {
        break missingId;
      }

      id = R.id.float_view_offline_layout;
      LinearLayout floatViewOfflineLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineLayout == null) {
        break missingId;
      }

      id = R.id.float_view_offline_layout_main;
      LinearLayout floatViewOfflineLayoutMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineLayoutMain == null) {
        break missingId;
      }

      id = R.id.float_view_offline_mic;
      ImageView floatViewOfflineMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineMic == null) {
        break missingId;
      }

      id = R.id.float_view_offline_stop;
      LottieAnimationView floatViewOfflineStop = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineStop == null) {
        break missingId;
      }

      id = R.id.float_view_offline_time;
      TextView floatViewOfflineTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineTime == null) {
        break missingId;
      }

      id = R.id.float_view_offline_tip;
      TextView floatViewOfflineTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewOfflineTip == null) {
        break missingId;
      }

      id = R.id.float_view_trans_tip;
      TextView floatViewTransTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatViewTransTip == null) {
        break missingId;
      }

      id = R.id.ll_font_adjust;
      LinearLayout llFontAdjust = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFontAdjust == null) {
        break missingId;
      }

      id = R.id.mark;
      // mark and mic are bound as ImageView, while mark_layout and mic_layout that follow are
      // bound as RelativeLayout, each by its own id.
      ImageView mark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.mark_layout;
      RelativeLayout markLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (markLayout == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      RelativeLayout micLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.pull_change;
      ImageView pullChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pullChange == null) {
        break missingId;
      }

      // The root fills the rootview slot with no lookup, so it can never be the reported missing
      // id; the cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.text_max;
      // The last two lookups come after the root cast, so a missing text_max or text_min is still
      // reported by name.
      TextView textMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMax == null) {
        break missingId;
      }

      id = R.id.text_min;
      TextView textMin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameters exactly; the first argument and rootview
      // are the same root view.
      return new ViewFloatVerticalBinding((LinearLayout) rootView, floatViewChooseBack,
          floatViewChooseCaptions, floatViewChooseDialog, floatViewChooseLayout,
          floatViewChooseMic, floatViewChooseMicTv, floatViewNomalOnline, floatViewNormalClose,
          floatViewNormalDialogTransLayout, floatViewNormalDownTxt, floatViewNormalLanguage,
          floatViewNormalLayout, floatViewNormalLoading, floatViewNormalLoadingLayout,
          floatViewNormalRecordingIcon, floatViewNormalRecordingLayout, floatViewNormalRecordingTime,
          floatViewNormalStart, floatViewNormalStartTip, floatViewNormalStop, floatViewNormalUpTxt,
          floatViewOfflineLayout, floatViewOfflineLayoutMain, floatViewOfflineMic,
          floatViewOfflineStop, floatViewOfflineTime, floatViewOfflineTip, floatViewTransTip,
          llFontAdjust, mark, markLayout, mic, micLayout, pullChange, rootview, textMax, textMin);
    }
    // Reached only through a break, so id holds the last id assigned, the one whose lookup
    // returned null; for example, if float_view_choose_back is found but
    // float_view_choose_captions is not, id is float_view_choose_captions and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with every field set
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
