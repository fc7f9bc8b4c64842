/*
 * Binds the pop_record_card_summary_detail_layout tree, whose LinearLayout root holds two
 * LinearLayout children, itemDeleteLayout and itemLocationLayout. inflate builds the tree and
 * passes it to bind, and bind can also be called directly on a root inflated elsewhere. Either
 * way, the binding is created only when both children are found.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopRecordCardSummaryDetailLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout itemDeleteLayout;

  public final LinearLayout itemLocationLayout;

  /**
   * Keeps the references as given and checks none of them, so non-null fields depend on
   * construction through bind.
   */
  public PopRecordCardSummaryDetailLayoutBinding(LinearLayout rootView,
      LinearLayout itemDeleteLayout, LinearLayout itemLocationLayout) {
    this.rootView = rootView;
    this.itemDeleteLayout = itemDeleteLayout;
    this.itemLocationLayout = itemLocationLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopRecordCardSummaryDetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopRecordCardSummaryDetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_record_card_summary_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * item_delete_layout is looked up first; if it is missing, item_location_layout is never
   * searched and the message names item_delete_layout.
   */
  public static PopRecordCardSummaryDetailLayoutBinding bind(View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      id = R.id.item_delete_layout;
      LinearLayout itemDeleteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteLayout == null) {
        break missingId;
      }

      id = R.id.item_location_layout;
      LinearLayout itemLocationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLocationLayout == null) {
        break missingId;
      }

      return new PopRecordCardSummaryDetailLayoutBinding((LinearLayout) rootView, itemDeleteLayout,
          itemLocationLayout);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
