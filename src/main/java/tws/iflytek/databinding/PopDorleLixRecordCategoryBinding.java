/*
 * Binds the pop_ai_ask_record_category layout: a ConstraintLayout root holding an entry image, a
 * back image, a nested ConstraintLayout, a RecyclerView and a title text. inflate builds the tree
 * and passes it to bind. bind finds the five children in a fixed order, then either constructs the
 * holder or throws naming the first missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopDorleLixRecordCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView entry;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is a separate ConstraintLayout found by id range_layout, not the root. Both have the same
   * type but are different views.
   */
  @NonNull
  public final ConstraintLayout rangeLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * rangeLayout and rootView share a type, so swapping them still compiles. Keep the argument
   * order as in bind.
   */
  public PopDorleLixRecordCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView entry, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout rangeLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.entry = entry;
    this.ivBack = ivBack;
    this.rangeLayout = rangeLayout;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDorleLixRecordCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDorleLixRecordCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class inflates pop_ai_ask_record_category. The parent only supplies layout params, so
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_ai_ask_record_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDorleLixRecordCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.entry;
      ImageView entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      // iv_back, rv_list and tv_title are the same ids PopAiSettingsBinding uses. Each binding
      // searches only its own root, so they do not interfere.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.range_layout;
      // findChildViewById is generic, so a view with this id that is not a ConstraintLayout fails
      // with ClassCastException here.
      ConstraintLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout as well, separate from rangeLayout.
      return new PopDorleLixRecordCategoryBinding((ConstraintLayout) rootView, entry, ivBack,
          rangeLayout, rvList, tvTitle);
    }
    // If only tv_title is missing, four lookups succeed and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
