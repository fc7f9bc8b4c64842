/*
 * Wraps item_device_find_one_layout, a LinearLayout row with a connect area, a device image and a
 * device name. inflate passes the inflated root to bind. bind resolves connect_btn, device_img and
 * device_name in that order and throws for the first one missing.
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

public final class ItemDeviceFindOneLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not Button. Any click listener is set on the layout itself.
   */
  public final LinearLayout connectBtn;

  public final ImageView deviceImg;

  public final TextView deviceName;

  public ItemDeviceFindOneLayoutBinding(LinearLayout rootView,
      LinearLayout connectBtn, ImageView deviceImg,
      TextView deviceName) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDeviceFindOneLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeviceFindOneLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as the layout root; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_device_find_one_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeviceFindOneLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.connect_btn;
      LinearLayout connectBtn = ViewBindings.findChildViewById(rootView, id);
      // With connect_btn missing, the later ids are never searched, and the error names
      // connect_btn even if the others are also missing.
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ItemDeviceFindOneLayoutBinding((LinearLayout) rootView, connectBtn, deviceImg,
          deviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so a layout lacking any of the three ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
