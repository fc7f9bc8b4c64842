/*
 * Binds the views of the mine_layout_fragment layout to typed final fields, one per required view,
 * so callers can reach each view without their own lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order and
 * hands the results to the constructor. If any lookup returns null, bind stops there and throws a
 * NullPointerException naming that id, so an instance exists only when every view was found. The
 * root must be a RelativeLayout, because bind casts it to one.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Instances are immutable holders: each field is final, set once by the constructor, and the class
 * keeps no other state.
 */
public final class MineLayoutFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; when built by bind it is the same object
   * as rootViewLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final LinearLayout devLayout;

  @NonNull
  public final TextView devText;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout cloudCardLayout;

  @NonNull
  public final LinearLayout deviceManagerLayout;

  @NonNull
  public final LinearLayout moreLanguageLayout;

  @NonNull
  public final TextView newMessageIcon;

  @NonNull
  public final ImageView newVersionIcon;

  @NonNull
  public final LinearLayout processKeepAliveLayout;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout rootViewLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout settingAboutUsLayout;

  @NonNull
  public final LinearLayout settingAccountLayout;

  @NonNull
  public final TextView settingAccountText;

  @NonNull
  public final LinearLayout settingAiLayout;

  @NonNull
  public final TextView settingAiText;

  @NonNull
  public final LinearLayout settingCallRecordLayout;

  @NonNull
  public final LinearLayout settingCallStreamingLayout;

  @NonNull
  public final LinearLayout settingClearLayout;

  @NonNull
  public final LinearLayout settingFeedbackLayout;

  @NonNull
  public final LinearLayout settingHotWordLayout;

  /**
   * Holds the view with id setting_permission; settingPermissionLayout below holds a separate id,
   * setting_permission_layout.
   */
  @NonNull
  public final LinearLayout settingPermissionItem;

  @NonNull
  public final LinearLayout settingPermissionLayout;

  @NonNull
  public final FrameLayout settingScanLayout;

  @NonNull
  public final LinearLayout settingTranslationLayout;

  @NonNull
  public final LinearLayout settingUserCommunityLayout;

  @NonNull
  public final LinearLayout settingVoiceMouthLayout;

  @NonNull
  public final LinearLayout settingVoicePrintLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each argument in the field at the same position. Most parameters are LinearLayout or
   * TextView, so swapping two of them still compiles but binds the wrong views; bind passes its
   * lookups in exactly this order.
   */
  public MineLayoutFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clearTv, @NonNull LinearLayout devLayour, @NonNull TextView devTv,
      @NonNull View emptyView, @NonNull LinearLayout llCloudCard,
      @NonNull LinearLayout llDeviceManager, @NonNull LinearLayout moreLanguage,
      @NonNull TextView newMessgaeIcon, @NonNull ImageView newVersionIcon,
      @NonNull LinearLayout processKeepAlive, @NonNull RelativeLayout rootview,
      @NonNull ScrollView scroll, @NonNull LinearLayout settingAboutUs,
      @NonNull LinearLayout settingAccount, @NonNull TextView settingAccountTv,
      @NonNull LinearLayout settingAi, @NonNull TextView settingAiTitle,
      @NonNull LinearLayout settingCallRecord,
      @NonNull LinearLayout settingCallStreaming, @NonNull LinearLayout settingClear,
      @NonNull LinearLayout settingFeedback, @NonNull LinearLayout settingHotWordLayout,
      @NonNull LinearLayout settingPermission,
      @NonNull LinearLayout settingPermissionLayout, @NonNull FrameLayout settingScan,
      @NonNull LinearLayout settingTranslation,
      @NonNull LinearLayout settingUserCommunity,
      @NonNull LinearLayout settingVoiceMouthRpl,
      @NonNull LinearLayout settingVoicePrintLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clearText = clearTv;
    this.devLayout = devLayour;
    this.devText = devTv;
    this.emptyView = emptyView;
    this.cloudCardLayout = llCloudCard;
    this.deviceManagerLayout = llDeviceManager;
    this.moreLanguageLayout = moreLanguage;
    this.newMessageIcon = newMessgaeIcon;
    this.newVersionIcon = newVersionIcon;
    this.processKeepAliveLayout = processKeepAlive;
    // The parameter rootview fills rootViewLayout, separate from rootView above, although bind
    // passes the same view for both.
    this.rootViewLayout = rootview;
    this.scrollView = scroll;
    this.settingAboutUsLayout = settingAboutUs;
    this.settingAccountLayout = settingAccount;
    this.settingAccountText = settingAccountTv;
    this.settingAiLayout = settingAi;
    this.settingAiText = settingAiTitle;
    this.settingCallRecordLayout = settingCallRecord;
    this.settingCallStreamingLayout = settingCallStreaming;
    this.settingClearLayout = settingClear;
    this.settingFeedbackLayout = settingFeedback;
    this.settingHotWordLayout = settingHotWordLayout;
    // The parameter settingPermission goes to settingPermissionItem, not to
    // settingPermissionLayout.
    this.settingPermissionItem = settingPermission;
    this.settingPermissionLayout = settingPermissionLayout;
    this.settingScanLayout = settingScan;
    this.settingTranslationLayout = settingTranslation;
    this.settingUserCommunityLayout = settingUserCommunity;
    this.settingVoiceMouthLayout = settingVoiceMouthRpl;
    this.settingVoicePrintLayout = settingVoicePrintLayout;
    this.titleBarLayout = titleLayout;
    this.titleText = tvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static MineLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then calls addView itself only when attachToParent
   * is true. Passing parent still lets the inflater build the root's layout params from it. The
   * result comes from bind, so a layout that lacks any required view throws here.
   */
  @NonNull
  public static MineLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids, not only one produced by inflate.
   * Each lookup's result is cast to the declared local type, so a view of the wrong class throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static MineLayoutFragmentBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Every failed lookup breaks out of this block, and success returns from inside it, so the
    // code after the block runs only on failure. Because the ids are checked in a fixed order,
    // when several views are missing only the first in that order is reported.
    missingId: {
      id = R.id.clear_tv;
      // ViewBindings.findChildViewById searches only the descendants of rootView and returns null
      // if none has this id.
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.dev_layour;
      LinearLayout devLayout = ViewBindings.findChildViewById(rootView, id);
      if (devLayout == null) {
        break missingId;
      }

      id = R.id.dev_tv;
      TextView devText = ViewBindings.findChildViewById(rootView, id);
      if (devText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_cloud_card;
      LinearLayout cloudCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_device_manager;
      LinearLayout deviceManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceManagerLayout == null) {
        break missingId;
      }

      id = R.id.more_language;
      LinearLayout moreLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageLayout == null) {
        break missingId;
      }

      id = R.id.new_messgae_icon;
      TextView newMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (newMessageIcon == null) {
        break missingId;
      }

      id = R.id.new_version_icon;
      ImageView newVersionIcon = ViewBindings.findChildViewById(rootView, id);
      if (newVersionIcon == null) {
        break missingId;
      }

      id = R.id.process_keep_alive;
      LinearLayout processKeepAliveLayout = ViewBindings.findChildViewById(rootView, id);
      if (processKeepAliveLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search never matches the root
      // itself. A root that is not a RelativeLayout throws ClassCastException here, but only after
      // the ten lookups above have succeeded.
      RelativeLayout rootViewLayout = (RelativeLayout) rootView;

      id = R.id.scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting_about_us;
      LinearLayout settingAboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutUsLayout == null) {
        break missingId;
      }

      id = R.id.setting_account;
      LinearLayout settingAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountLayout == null) {
        break missingId;
      }

      id = R.id.setting_account_tv;
      TextView settingAccountText = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountText == null) {
        break missingId;
      }

      id = R.id.setting_ai;
      LinearLayout settingAiLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAiLayout == null) {
        break missingId;
      }

      id = R.id.setting_ai_title;
      TextView settingAiText = ViewBindings.findChildViewById(rootView, id);
      if (settingAiText == null) {
        break missingId;
      }

      id = R.id.setting_call_record;
      LinearLayout settingCallRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingCallRecordLayout == null) {
        break missingId;
      }

      id = R.id.setting_call_streaming;
      LinearLayout settingCallStreamingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingCallStreamingLayout == null) {
        break missingId;
      }

      id = R.id.setting_clear;
      LinearLayout settingClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingClearLayout == null) {
        break missingId;
      }

      id = R.id.setting_feedback;
      LinearLayout settingFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.setting_hot_word_layout;
      LinearLayout settingHotWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingHotWordLayout == null) {
        break missingId;
      }

      id = R.id.setting_permission;
      LinearLayout settingPermissionItem = ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionItem == null) {
        break missingId;
      }

      id = R.id.setting_permission_layout;
      LinearLayout settingPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionLayout == null) {
        break missingId;
      }

      id = R.id.setting_scan;
      FrameLayout settingScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingScanLayout == null) {
        break missingId;
      }

      id = R.id.setting_translation;
      LinearLayout settingTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingTranslationLayout == null) {
        break missingId;
      }

      id = R.id.setting_user_community;
      LinearLayout settingUserCommunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingUserCommunityLayout == null) {
        break missingId;
      }

      id = R.id.setting_voice_mouth_rpl;
      LinearLayout settingVoiceMouthLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingVoiceMouthLayout == null) {
        break missingId;
      }

      id = R.id.setting_voice_print_layout;
      LinearLayout settingVoicePrintLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingVoicePrintLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root again for the rootView field, so rootView and rootViewLayout end up as one
      // object. The arguments must follow the constructor's order.
      return new MineLayoutFragmentBinding((RelativeLayout) rootView, clearText, devLayout, devText,
          emptyView, cloudCardLayout, deviceManagerLayout, moreLanguageLayout, newMessageIcon,
          newVersionIcon, processKeepAliveLayout, rootViewLayout, scrollView, settingAboutUsLayout,
          settingAccountLayout, settingAccountText, settingAiLayout, settingAiText,
          settingCallRecordLayout, settingCallStreamingLayout, settingClearLayout,
          settingFeedbackLayout, settingHotWordLayout, settingPermissionItem,
          settingPermissionLayout, settingScanLayout, settingTranslationLayout,
          settingUserCommunityLayout, settingVoiceMouthLayout, settingVoicePrintLayout,
          titleBarLayout, titleText);
    }
    // Turns the numeric id left by the break into its full resource name, in the
    // package:type/entry form, for example one ending in id/tv_title when the title text is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract of every field: a binding is never built with a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
