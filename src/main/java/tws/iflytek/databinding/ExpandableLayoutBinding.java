/*
 * Holds typed references to the views of the expandable_layout resource, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind,
 * which finds each required child by id and builds the holder. getRoot hands back the same
 * ConstraintLayout that bind received. Every field is final and set once in the constructor, so
 * one binding always points into a single inflated tree.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.ui.view.SqueezeTextView;

import tws.iflytek.headset.R;

public final class ExpandableLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Group groupExpand;

  public final AppCompatImageView ivExpand;

  public final SqueezeTextView stvContent;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvExpand;

  public ExpandableLayoutBinding(ConstraintLayout rootView, Group groupExpand,
      AppCompatImageView ivExpand, SqueezeTextView stvContent,
      AppCompatTextView tvContent, AppCompatTextView tvExpand) {
    this.rootView = rootView;
    this.groupExpand = groupExpand;
    this.ivExpand = ivExpand;
    this.stvContent = stvContent;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any container and is not
   * attached to anything.
   */
  public static ExpandableLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpandableLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the layout's own root when it attaches. Doing the addView afterwards
    // keeps root as the view that bind needs. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.expandable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandableLayoutBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found, and no later lookups run.
    missingId: {
      id = R.id.group_expand;
      Group groupExpand = ViewBindings.findChildViewById(rootView, id);
      if (groupExpand == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.stv_content;
      SqueezeTextView stvContent = ViewBindings.findChildViewById(rootView, id);
      if (stvContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is called on a view from another layout.
      return new ExpandableLayoutBinding((ConstraintLayout) rootView, groupExpand, ivExpand,
          stvContent, tvContent, tvExpand);
    }
    // getResourceName gives a package:type/entry string. If tv_content is missing, the message
    // ends in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
