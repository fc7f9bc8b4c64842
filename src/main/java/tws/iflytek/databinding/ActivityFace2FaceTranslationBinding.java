/*
 * Holds typed references to the views of the activity_face_2_face_translation layout, so callers
 * can reach them without their own lookups. A caller gets an instance either from inflate, which
 * inflates that layout and hands its root to bind, or from bind directly on a view tree that is
 * already inflated. bind looks up each required child id in a fixed order and casts each one to
 * its declared type. It then passes all of them, with the root cast to ConstraintLayout, to the
 * constructor. If any id is absent it throws a NullPointerException that names the first missing
 * id, so every view field of a binding returned by bind is non-null.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.ui.view.DeviceButton;
import com.garritia.ui.view.MessageBubbleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.trans.view.TranslationBottomView;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.view.ErrorTipsView;
import tws.iflytek.ui.view.TopLoadingTipView;

/**
 * Implements ViewBinding so generic code can call getRoot; every field is public and final, set
 * once by the constructor and never reassigned.
 */
public final class ActivityFace2FaceTranslationBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; it is the view a caller attaches to a window or
   * a parent.
   */
  public final ConstraintLayout root;

  public final DeviceButton barMe;

  public final MessageBubbleView barMeTips;

  public final DeviceButton barOther;

  public final MessageBubbleView barOtherTips;

  public final DeviceButton barOtherTop;

  public final View bottomButtonBg;

  public final TranslationBottomView bottomView;

  public final StatusBarHeightView clTopBar;

  public final ErrorTipsView f2fErrorTips;

  public final LinearLayout f2fNoNetworkLayout;

  public final LinearLayout f2fNoNetworkVolteLayout;

  public final LinearLayout f2fNoServiceLayout;

  public final TextView f2fNoServiceTv;

  public final ConstraintLayout fullActionBar;

  public final TextView g1ConnectedBanner;

  public final ConstraintLayout g1ConnectionBanner;

  public final TextView g1ConnectionDesc;

  public final ImageView g1ConnectionErrorIcon;

  public final TextView g1ConnectionRetry;

  public final TextView g1ConnectionStatus;

  public final TopLoadingTipView g1SearchingBanner;

  /**
   * A ConstraintLayout Group is not drawn itself but applies visibility changes to the views it
   * references; it is still found by id like any other child.
   */
  public final Group groupSplit;

  public final ImageView ivBack;

  public final ImageView ivSettings;

  public final ImageView ivSplit;

  public final ImageView ivVoice;

  public final View lgBgBottom;

  public final View lgBgTop;

  public final TextView otherTimeTake;

  public final RecyclerView rvMerged;

  public final RecyclerView rvOther;

  public final View rvOtherBg;

  /**
   * Typed as Group, like groupSplit, so visibility set on it passes to the views it references.
   */
  public final Group splitActionBarBg;

  public final View splitLine;

  public final View splitStatusBarBg;

  public final View splitTopBg;

  public final View topBg;

  public final TextView tvCountDown;

  public final TextView tvTitle;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none are
   * null, so a direct call with nulls yields a binding whose fields can be null.
   */
  public ActivityFace2FaceTranslationBinding(ConstraintLayout rootView,
      DeviceButton barMe, MessageBubbleView barMeTips,
      DeviceButton barOther, MessageBubbleView barOtherTips,
      DeviceButton barOtherTop, View bottomButtonBg,
      TranslationBottomView bottomView, StatusBarHeightView clTopBar,
      ErrorTipsView f2fErrorTips, LinearLayout f2fNoNetworkLayout,
      LinearLayout f2fNoNetworkVolteLayout, LinearLayout f2fNoServiceLayout,
      TextView f2fNoServiceTv, ConstraintLayout fullActionBar,
      TextView g1ConnectedBanner, ConstraintLayout g1ConnectionBanner,
      TextView g1ConnectionDesc, ImageView g1ConnectionErrorIcon,
      TextView g1ConnectionRetry, TextView g1ConnectionStatus,
      TopLoadingTipView g1SearchingBanner, Group groupSplit,
      ImageView ivBack, ImageView ivSettings, ImageView ivSplit,
      ImageView ivVoice, View lgBgBottom, View lgBgTop,
      TextView otherTimeTake, RecyclerView rvMerged,
      RecyclerView rvOther, View rvOtherBg, Group splitActionBarBg, View splitLine,
      View splitStatusBarBg, View splitTopBg, View topBg,
      TextView tvCountDown, TextView tvTitle) {
    // root is the only field whose name differs from its parameter (rootView); getRoot returns
    // exactly this object.
    this.root = rootView;
    this.barMe = barMe;
    this.barMeTips = barMeTips;
    this.barOther = barOther;
    this.barOtherTips = barOtherTips;
    this.barOtherTop = barOtherTop;
    this.bottomButtonBg = bottomButtonBg;
    this.bottomView = bottomView;
    this.clTopBar = clTopBar;
    this.f2fErrorTips = f2fErrorTips;
    this.f2fNoNetworkLayout = f2fNoNetworkLayout;
    this.f2fNoNetworkVolteLayout = f2fNoNetworkVolteLayout;
    this.f2fNoServiceLayout = f2fNoServiceLayout;
    this.f2fNoServiceTv = f2fNoServiceTv;
    this.fullActionBar = fullActionBar;
    this.g1ConnectedBanner = g1ConnectedBanner;
    this.g1ConnectionBanner = g1ConnectionBanner;
    this.g1ConnectionDesc = g1ConnectionDesc;
    this.g1ConnectionErrorIcon = g1ConnectionErrorIcon;
    this.g1ConnectionRetry = g1ConnectionRetry;
    this.g1ConnectionStatus = g1ConnectionStatus;
    this.g1SearchingBanner = g1SearchingBanner;
    this.groupSplit = groupSplit;
    this.ivBack = ivBack;
    this.ivSettings = ivSettings;
    this.ivSplit = ivSplit;
    this.ivVoice = ivVoice;
    this.lgBgBottom = lgBgBottom;
    this.lgBgTop = lgBgTop;
    this.otherTimeTake = otherTimeTake;
    this.rvMerged = rvMerged;
    this.rvOther = rvOther;
    this.rvOtherBg = rvOtherBg;
    this.splitActionBarBg = splitActionBarBg;
    this.splitLine = splitLine;
    this.splitStatusBarBg = splitStatusBarBg;
    this.splitTopBg = splitTopBg;
    this.topBg = topBg;
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no parent-derived
   * LayoutParams; the caller must attach getRoot itself.
   */
  public static ActivityFace2FaceTranslationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, otherwise parent.addView throws
   * NullPointerException.
   */
  public static ActivityFace2FaceTranslationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is always false here, so the inflater can build
    // LayoutParams for the root that suit the parent's type; attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_face_2_face_translation, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so if a required id is missing the exception is thrown after
      // the view has already been added to the parent.
      parent.addView(root);
    }
    // A NullPointerException or ClassCastException from bind propagates to the caller of inflate.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere; the lookups search
   * only below rootView, and rootView itself must be a ConstraintLayout or the cast before
   * construction throws ClassCastException.
   */
  public static ActivityFace2FaceTranslationBinding bind(View rootView) {
    // Holds the id being looked up; it is assigned before each lookup, so when the block is left
    // early it still names the id that failed.
    int id;
    // Each lookup leaves this labeled block on its first null result, skipping the constructor and
    // falling through to the throw; a successful run returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.bar_me;
      // A view found under this id but of another class fails the cast with ClassCastException
      // rather than the missing-view error.
      DeviceButton barMe = (DeviceButton) ViewBindings.findChildViewById(rootView, id);
      if (barMe == null) {
        break missingId;
      }

      id = R.id.bar_me_tips;
      MessageBubbleView barMeTips = (MessageBubbleView) ViewBindings.findChildViewById(rootView, id);
      if (barMeTips == null) {
        break missingId;
      }

      id = R.id.bar_other;
      DeviceButton barOther = (DeviceButton) ViewBindings.findChildViewById(rootView, id);
      if (barOther == null) {
        break missingId;
      }

      id = R.id.bar_other_tips;
      MessageBubbleView barOtherTips = (MessageBubbleView) ViewBindings.findChildViewById(rootView, id);
      if (barOtherTips == null) {
        break missingId;
      }

      id = R.id.bar_other_top;
      DeviceButton barOtherTop = (DeviceButton) ViewBindings.findChildViewById(rootView, id);
      if (barOtherTop == null) {
        break missingId;
      }

      id = R.id.bottom_button_bg;
      // Declared as plain View, so there is no cast and any view class under this id is accepted.
      View bottomButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonBg == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      TranslationBottomView bottomView = (TranslationBottomView) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      StatusBarHeightView clTopBar = (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.f2f_error_tips;
      ErrorTipsView f2fErrorTips = (ErrorTipsView) ViewBindings.findChildViewById(rootView, id);
      if (f2fErrorTips == null) {
        break missingId;
      }

      id = R.id.f2f_no_network_layout;
      LinearLayout f2fNoNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (f2fNoNetworkLayout == null) {
        break missingId;
      }

      id = R.id.f2f_no_network_volte_layout;
      LinearLayout f2fNoNetworkVolteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (f2fNoNetworkVolteLayout == null) {
        break missingId;
      }

      id = R.id.f2f_no_service_layout;
      LinearLayout f2fNoServiceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (f2fNoServiceLayout == null) {
        break missingId;
      }

      id = R.id.f2f_no_service_tv;
      TextView f2fNoServiceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (f2fNoServiceTv == null) {
        break missingId;
      }

      id = R.id.full_action_bar;
      ConstraintLayout fullActionBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullActionBar == null) {
        break missingId;
      }

      id = R.id.g1_connected_banner;
      TextView g1ConnectedBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectedBanner == null) {
        break missingId;
      }

      id = R.id.g1_connection_banner;
      ConstraintLayout g1ConnectionBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectionBanner == null) {
        break missingId;
      }

      id = R.id.g1_connection_desc;
      TextView g1ConnectionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectionDesc == null) {
        break missingId;
      }

      id = R.id.g1_connection_error_icon;
      ImageView g1ConnectionErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectionErrorIcon == null) {
        break missingId;
      }

      id = R.id.g1_connection_retry;
      TextView g1ConnectionRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectionRetry == null) {
        break missingId;
      }

      id = R.id.g1_connection_status;
      TextView g1ConnectionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (g1ConnectionStatus == null) {
        break missingId;
      }

      id = R.id.g1_searching_banner;
      TopLoadingTipView g1SearchingBanner = (TopLoadingTipView) ViewBindings.findChildViewById(rootView, id);
      if (g1SearchingBanner == null) {
        break missingId;
      }

      id = R.id.group_split;
      // A Group is itself a View in the tree, so the same child lookup finds it.
      Group groupSplit = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSplit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_split;
      ImageView ivSplit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSplit == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.lg_bg_bottom;
      View lgBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (lgBgBottom == null) {
        break missingId;
      }

      id = R.id.lg_bg_top;
      View lgBgTop = ViewBindings.findChildViewById(rootView, id);
      if (lgBgTop == null) {
        break missingId;
      }

      id = R.id.other_time_take;
      TextView otherTimeTake = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherTimeTake == null) {
        break missingId;
      }

      id = R.id.rv_merged;
      // Both RecyclerViews are only found and stored here; no adapter or layout manager is set by
      // this class.
      RecyclerView rvMerged = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMerged == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView rvOther = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.rv_other_bg;
      View rvOtherBg = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherBg == null) {
        break missingId;
      }

      id = R.id.split_action_bar_bg;
      Group splitActionBarBg = (Group) ViewBindings.findChildViewById(rootView, id);
      if (splitActionBarBg == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.split_status_bar_bg;
      View splitStatusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (splitStatusBarBg == null) {
        break missingId;
      }

      id = R.id.split_top_bg;
      View splitTopBg = ViewBindings.findChildViewById(rootView, id);
      if (splitTopBg == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Last required id; when several are missing, the first in this order is reported, e.g. if
      // both bar_me_tips and tv_title are absent the error names bar_me_tips.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root cast to ConstraintLayout
      // happens here, after all the child lookups.
      return new ActivityFace2FaceTranslationBinding((ConstraintLayout) rootView, barMe, barMeTips,
          barOther, barOtherTips, barOtherTop, bottomButtonBg, bottomView, clTopBar, f2fErrorTips,
          f2fNoNetworkLayout, f2fNoNetworkVolteLayout, f2fNoServiceLayout, f2fNoServiceTv,
          fullActionBar, g1ConnectedBanner, g1ConnectionBanner, g1ConnectionDesc,
          g1ConnectionErrorIcon, g1ConnectionRetry, g1ConnectionStatus, g1SearchingBanner, groupSplit,
          ivBack, ivSettings, ivSplit, ivVoice, lgBgBottom, lgBgTop, otherTimeTake, rvMerged, rvOther,
          rvOtherBg, splitActionBarBg, splitLine, splitStatusBarBg, splitTopBg, topBg, tvCountDown, tvTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, reporting only the first id not found
    // even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
