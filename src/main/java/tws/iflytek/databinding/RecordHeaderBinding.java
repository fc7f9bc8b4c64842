/*
 * Binds the record_header layout, a ConstraintLayout root holding title, category, location, time
 * and recycle-bin texts, upload and category icons, a Lottie loading animation and an
 * ExpandableLayout for the overview. inflate turns the layout resource into views and passes the
 * root to bind, which looks up fifteen children by ID in a fixed order. bind builds the binding
 * only when every lookup succeeds, so each field of a returned instance refers to a view in the
 * inflated tree. The first missing child ends the lookups with a NullPointerException whose
 * message holds that child's resource name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.view.ExpandableLayout;

public final class RecordHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View leftOverview;

  @NonNull
  public final ConstraintLayout llDataInfo;

  @NonNull
  public final ConstraintLayout llOverview;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LottieAnimationView titleLoading;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLocation;

  /**
   * Typed as ExpandableLayout, not TextView, even though it shares the tv prefix with the text
   * fields.
   */
  @NonNull
  public final ExpandableLayout tvOverview;

  @NonNull
  public final TextView tvRecycleBin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and fifteen children in field order without checking them.
   */
  public RecordHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivCategory,
      @NonNull ImageView ivLocation, @NonNull ImageView ivUpload, @NonNull View leftOverview,
      @NonNull ConstraintLayout llDataInfo, @NonNull ConstraintLayout llOverview,
      @NonNull LinearLayout llTitle, @NonNull LottieAnimationView titleLoading,
      @NonNull TextView tvCategory, @NonNull TextView tvLocation,
      @NonNull ExpandableLayout tvOverview, @NonNull TextView tvRecycleBin,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivCategory = ivCategory;
    this.ivLocation = ivLocation;
    this.ivUpload = ivUpload;
    this.leftOverview = leftOverview;
    this.llDataInfo = llDataInfo;
    this.llOverview = llOverview;
    this.llTitle = llTitle;
    this.titleLoading = titleLoading;
    this.tvCategory = tvCategory;
    this.tvLocation = tvLocation;
    this.tvOverview = tvOverview;
    this.tvRecycleBin = tvRecycleBin;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of this call so the layout's ConstraintLayout root is returned
    // instead of parent; attaching is done below.
    View root = inflater.inflate(R.layout.record_header, parent, false);
    // If this flag is true while parent is null, the call to addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id and then breaks on null, so any lookups after a missing view are skipped
    // and id keeps the missing one.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.left_overview;
      View leftOverview = ViewBindings.findChildViewById(rootView, id);
      if (leftOverview == null) {
        break missingId;
      }

      id = R.id.ll_data_info;
      ConstraintLayout llDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDataInfo == null) {
        break missingId;
      }

      id = R.id.ll_overview;
      ConstraintLayout llOverview = ViewBindings.findChildViewById(rootView, id);
      if (llOverview == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The loading animation is required like every other child, so a layout without it makes
      // bind throw.
      id = R.id.title_loading;
      LottieAnimationView titleLoading = ViewBindings.findChildViewById(rootView, id);
      if (titleLoading == null) {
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

      id = R.id.tv_overview;
      ExpandableLayout tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_recycle_bin;
      TextView tvRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleBin == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new RecordHeaderBinding((ConstraintLayout) rootView, clTitle, ivCategory, ivLocation,
          ivUpload, leftOverview, llDataInfo, llOverview, llTitle, titleLoading, tvCategory,
          tvLocation, tvOverview, tvRecycleBin, tvTime, tvTitle);
    }
    // getResourceName renders the id as package:type/name, giving a readable message instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
