/*
 * Holds typed references to the views of the adapter_cloud_buy_detail layout: a LinearLayout root,
 * four TextViews and an inner LinearLayout. Both inflate overloads end in bind. bind resolves each
 * child by id in a fixed order, then either builds the binding or throws an exception naming the
 * first id it could not find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class AdapterCloudBuyDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buyCount;

  @NonNull
  public final TextView buyDiscountPrice;

  @NonNull
  public final TextView buyOriginPrice;

  @NonNull
  public final TextView buyUnit;

  @NonNull
  public final LinearLayout itemContainerLayout;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public AdapterCloudBuyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyCount, @NonNull TextView buyDiscountPrice,
      @NonNull TextView buyOriginPrice, @NonNull TextView buyUnit,
      @NonNull LinearLayout itemContainerLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.buyCount = buyCount;
    this.buyDiscountPrice = buyDiscountPrice;
    this.buyOriginPrice = buyOriginPrice;
    this.buyUnit = buyUnit;
    this.itemContainerLayout = itemContainerLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCloudBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the returned root has no
    // container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCloudBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.adapter_cloud_buy_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCloudBuyDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.buy_count;
      TextView buyCount = ViewBindings.findChildViewById(rootView, id);
      // A break here leaves id set to buy_count, and the code after the block reports that name;
      // lookups after the failing one never run.
      if (buyCount == null) {
        break missingId;
      }

      id = R.id.buy_discount_price;
      TextView buyDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyDiscountPrice == null) {
        break missingId;
      }

      id = R.id.buy_origin_price;
      TextView buyOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyOriginPrice == null) {
        break missingId;
      }

      id = R.id.buy_unit;
      TextView buyUnit = ViewBindings.findChildViewById(rootView, id);
      if (buyUnit == null) {
        break missingId;
      }

      id = R.id.item_container_layout;
      LinearLayout itemContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContainerLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new AdapterCloudBuyDetailBinding((LinearLayout) rootView, buyCount, buyDiscountPrice,
          buyOriginPrice, buyUnit, itemContainerLayout, rootLayout);
    }
    // Reached only through a break; getResourceName renders the saved id as package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
