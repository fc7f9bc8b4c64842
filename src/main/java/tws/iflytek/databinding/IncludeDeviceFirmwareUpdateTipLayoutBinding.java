/*
 * Binds the views that include_device_firmware_update_tip_layout adds into an existing parent.
 * inflate adds the layout's content directly to parent and then binds parent itself, so rootView
 * is the caller's container rather than a new view. bind finds the tip TextView and its
 * LinearLayout under that root and throws with the first missing id.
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

public final class IncludeDeviceFirmwareUpdateTipLayoutBinding implements ViewBinding {
  public final View rootView;

  public final TextView firmwareUpdateTip;

  public final LinearLayout firmwareUpdateTipLayout;

  public IncludeDeviceFirmwareUpdateTipLayoutBinding(View rootView,
      TextView firmwareUpdateTip, LinearLayout firmwareUpdateTipLayout) {
    this.rootView = rootView;
    this.firmwareUpdateTip = firmwareUpdateTip;
    this.firmwareUpdateTipLayout = firmwareUpdateTipLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required, and the null check runs before inflation, so nothing is inflated when it
   * is missing.
   */
  public static IncludeDeviceFirmwareUpdateTipLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call with a non-null parent attaches the inflated content to parent, so no
    // addView follows.
    inflater.inflate(R.layout.include_device_firmware_update_tip_layout, parent);
    return bind(parent);
  }

  public static IncludeDeviceFirmwareUpdateTipLayoutBinding bind(View rootView) {
    // Leaves the block at the first missing child; its id is then reported.
    int id;
    missingId: {
      id = R.id.firmware_update_tip;
      TextView firmwareUpdateTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateTip == null) {
        break missingId;
      }

      id = R.id.firmware_update_tip_layout;
      LinearLayout firmwareUpdateTipLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateTipLayout == null) {
        break missingId;
      }

      // rootView is passed uncast, because bind accepts any View that contains both ids.
      return new IncludeDeviceFirmwareUpdateTipLayoutBinding(rootView, firmwareUpdateTip,
          firmwareUpdateTipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
