/*
 * Gives typed access to the air touch-detail layout, a smaller set than the air2 layout: no
 * animation view, no singleLay row and no combined double-and-long row. inflate builds the tree
 * and passes the root to bind. bind fetches seven children: three ItemLayout rows, three TextViews
 * and a StatusBarHeightView title. Only when every lookup succeeds does it wrap them with the
 * LinearLayout root; a null lookup instead leads to a NullPointerException.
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

public final class ActivityTouchDetailAirBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ItemLayout doubleLay;

  public final ItemLayout longLay;

  public final TextView reset;

  public final StatusBarHeightView title;

  public final TextView touchLeft;

  public final TextView touchRight;

  public final ItemLayout tripLay;

  public ActivityTouchDetailAirBinding(LinearLayout rootView,
      ItemLayout doubleLay, ItemLayout longLay, TextView reset,
      StatusBarHeightView title, TextView touchLeft,
      TextView touchRight, ItemLayout tripLay) {
    this.rootView = rootView;
    this.doubleLay = doubleLay;
    this.longLay = longLay;
    this.reset = reset;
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
   * A null parent leaves the root unattached and without container layout params.
   */
  public static ActivityTouchDetailAirBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTouchDetailAirBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_touch_detail_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTouchDetailAirBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.double_lay;
      ItemLayout doubleLay = ViewBindings.findChildViewById(rootView, id);
      if (doubleLay == null) {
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

      // Resolved through com.vl.sbc.R, unlike the other ids, which come from the imported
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

      // The order must match the constructor. ItemLayout and TextView each appear three times, so
      // a swap would compile but bind the wrong view. The cast fails with ClassCastException for a
      // root that is not a LinearLayout.
      return new ActivityTouchDetailAirBinding((LinearLayout) rootView, doubleLay, longLay, reset,
          title, touchLeft, touchRight, tripLay);
    }
    // id is the last id assigned before the break, which is the missing child's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
