/*
 * Wraps item_device_find_error_classic_layout: a LinearLayout root that must contain a
 * HeadsetClassicErrorView with id headset_error_view. bind looks up that one child and then builds
 * the holder. The holder keeps the root under two fields, rootView and rootLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.earphone.view.HeadsetClassicErrorView;

public final class ItemDeviceFindErrorClassicLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final HeadsetClassicErrorView headsetErrorView;

  /**
   * Same object as rootView, as set by bind, not a separate child.
   */
  public final LinearLayout rootLayout;

  public ItemDeviceFindErrorClassicLayoutBinding(LinearLayout rootView,
      HeadsetClassicErrorView headsetErrorView, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.headsetErrorView = headsetErrorView;
    this.rootLayout = rootLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDeviceFindErrorClassicLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeviceFindErrorClassicLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated layout root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_device_find_error_classic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeviceFindErrorClassicLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headset_error_view;
      // Only descendants are searched, so the error view must be a child, not the root.
      HeadsetClassicErrorView headsetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (headsetErrorView == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be the missing view that
      // triggers the exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Passes the root twice: once as rootView and once, already cast, as rootLayout.
      return new ItemDeviceFindErrorClassicLayoutBinding((LinearLayout) rootView,
          headsetErrorView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message can only name headset_error_view, the one id looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
