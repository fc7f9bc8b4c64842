/*
 * Wraps the pop_offline_getdata layout: three time TextViews, three item rows, a close icon and a
 * title, all under a LinearLayout root. inflate creates the tree and then calls bind. bind
 * resolves each of the eight children by id in a fixed sequence and builds the instance only when
 * all are present. A caller can bind a tree inflated elsewhere, but that tree must contain the
 * same ids or bind throws.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Holds direct references to the root view and to the views that have IDs
 * in the pop_offline_getdata layout.
 */
public final class PopOfflineGetdataBinding implements ViewBinding {

  /**
   * Layout root, returned by getRoot; bind casts the passed view to LinearLayout to fill it.
   */
  public final LinearLayout root;

  public final TextView allTime;

  public final ImageView close;

  public final LinearLayout itemDeleteAll;

  public final LinearLayout itemDeleteLeft;

  public final LinearLayout itemDeleteRight;

  public final TextView leftTime;

  public final TextView rightTime;

  public final TextView title;

  public PopOfflineGetdataBinding(LinearLayout rootView, TextView allTime, ImageView close,
      LinearLayout itemDeleteAll, LinearLayout itemDeleteLeft, LinearLayout itemDeleteRight,
      TextView leftTime, TextView rightTime, TextView title) {
    this.root = rootView;
    this.allTime = allTime;
    this.close = close;
    this.itemDeleteAll = itemDeleteAll;
    this.itemDeleteLeft = itemDeleteLeft;
    this.itemDeleteRight = itemDeleteRight;
    this.leftTime = leftTime;
    this.rightTime = rightTime;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PopOfflineGetdataBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes and supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  public static PopOfflineGetdataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root rather than
    // parent. The optional addView below then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_offline_getdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopOfflineGetdataBinding bind(View rootView) {
    int id;
    // Labeled block: any null lookup jumps past the constructor call to the throw. Because id is
    // assigned before each lookup, it always names the view that failed. If several views are
    // absent, only the first in this order (all_time, close, item rows, left_time, right_time,
    // title) is reported.
    missingId: {
      id = R.id.all_time;
      TextView allTime = ViewBindings.findChildViewById(rootView, id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.item_delete_all;
      LinearLayout itemDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteAll == null) {
        break missingId;
      }

      id = R.id.item_delete_left;
      LinearLayout itemDeleteLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteLeft == null) {
        break missingId;
      }

      id = R.id.item_delete_right;
      LinearLayout itemDeleteRight = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteRight == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.right_time;
      TextView rightTime = ViewBindings.findChildViewById(rootView, id);
      if (rightTime == null) {
        break missingId;
      }

      // The title id comes from com.vl.sbc.R, unlike the other ids here, which come from the
      // headset R class.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new PopOfflineGetdataBinding((LinearLayout) rootView, allTime, close, itemDeleteAll,
          itemDeleteLeft, itemDeleteRight, leftTime, rightTime, title);
    }
    // getResourceName gives a package:type/name string for the failing id, which is appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
