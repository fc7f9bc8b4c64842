package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class RecordDetailTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout llDataInfo;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout llSummaryAndTodo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTodo;

  /**
   * When the binding comes from bind, this holds the same FrameLayout as rootView; the two names
   * differ only in case.
   */
  @NonNull
  public final FrameLayout rootview;

  @NonNull
  public final TextView titleRecord;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView uploadIcon;

  /**
   * Parameters follow field order, so rootview is the eighth argument, not the first.
   */
  public RecordDetailTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCategory,
      @NonNull LinearLayout llDataInfo, @NonNull LinearLayout llSummary,
      @NonNull LinearLayout llSummaryAndTodo, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTodo, @NonNull FrameLayout rootview,
      @NonNull TextView titleRecord, @NonNull TextView tvCategory, @NonNull TextView tvLocation,
      @NonNull TextView tvTime, @NonNull ImageView uploadIcon) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.llDataInfo = llDataInfo;
    this.llSummary = llSummary;
    this.llSummaryAndTodo = llSummaryAndTodo;
    this.llTitle = llTitle;
    this.llTodo = llTodo;
    this.rootview = rootview;
    this.titleRecord = titleRecord;
    this.tvCategory = tvCategory;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.uploadIcon = uploadIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root comes back instead of parent; it is attached
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.record_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailTitleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before every lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ll_data_info;
      LinearLayout llDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDataInfo == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.ll_summary_and_todo;
      LinearLayout llSummaryAndTodo = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryAndTodo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_todo;
      LinearLayout llTodo = ViewBindings.findChildViewById(rootView, id);
      if (llTodo == null) {
        break missingId;
      }

      // The alias is a cast of the root, not a lookup, so it leaves id untouched and cannot take
      // the missing-view path; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootViewAlias = (FrameLayout) rootView;

      id = R.id.title_record;
      TextView titleRecord = ViewBindings.findChildViewById(rootView, id);
      if (titleRecord == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.upload_icon;
      ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      // The root is passed twice: directly as rootView and, through the alias, as rootview.
      return new RecordDetailTitleBinding((FrameLayout) rootView, ivCategory, llDataInfo, llSummary,
          llSummaryAndTodo, llTitle, llTodo, rootViewAlias, titleRecord, tvCategory, tvLocation,
          tvTime, uploadIcon);
    }
    // Reached only through a break, since the block's one normal exit is a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
