/*
 * Gives typed access to the nano touch-detail layout. inflate builds the tree and passes the root
 * to bind. bind fetches nine children in a fixed order: four ItemLayout rows, a LinearLayout named
 * lionTitle, three TextViews and a StatusBarHeightView title. The binding is created only when
 * every lookup succeeds; a null lookup instead leads to a NullPointerException naming that id.
 * Unlike the ares and air2 layouts, this one has no animation header and adds lionTitle.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.mine.view.ItemLayout;

public final class ActivityTouchDetailNanoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ItemLayout doubleLay;

  /**
   * A LinearLayout child, distinct from the root LinearLayout held in rootView.
   */
  public final LinearLayout lionTitle;

  public final ItemLayout longLay;

  public final TextView reset;

  public final ItemLayout singleLay;

  public final StatusBarHeightView title;

  public final TextView touchLeft;

  public final TextView touchRight;

  public final ItemLayout tripLay;

  public ActivityTouchDetailNanoBinding(LinearLayout rootView,
      ItemLayout doubleLay, LinearLayout lionTitle, ItemLayout longLay,
      TextView reset, ItemLayout singleLay, StatusBarHeightView title,
      TextView touchLeft, TextView touchRight, ItemLayout tripLay) {
    this.rootView = rootView;
    this.doubleLay = doubleLay;
    this.lionTitle = lionTitle;
    this.longLay = longLay;
    this.reset = reset;
    this.singleLay = singleLay;
    this.title = title;
    this.touchLeft = touchLeft;
    this.touchRight = touchRight;
    this.tripLay = tripLay;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the caller must attach the returned root.
   */
  public static ActivityTouchDetailNanoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTouchDetailNanoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_touch_detail_nano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTouchDetailNanoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.double_lay;
      ItemLayout doubleLay = ViewBindings.findChildViewById(rootView, id);
      if (doubleLay == null) {
        break missingId;
      }

      id = R.id.lion_title;
      LinearLayout lionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lionTitle == null) {
        break missingId;
      }

      id = R.id.long_lay;
      ItemLayout longLay = ViewBindings.findChildViewById(rootView, id);
      if (longLay == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.single_lay;
      ItemLayout singleLay = ViewBindings.findChildViewById(rootView, id);
      if (singleLay == null) {
        break missingId;
      }

      // Taken from com.vl.sbc.R, while every other id in this method comes from
      // tws.iflytek.headset.R.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touch_left;
      TextView touchLeft = ViewBindings.findChildViewById(rootView, id);
      if (touchLeft == null) {
        break missingId;
      }

      id = R.id.touch_right;
      TextView touchRight = ViewBindings.findChildViewById(rootView, id);
      if (touchRight == null) {
        break missingId;
      }

      id = R.id.trip_lay;
      ItemLayout tripLay = ViewBindings.findChildViewById(rootView, id);
      if (tripLay == null) {
        break missingId;
      }

      // The order must match the constructor. Four ItemLayout values, three TextViews and two
      // LinearLayouts (the root and lionTitle) share types, so a swap would compile but bind the
      // wrong view. A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityTouchDetailNanoBinding((LinearLayout) rootView, doubleLay, lionTitle,
          longLay, reset, singleLay, title, touchLeft, touchRight, tripLay);
    }
    // Only a break reaches here, leaving id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
