/*
 * Gives typed access to a reorderable record row whose FrameLayout root contains a FrameLayout
 * drag handle, an ImageView and three TextViews. Both inflate methods end in bind, which looks up
 * five children in order and exposes the root twice, as root and as contentRoot. Construction
 * happens only after all five lookups succeed; a miss throws an exception naming the missing
 * view's resource.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * ViewBinding for item_merge_record_order.xml
 */
public final class ItemMergeRecordOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout dragHandle;

  @NonNull
  public final ImageView ivMergeDrag;

  /**
   * Refers to the very same FrameLayout as root; it is not a separate child view.
   */
  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter names differ from the fields: the argument named root is stored in contentRoot,
   * while rootView becomes the root field.
   */
  public ItemMergeRecordOrderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dragHandle, @NonNull ImageView ivMergeDrag,
      @NonNull FrameLayout root, @NonNull TextView tvIndex, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.dragHandle = dragHandle;
    this.ivMergeDrag = ivMergeDrag;
    this.contentRoot = root;
    this.tvIndex = tvIndex;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMergeRecordOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeRecordOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merge_record_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeRecordOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which missing id is reported: drag_handle first, tv_title
      // last.
      id = R.id.drag_handle;
      FrameLayout dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.iv_merge_drag;
      ImageView ivMergeDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivMergeDrag == null) {
        break missingId;
      }

      // contentRoot is the root view itself, cast rather than looked up, so it cannot be missing
      // and needs no null check.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once through contentRoot, so both fields point
      // to one object.
      return new ItemMergeRecordOrderBinding((FrameLayout) rootView, dragHandle, ivMergeDrag,
          contentRoot, tvIndex, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
