/*
 * Provides typed access to the message list screen: the title-bar icons, a RecyclerView, a
 * SmartRefreshLayout, an empty-list layout, and an error image and tip. inflate builds the layout
 * and passes its root to bind. bind fetches the required children in order and stops at the first
 * absent one with a NullPointerException naming it. Otherwise it stores them through the
 * constructor.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityMessageListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView back;

  public final TextView baseTitleRightTv;

  public final ImageView errorImg;

  public final TextView errorTip;

  public final ImageView ivMessageClean;

  public final ImageView ivMessageSetting;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager.
   */
  public final RecyclerView messageList;

  public final LinearLayout noListLayout;

  /**
   * Looked up under R.id.refreshLayout, a camelCase id name unlike the snake_case ids around it.
   */
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView, passed in as the rootview argument.
   */
  public final LinearLayout rootLayout;

  public ActivityMessageListBinding(LinearLayout rootView, ImageView back,
      TextView baseTitleRightTv, ImageView errorImg, TextView errorTip,
      ImageView ivMessageClean, ImageView ivMessageSetting,
      RecyclerView messageList, LinearLayout noListLayout,
      SmartRefreshLayout refreshLayout, LinearLayout rootview) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleRightTv = baseTitleRightTv;
    this.errorImg = errorImg;
    this.errorTip = errorTip;
    this.ivMessageClean = ivMessageClean;
    this.ivMessageSetting = ivMessageSetting;
    this.messageList = messageList;
    this.noListLayout = noListLayout;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMessageListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityMessageListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root out of parent until the explicit addView;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMessageListBinding bind(View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // with id still set to that lookup's id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_right_tv;
      TextView baseTitleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleRightTv == null) {
        break missingId;
      }

      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_tip;
      TextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.iv_message_clean;
      ImageView ivMessageClean = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageClean == null) {
        break missingId;
      }

      id = R.id.iv_message_setting;
      ImageView ivMessageSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSetting == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.no_list_layout;
      LinearLayout noListLayout = ViewBindings.findChildViewById(rootView, id);
      if (noListLayout == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id equals R.id.refreshLayout at the throw, and the
      // message is "Missing required view with ID: " followed by that resource's name.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout rootview = (LinearLayout) rootView;

      return new ActivityMessageListBinding((LinearLayout) rootView, back, baseTitleRightTv,
          errorImg, errorTip, ivMessageClean, ivMessageSetting, messageList, noListLayout,
          refreshLayout, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so a caller gets either a fully populated
    // binding or an error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
