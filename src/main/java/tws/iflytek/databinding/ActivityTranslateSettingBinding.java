/*
 * Binds the activity_translate_setting layout resource to typed references for the views it needs.
 * inflate builds the tree from that resource, optionally adds it to a parent, and passes the root
 * to bind. bind searches for each required child by id and either returns a binding holding all of
 * them or throws, naming the first id it could not find. Every field is final and is set once in
 * the constructor, so a binding holds no other state. getRoot returns the same root that was
 * passed to bind.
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
public final class ActivityTranslateSettingBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind stores this same ConstraintLayout both here and in
   * rootView.
   */
  public final ConstraintLayout rootView_;

  public final ConstraintLayout autoNotificationContainerLayout;

  public final ImageView autoNotificationIv;

  public final ConstraintLayout autoNotificationLayout;

  public final TextView autoNotificationTip;

  public final ImageView back;

  public final TextView baseTitleName;

  public final View belowVoiceCloneDivider;

  public final XCheckBox callTranslateAutoNotificationCheckBox;

  public final ConstraintLayout callTranslateAutoNotificationLayout;

  public final XCheckBox f2fVpuEarbudsAutoRecordCheckBox;

  public final ConstraintLayout f2fVpuEarbudsAutoRecordLayout;

  public final ConstraintLayout f2fVpuEarbudsCheckLayout;

  public final ImageView myVoiceCloneMoreIv;

  public final ConstraintLayout offlineLanguageLayout;

  public final ConstraintLayout readLayout;

  public final ConstraintLayout readSpeedLayout;

  public final ImageView readSpeedMoreIv;

  /**
   * Not a child lookup: bind fills this with the root itself, cast to ConstraintLayout, so it is
   * the same object as rootView_.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout testReadLayout;

  public final StatusBarHeightView translateSettingStatusBar;

  public final TextView voiceSpeedStringTv;

  /**
   * Stores each reference as given, with no null or type checks; bind is what guarantees every
   * argument is non-null, so a direct caller has to supply complete views itself.
   */
  public ActivityTranslateSettingBinding(ConstraintLayout rootView_,
      ConstraintLayout autoNotificationContainerLayout,
      ImageView autoNotificationIv, ConstraintLayout autoNotificationLayout,
      TextView autoNotificationTip, ImageView back,
      TextView baseTitleName, View belowVoiceCloneDivider,
      XCheckBox callTranslateAutoNotificationCheckBox,
      ConstraintLayout callTranslateAutoNotificationLayout,
      XCheckBox f2fVpuEarbudsAutoRecordCheckBox,
      ConstraintLayout f2fVpuEarbudsAutoRecordLayout,
      ConstraintLayout f2fVpuEarbudsCheckLayout, ImageView myVoiceCloneMoreIv,
      ConstraintLayout offlineLanguageLayout, ConstraintLayout readLayout,
      ConstraintLayout readSpeedLayout, ImageView readSpeedMoreIv,
      ConstraintLayout rootView, ConstraintLayout testReadLayout,
      StatusBarHeightView translateSettingStatusBar,
      TextView voiceSpeedStringTv) {
    this.rootView_ = rootView_;
    this.autoNotificationContainerLayout = autoNotificationContainerLayout;
    this.autoNotificationIv = autoNotificationIv;
    this.autoNotificationLayout = autoNotificationLayout;
    this.autoNotificationTip = autoNotificationTip;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.belowVoiceCloneDivider = belowVoiceCloneDivider;
    this.callTranslateAutoNotificationCheckBox = callTranslateAutoNotificationCheckBox;
    this.callTranslateAutoNotificationLayout = callTranslateAutoNotificationLayout;
    this.f2fVpuEarbudsAutoRecordCheckBox = f2fVpuEarbudsAutoRecordCheckBox;
    this.f2fVpuEarbudsAutoRecordLayout = f2fVpuEarbudsAutoRecordLayout;
    this.f2fVpuEarbudsCheckLayout = f2fVpuEarbudsCheckLayout;
    this.myVoiceCloneMoreIv = myVoiceCloneMoreIv;
    this.offlineLanguageLayout = offlineLanguageLayout;
    this.readLayout = readLayout;
    this.readSpeedLayout = readSpeedLayout;
    this.readSpeedMoreIv = readSpeedMoreIv;
    this.rootView = rootView;
    this.testReadLayout = testReadLayout;
    this.translateSettingStatusBar = translateSettingStatusBar;
    this.voiceSpeedStringTv = voiceSpeedStringTv;
  }

  /**
   * Satisfies ViewBinding; this is the view that inflate added to the parent when attachToParent
   * was true.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so no parent layout params are generated and the root is left
   * detached; the caller must attach getRoot() itself.
   */
  public static ActivityTranslateSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTranslateSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without attaching. It also makes inflate return the layout's own root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_translate_setting, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same id checks run here as for a tree inflated by any other means.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. Lookups run in alphabetical order of id name, so if
   * both back and voice_speed_string_tv are absent, only back is reported.
   */
  public static ActivityTranslateSettingBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, once the block is left by break, it still names the
      // view just found missing.
      id = R.id.auto_notification_container_layout;
      ConstraintLayout autoNotificationContainerLayout = ViewBindings.findChildViewById(rootView, R.id.auto_notification_container_layout);
      if (autoNotificationContainerLayout == null) {
        break missingId;
      }

      id = R.id.auto_notification_iv;
      ImageView autoNotificationIv = ViewBindings.findChildViewById(rootView, R.id.auto_notification_iv);
      if (autoNotificationIv == null) {
        break missingId;
      }

      id = R.id.auto_notification_layout;
      ConstraintLayout autoNotificationLayout = ViewBindings.findChildViewById(rootView, R.id.auto_notification_layout);
      if (autoNotificationLayout == null) {
        break missingId;
      }

      id = R.id.auto_notification_tip;
      TextView autoNotificationTip = ViewBindings.findChildViewById(rootView, R.id.auto_notification_tip);
      if (autoNotificationTip == null) {
        break missingId;
      }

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

      id = R.id.below_voice_clone_divider;
      View belowVoiceCloneDivider = ViewBindings.findChildViewById(rootView, R.id.below_voice_clone_divider);
      if (belowVoiceCloneDivider == null) {
        break missingId;
      }

      id = R.id.call_translate_auto_notification_check_box;
      XCheckBox callTranslateAutoNotificationCheckBox = ViewBindings.findChildViewById(rootView, R.id.call_translate_auto_notification_check_box);
      if (callTranslateAutoNotificationCheckBox == null) {
        break missingId;
      }

      id = R.id.call_translate_auto_notification_layout;
      ConstraintLayout callTranslateAutoNotificationLayout = ViewBindings.findChildViewById(rootView, R.id.call_translate_auto_notification_layout);
      if (callTranslateAutoNotificationLayout == null) {
        break missingId;
      }

      id = R.id.f2f_vpu_earbuds_auto_record_check_box;
      XCheckBox f2fVpuEarbudsAutoRecordCheckBox = ViewBindings.findChildViewById(rootView, R.id.f2f_vpu_earbuds_auto_record_check_box);
      if (f2fVpuEarbudsAutoRecordCheckBox == null) {
        break missingId;
      }

      id = R.id.f2f_vpu_earbuds_auto_record_layout;
      ConstraintLayout f2fVpuEarbudsAutoRecordLayout = ViewBindings.findChildViewById(rootView, R.id.f2f_vpu_earbuds_auto_record_layout);
      if (f2fVpuEarbudsAutoRecordLayout == null) {
        break missingId;
      }

      id = R.id.f2f_vpu_earbuds_check_layout;
      ConstraintLayout f2fVpuEarbudsCheckLayout = ViewBindings.findChildViewById(rootView, R.id.f2f_vpu_earbuds_check_layout);
      if (f2fVpuEarbudsCheckLayout == null) {
        break missingId;
      }

      id = R.id.my_voice_clone_more_iv;
      ImageView myVoiceCloneMoreIv = ViewBindings.findChildViewById(rootView, R.id.my_voice_clone_more_iv);
      if (myVoiceCloneMoreIv == null) {
        break missingId;
      }

      id = R.id.offline_language_layout;
      ConstraintLayout offlineLanguageLayout = ViewBindings.findChildViewById(rootView, R.id.offline_language_layout);
      if (offlineLanguageLayout == null) {
        break missingId;
      }

      id = R.id.read_layout;
      ConstraintLayout readLayout = ViewBindings.findChildViewById(rootView, R.id.read_layout);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.read_speed_layout;
      ConstraintLayout readSpeedLayout = ViewBindings.findChildViewById(rootView, R.id.read_speed_layout);
      if (readSpeedLayout == null) {
        break missingId;
      }

      id = R.id.read_speed_more_iv;
      ImageView readSpeedMoreIv = ViewBindings.findChildViewById(rootView, R.id.read_speed_more_iv);
      if (readSpeedMoreIv == null) {
        break missingId;
      }

      // The root itself is cast here, in the middle of the lookups, rather than searched for. A
      // root that is not a ConstraintLayout throws ClassCastException at this point, even though
      // the earlier views were all found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.test_read_layout;
      ConstraintLayout testReadLayout = ViewBindings.findChildViewById(rootView, R.id.test_read_layout);
      if (testReadLayout == null) {
        break missingId;
      }

      id = R.id.translate_setting_status_bar;
      StatusBarHeightView translateSettingStatusBar = ViewBindings.findChildViewById(rootView, R.id.translate_setting_status_bar);
      if (translateSettingStatusBar == null) {
        break missingId;
      }

      id = R.id.voice_speed_string_tv;
      TextView voiceSpeedStringTv = ViewBindings.findChildViewById(rootView, R.id.voice_speed_string_tv);
      if (voiceSpeedStringTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, once for rootView_ and
      // once, as rootView1, for rootView.
      return new ActivityTranslateSettingBinding((ConstraintLayout) rootView,
          autoNotificationContainerLayout, autoNotificationIv, autoNotificationLayout,
          autoNotificationTip, back, baseTitleName, belowVoiceCloneDivider,
          callTranslateAutoNotificationCheckBox, callTranslateAutoNotificationLayout,
          f2fVpuEarbudsAutoRecordCheckBox, f2fVpuEarbudsAutoRecordLayout,
          f2fVpuEarbudsCheckLayout, myVoiceCloneMoreIv, offlineLanguageLayout, readLayout,
          readSpeedLayout, readSpeedMoreIv, rootView1, testReadLayout, translateSettingStatusBar,
          voiceSpeedStringTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, so a missing back view gives a message ending in id/back rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate receive either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
