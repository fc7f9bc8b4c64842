/*
 * Binds the activity_cloud_buy_dispatch layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the tree and delegates to bind. bind looks up each required id in order and
 * throws on the first one missing, naming it by its resource name. When all are found, it builds
 * the binding, with the root cast and stored in both root and rootLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * Holds the views that callers reach through its fields; getRoot returns the LinearLayout to
 * attach.
 */
public final class ActivityCloudBuyDispatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The buyAli and buyWx pairs each have an ImageView and a LinearLayout, both looked up
   * separately, so each pair's two views are changed independently.
   */
  @NonNull
  public final ImageView buyAliCheck;

  @NonNull
  public final LinearLayout buyAliLayout;

  /**
   * buyMoneyDecimal and buyMoneyInt are separate TextViews, each with its own text.
   */
  @NonNull
  public final TextView buyMoneyDecimal;

  @NonNull
  public final TextView buyMoneyInt;

  @NonNull
  public final ImageView buyWxCheck;

  @NonNull
  public final LinearLayout buyWxLayout;

  @NonNull
  public final LinearLayout detailSubmit;

  /**
   * Same instance as root, since both come from rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StatusBarHeightView titleBar;

  /**
   * Keeps each reference as given; instances built by bind never receive null.
   */
  public ActivityCloudBuyDispatchBinding(@NonNull LinearLayout root,
      @NonNull ImageView buyAliCheck, @NonNull LinearLayout buyAliLayout,
      @NonNull TextView buyMoneyDecimal, @NonNull TextView buyMoneyInt,
      @NonNull ImageView buyWxCheck, @NonNull LinearLayout buyWxLayout,
      @NonNull LinearLayout detailSubmit, @NonNull LinearLayout rootLayout,
      @NonNull StatusBarHeightView titleBar) {
    this.root = root;
    this.buyAliCheck = buyAliCheck;
    this.buyAliLayout = buyAliLayout;
    this.buyMoneyDecimal = buyMoneyDecimal;
    this.buyMoneyInt = buyMoneyInt;
    this.buyWxCheck = buyWxCheck;
    this.buyWxLayout = buyWxLayout;
    this.detailSubmit = detailSubmit;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCloudBuyDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudBuyDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; attachment happens only through addView,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_buy_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudBuyDispatchBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.buy_ali_check;
      ImageView buyAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (buyAliCheck == null) {
        break missingId;
      }

      id = R.id.buy_ali_layout;
      LinearLayout buyAliLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyAliLayout == null) {
        break missingId;
      }

      id = R.id.buy_money_decimal;
      TextView buyMoneyDecimal = ViewBindings.findChildViewById(rootView, id);
      if (buyMoneyDecimal == null) {
        break missingId;
      }

      id = R.id.buy_money_int;
      TextView buyMoneyInt = ViewBindings.findChildViewById(rootView, id);
      if (buyMoneyInt == null) {
        break missingId;
      }

      id = R.id.buy_wx_check;
      ImageView buyWxCheck = ViewBindings.findChildViewById(rootView, id);
      if (buyWxCheck == null) {
        break missingId;
      }

      id = R.id.buy_wx_layout;
      LinearLayout buyWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyWxLayout == null) {
        break missingId;
      }

      id = R.id.detail_submit;
      LinearLayout detailSubmit = ViewBindings.findChildViewById(rootView, id);
      if (detailSubmit == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The id named title comes from another package's R class, not this app's.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is cast again for root.
      return new ActivityCloudBuyDispatchBinding((LinearLayout) rootView, buyAliCheck, buyAliLayout,
          buyMoneyDecimal, buyMoneyInt, buyWxCheck, buyWxLayout, detailSubmit, rootLayout, titleBar);
    }
    // Only reached by a break; for example, a missing buy_wx_layout yields a message ending in
    // id/buy_wx_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
