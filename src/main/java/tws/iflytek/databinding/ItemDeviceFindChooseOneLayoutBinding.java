/*
 * Wraps item_device_find_choose_one_layout, whose LinearLayout root must contain a RecyclerView
 * under all_product_grid_view. inflate builds the tree and hands it to bind. bind has exactly one
 * lookup, so the only id its error can name is that RecyclerView's.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemDeviceFindChooseOneLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The holder only stores the RecyclerView. Its adapter and layout manager are not set anywhere
   * here.
   */
  public final RecyclerView allProductGridView;

  public ItemDeviceFindChooseOneLayoutBinding(LinearLayout rootView,
      RecyclerView allProductGridView) {
    this.rootView = rootView;
    this.allProductGridView = allProductGridView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDeviceFindChooseOneLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeviceFindChooseOneLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root; when asked, it is added to
    // the parent just after.
    View root = inflater.inflate(R.layout.item_device_find_choose_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeviceFindChooseOneLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all_product_grid_view;
      // findChildViewById searches the children of rootView, not rootView itself, so the id must
      // be on a descendant.
      RecyclerView allProductGridView = ViewBindings.findChildViewById(rootView, id);
      if (allProductGridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given view is a LinearLayout.
      return new ItemDeviceFindChooseOneLayoutBinding((LinearLayout) rootView,
          allProductGridView);
    }
    // Runs only when the single lookup above returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
