/*
 * Holds typed references to the views of one feedback row inflated from
 * item_detail_todo_feedback_layout. The root is a ConstraintLayout holding two plain Views, a
 * Group, two image views and a text view. Each inflate overload calls bind. bind checks the six
 * ids in field order and stops at the first one it cannot find, so it returns a fully filled
 * holder or no holder at all.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemDetailTodoFeedbackLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so nothing beyond View methods is available without a cast.
   */
  public final View feedbackBg;

  public final View feedbackLine;

  /**
   * Group from ConstraintLayout. Its visibility is applied to each view it references, so it
   * toggles them together.
   */
  public final Group group;

  public final ImageView ivLike;

  public final ImageView ivUnlike;

  public final TextView tvTip;

  public ItemDetailTodoFeedbackLayoutBinding(ConstraintLayout rootView,
      View feedbackBg, View feedbackLine, Group group,
      ImageView ivLike, ImageView ivUnlike, TextView tvTip) {
    this.rootView = rootView;
    this.feedbackBg = feedbackBg;
    this.feedbackLine = feedbackLine;
    this.group = group;
    this.ivLike = ivLike;
    this.ivUnlike = ivUnlike;
    this.tvTip = tvTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDetailTodoFeedbackLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDetailTodoFeedbackLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other inflate methods: the parent is used only for layout params, and
    // attaching is done by hand below so the returned root is the layout root.
    View root = inflater.inflate(R.layout.item_detail_todo_feedback_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailTodoFeedbackLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search so the catch-all code after the block can name it. If
      // feedback_bg and feedback_line exist but group does not, the block is left with R.id.group.
      id = R.id.feedback_bg;
      View feedbackBg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBg == null) {
        break missingId;
      }

      id = R.id.feedback_line;
      View feedbackLine = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLine == null) {
        break missingId;
      }

      id = R.id.group;
      // The id is the bare entry group, so the lookup finds whatever child of this layout carries
      // that id.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      ImageView ivUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new ItemDetailTodoFeedbackLayoutBinding((ConstraintLayout) rootView, feedbackBg,
          feedbackLine, group, ivLike, ivUnlike, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers need no throws clause. The message ends with the resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
