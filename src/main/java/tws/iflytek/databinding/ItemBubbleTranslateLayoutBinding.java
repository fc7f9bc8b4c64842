/*
 * Binds the item_bubble_translate_layout views into one object with a final field per view. The
 * ConstraintLayout root holds original and translated text, a Lottie play-state view, like, unlike
 * and divider images, and the feedback views. inflate builds the hierarchy and hands its root to
 * bind. bind resolves the ten child IDs in a fixed order and stops at the first one it cannot
 * find, throwing an exception that names it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemBubbleTranslateLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentItemLayout;

  public final View feedbackBg;

  public final View feedbackLine;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout XML.
   */
  public final Group groupFeedback;

  public final ImageView ivDivide;

  public final ImageView ivLike;

  /**
   * Must be a LottieAnimationView in the layout, because a view of another type under this ID
   * makes bind fail with ClassCastException.
   */
  public final LottieAnimationView ivPlayState;

  public final ImageView ivUnlike;

  public final TextView tvOriginal;

  public final TextView tvTranslation;

  public ItemBubbleTranslateLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout contentItemLayout, View feedbackBg,
      View feedbackLine, Group groupFeedback, ImageView ivDivide,
      ImageView ivLike, LottieAnimationView ivPlayState,
      ImageView ivUnlike, TextView tvOriginal, TextView tvTranslation) {
    this.rootView = rootView;
    this.contentItemLayout = contentItemLayout;
    this.feedbackBg = feedbackBg;
    this.feedbackLine = feedbackLine;
    this.groupFeedback = groupFeedback;
    this.ivDivide = ivDivide;
    this.ivLike = ivLike;
    this.ivPlayState = ivPlayState;
    this.ivUnlike = ivUnlike;
    this.tvOriginal = tvOriginal;
    this.tvTranslation = tvTranslation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater creates no LayoutParams from the root's layout_ attributes,
   * and the root is left detached.
   */
  public static ItemBubbleTranslateLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBubbleTranslateLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater build the root's LayoutParams
    // from it.
    View root = inflater.inflate(R.layout.item_bubble_translate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBubbleTranslateLayoutBinding bind(View rootView) {
    // Tracks the ID being resolved, so after a break out of the labelled block it still names the
    // view that was not found.
    int id;
    missingId: {
      // Each ID is stored before its lookup, so a break needs no extra assignment. For example, if
      // feedback_bg is missing, id equals R.id.feedback_bg when control reaches the throw.
      id = R.id.content_item_layout;
      ConstraintLayout contentItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentItemLayout == null) {
        break missingId;
      }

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

      id = R.id.group_feedback;
      Group groupFeedback = ViewBindings.findChildViewById(rootView, id);
      if (groupFeedback == null) {
        break missingId;
      }

      id = R.id.iv_divide;
      ImageView ivDivide = ViewBindings.findChildViewById(rootView, id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      LottieAnimationView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      ImageView ivUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root itself is cast rather than looked
      // up, because findChildViewById searches only its children.
      return new ItemBubbleTranslateLayoutBinding((ConstraintLayout) rootView, contentItemLayout,
          feedbackBg, feedbackLine, groupFeedback, ivDivide, ivLike, ivPlayState, ivUnlike,
          tvOriginal, tvTranslation);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
