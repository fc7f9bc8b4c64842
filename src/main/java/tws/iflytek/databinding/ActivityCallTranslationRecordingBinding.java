/*
 * Binds the call translation recording layout, whose root is a LinearLayout, into typed final
 * fields. inflate inflates R.layout.activity_call_translation_recording unattached, optionally
 * adds it to a parent, then calls bind. bind looks up eleven required children by id and passes
 * them to the constructor, with the root cast again as rootLayout. Any absent child ends binding
 * with a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.trans.view.TranslationBottomView;
import tws.iflytek.ui.view.ErrorTipsView;

/**
 * All fields are final and assigned once, so a binding always refers to the views of one inflated
 * hierarchy.
 */
public final class ActivityCallTranslationRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final TranslationBottomView bottomControl;

  /**
   * Bound to R.id.call_trans_no_network_layout; the field and id names differ.
   */
  @NonNull
  public final LinearLayout vellaLixNoNetworkLayout;

  @NonNull
  public final FrameLayout controlBg;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlKeyboard;

  /**
   * Same object as rootView, because bind supplies the root for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvRecycleView;

  @NonNull
  public final ErrorTipsView topTips;

  /**
   * Stores the views without null checks; the parameter rootview feeds rootLayout.
   */
  public ActivityCallTranslationRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseTitleName, @NonNull TranslationBottomView bottomControl,
      @NonNull LinearLayout vellaLixNoNetworkLayout, @NonNull FrameLayout controlBg,
      @NonNull FrameLayout flContent, @NonNull ImageView ivKeyboard,
      @NonNull RelativeLayout moreLayout, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlKeyboard, @NonNull LinearLayout rootview,
      @NonNull RecyclerView rvRecycleView, @NonNull ErrorTipsView topTips) {
    this.rootView = rootView;
    this.baseTitleName = baseTitleName;
    this.bottomControl = bottomControl;
    this.vellaLixNoNetworkLayout = vellaLixNoNetworkLayout;
    this.controlBg = controlBg;
    this.flContent = flContent;
    this.ivKeyboard = ivKeyboard;
    this.moreLayout = moreLayout;
    this.rlClose = rlClose;
    this.rlKeyboard = rlKeyboard;
    this.rootLayout = rootview;
    this.rvRecycleView = rvRecycleView;
    this.topTips = topTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallTranslationRecordingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the caller must add the returned root itself, for example as the content
    // view.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it after an
   * unattached inflate.
   */
  @NonNull
  public static ActivityCallTranslationRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_translation_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the root casts throw ClassCastException.
   */
  @NonNull
  public static ActivityCallTranslationRecordingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each break skips the return and reaches the throw with id set to the failing lookup; for
    // example, if rl_close is missing, id is R.id.rl_close.
    missingId: {
      id = R.id.base_title_name;
      TextView baseTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      TranslationBottomView bottomControl = (TranslationBottomView) ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.call_trans_no_network_layout;
      LinearLayout vellaLixNoNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vellaLixNoNetworkLayout == null) {
        break missingId;
      }

      id = R.id.control_bg;
      FrameLayout controlBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlBg == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_keyboard;
      RelativeLayout rlKeyboard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlKeyboard == null) {
        break missingId;
      }

      // Needs no lookup, so id still holds R.id.rl_keyboard; a root of another type throws
      // ClassCastException here, before rv_recycleView and top_tips are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_recycleView;
      RecyclerView rvRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleView == null) {
        break missingId;
      }

      id = R.id.top_tips;
      ErrorTipsView topTips = (ErrorTipsView) ViewBindings.findChildViewById(rootView, id);
      if (topTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The argument order must match the
      // constructor, because moreLayout, rlClose and rlKeyboard are all RelativeLayout and a swap
      // would compile.
      return new ActivityCallTranslationRecordingBinding((LinearLayout) rootView, baseTitleName,
          bottomControl, vellaLixNoNetworkLayout, controlBg, flContent, ivKeyboard, moreLayout,
          rlClose, rlKeyboard, rootLayout, rvRecycleView, topTips);
    }
    // getResourceName yields the full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
