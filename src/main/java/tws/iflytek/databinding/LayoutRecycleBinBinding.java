/*
 * Binds the recycle bin layout: a LinearLayout root with a SmartRefreshLayout, a RecyclerView, a
 * no-list container and an error image and tip. inflate builds the view tree and passes it to
 * bind, which resolves the five children by ID in a fixed order. If any child is missing, binding
 * stops with a NullPointerException naming it, so callers never receive a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class LayoutRecycleBinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout transNoListLayout;

  public LayoutRecycleBinBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImg,
      @NonNull TextView errorTip, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout transNoListLayout) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorTip = errorTip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.transNoListLayout = transNoListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params. The view is
    // added with addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleBinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Order: error_img, error_tip, recycler_view, refreshLayout, trans_no_list_layout. If
      // recycler_view and refreshLayout are both missing, the message names recycler_view.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.trans_no_list_layout;
      LinearLayout transNoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (transNoListLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked. Any other root type throws ClassCastException
      // here instead of the missing-ID exception.
      return new LayoutRecycleBinBinding((LinearLayout) rootView, errorImg, errorTip, recyclerView,
          refreshLayout, transNoListLayout);
    }
    // id still holds the ID of the failed lookup. getResourceName renders it as a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
