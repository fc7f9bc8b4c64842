/*
 * Binds the tab_item_double_layout layout, whose root is a ConstraintLayout. It holds a BlurView,
 * top and bottom ConstraintLayouts, and icon and text views in plain and Top-suffixed pairs. The
 * inflate overloads produce the root view and delegate to bind. bind resolves eight ids in
 * declaration order and constructs the binding only after all of them are found. A missing id
 * stops the lookups at once and is reported by resource name in a NullPointerException, so a
 * partly filled binding is never returned.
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

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class TabItemDoubleLayoutBinding implements ViewBinding {
  /**
   * Root ConstraintLayout returned by getRoot; bind sets it by casting the passed view rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurview;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView tabItemIv;

  @NonNull
  public final ImageView tabItemIvTop;

  @NonNull
  public final TextView tabItemTv;

  @NonNull
  public final TextView tabItemTvTop;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Assigns each view unchanged; bind supplies views that were all found under the one root it was
   * given.
   */
  public TabItemDoubleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurview, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView ivChange, @NonNull ImageView tabItemIv, @NonNull ImageView tabItemIvTop,
      @NonNull TextView tabItemTv, @NonNull TextView tabItemTvTop,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.bottomLayout = bottomLayout;
    this.ivChange = ivChange;
    this.tabItemIv = tabItemIv;
    this.tabItemIvTop = tabItemIvTop;
    this.tabItemTv = tabItemTv;
    this.tabItemTvTop = tabItemTvTop;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemDoubleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemDoubleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below instead of by the inflater, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_double_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemDoubleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matches the constructor's parameter order. If iv_change were absent, blurview
      // and bottom_layout would pass, the exception would name iv_change, and the later ids would
      // go unchecked.
      id = R.id.blurview;
      BlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.tab_item_iv;
      ImageView tabItemIv = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIv == null) {
        break missingId;
      }

      id = R.id.tab_item_iv_top;
      ImageView tabItemIvTop = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIvTop == null) {
        break missingId;
      }

      id = R.id.tab_item_tv;
      TextView tabItemTv = ViewBindings.findChildViewById(rootView, id);
      if (tabItemTv == null) {
        break missingId;
      }

      id = R.id.tab_item_tv_top;
      TextView tabItemTvTop = ViewBindings.findChildViewById(rootView, id);
      if (tabItemTvTop == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new TabItemDoubleLayoutBinding((ConstraintLayout) rootView, blurview, bottomLayout,
          ivChange, tabItemIv, tabItemIvTop, tabItemTv, tabItemTvTop, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
