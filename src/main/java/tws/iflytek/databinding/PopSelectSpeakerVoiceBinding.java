/*
 * Gives typed access to the pop_select_speaker_voice layout: a ConstraintLayout root holding a
 * back image, a title row, title and description texts, a RecyclerView and a plain background
 * view. inflate builds the tree and passes it to bind. bind looks up the six children in order and
 * fails on the first one that is absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopSelectSpeakerVoiceBinding implements ViewBinding {
  /**
   * Layout root; getRoot hands back this same instance.
   */
  public final ConstraintLayout rootView;

  /**
   * Held only as a View, so its lookup applies no cast and accepts any view class with this id.
   */
  public final View bgContent;

  public final ImageView ivBack;

  public final LinearLayout llTitle;

  public final RecyclerView rvList;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public PopSelectSpeakerVoiceBinding(ConstraintLayout rootView,
      View bgContent, ImageView ivBack, LinearLayout llTitle,
      RecyclerView rvList, TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopSelectSpeakerVoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopSelectSpeakerVoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach left false, inflate returns the layout root itself. With true it would return
    // the parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.pop_select_speaker_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopSelectSpeakerVoiceBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On break, control skips the return and reaches the throw with id set to the child that was
    // not found.
    missingId: {
      id = R.id.bg_content;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Only cast here; nothing in this class sets its adapter or layout manager.
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new PopSelectSpeakerVoiceBinding((ConstraintLayout) rootView, bgContent, ivBack,
          llTitle, rvList, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
