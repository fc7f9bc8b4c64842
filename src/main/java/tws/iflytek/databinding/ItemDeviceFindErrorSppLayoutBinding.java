/*
 * Wraps item_device_find_error_spp_layout: a LinearLayout root with one required
 * HeadsetSPPErrorView under headset_error_view. inflate feeds the new tree to bind. bind finds
 * that child and stores the root both as rootView and as rootLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.earphone.view.HeadsetSPPErrorView;

public final class ItemDeviceFindErrorSppLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Uses the same field name and id name as the classic layout's binding, but is typed as
   * HeadsetSPPErrorView.
   */
  public final HeadsetSPPErrorView headsetErrorView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  public final LinearLayout rootLayout;

  public ItemDeviceFindErrorSppLayoutBinding(LinearLayout rootView,
      HeadsetSPPErrorView headsetErrorView, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.headsetErrorView = headsetErrorView;
    this.rootLayout = rootLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDeviceFindErrorSppLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeviceFindErrorSppLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout root; the optional attach follows.
    View root = inflater.inflate(R.layout.item_device_find_error_spp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeviceFindErrorSppLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headset_error_view;
      // A child with this id that is not a HeadsetSPPErrorView fails with ClassCastException at
      // this assignment, not with the missing-view error.
      HeadsetSPPErrorView headsetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (headsetErrorView == null) {
        break missingId;
      }

      // Never looked up, so it cannot be the cause of the exception below.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemDeviceFindErrorSppLayoutBinding((LinearLayout) rootView, headsetErrorView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names headset_error_view in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
