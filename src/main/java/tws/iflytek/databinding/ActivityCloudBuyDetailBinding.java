/*
 * Binds the activity_cloud_buy_detail layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the view tree and hands its root to bind. bind checks each required id in turn,
 * throws with the resource name of the first one missing, and otherwise builds the binding. The
 * root is taken by cast and stored as both root and rootLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * Callers use its fields instead of id lookups; getRoot gives the view to attach.
 */
public final class ActivityCloudBuyDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView detailCount;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView detailLink;

  @NonNull
  public final TextView detailPrice;

  @NonNull
  public final LinearLayout detailSubmit;

  @NonNull
  public final TextView detailUnit;

  @NonNull
  public final TextView detailValidTime;

  @NonNull
  public final ImageView detailValidTimeQuestion;

  @NonNull
  public final GridView gridView;

  /**
   * Same object as root, because bind fills both from rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The field is named titleBar while its id is title, and that id is defined outside this app's
   * own R class.
   */
  @NonNull
  public final StatusBarHeightView titleBar;

  /**
   * Assigns the references without checks; bind guarantees that none is null before calling this.
   */
  public ActivityCloudBuyDetailBinding(@NonNull LinearLayout root, @NonNull TextView detailCount,
      @NonNull LinearLayout detailLayout, @NonNull TextView detailLink,
      @NonNull TextView detailPrice, @NonNull LinearLayout detailSubmit,
      @NonNull TextView detailUnit, @NonNull TextView detailValidTime,
      @NonNull ImageView detailValidTimeQuestion, @NonNull GridView gridView,
      @NonNull LinearLayout rootLayout, @NonNull StatusBarHeightView titleBar) {
    this.root = root;
    this.detailCount = detailCount;
    this.detailLayout = detailLayout;
    this.detailLink = detailLink;
    this.detailPrice = detailPrice;
    this.detailSubmit = detailSubmit;
    this.detailUnit = detailUnit;
    this.detailValidTime = detailValidTime;
    this.detailValidTimeQuestion = detailValidTimeQuestion;
    this.gridView = gridView;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCloudBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not parent, comes back;
    // attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_buy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first required id not found below rootView stops the lookups and goes to the
   * exception after the block.
   */
  @NonNull
  public static ActivityCloudBuyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was missing.
    missingId: {
      id = R.id.detail_count;
      TextView detailCount = ViewBindings.findChildViewById(rootView, id);
      if (detailCount == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detail_link;
      TextView detailLink = ViewBindings.findChildViewById(rootView, id);
      if (detailLink == null) {
        break missingId;
      }

      id = R.id.detail_price;
      TextView detailPrice = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice == null) {
        break missingId;
      }

      id = R.id.detail_submit;
      LinearLayout detailSubmit = ViewBindings.findChildViewById(rootView, id);
      if (detailSubmit == null) {
        break missingId;
      }

      id = R.id.detail_unit;
      TextView detailUnit = ViewBindings.findChildViewById(rootView, id);
      if (detailUnit == null) {
        break missingId;
      }

      id = R.id.detail_valid_time;
      TextView detailValidTime = ViewBindings.findChildViewById(rootView, id);
      if (detailValidTime == null) {
        break missingId;
      }

      id = R.id.detail_valid_time_question;
      ImageView detailValidTimeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (detailValidTimeQuestion == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Comes from another package's R class, so this lookup depends on that package's resources,
      // not this app's.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the ordering matches the constructor's parameters.
      return new ActivityCloudBuyDetailBinding((LinearLayout) rootView, detailCount, detailLayout,
          detailLink, detailPrice, detailSubmit, detailUnit, detailValidTime,
          detailValidTimeQuestion, gridView, rootLayout, titleBar);
    }
    // Converts the id into its package:type/entry name; a missing detail_price, for example, gives
    // a message ending in id/detail_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
