/*
 * Binds the firmware_update_check_dialog views under a LinearLayout root: image, layout and text
 * views for the charging bin and power rows, image and layout views for the range row, a GPS
 * layout and an ok TextView. inflate creates the tree and passes its root to bind. bind resolves
 * all ten children by id in a fixed order and returns a holder only when every one was found. Each
 * field name is its layout id with the firmware_update_check_ prefix removed, so chargingBinImg
 * comes from firmware_update_check_charging_bin_img.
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
 * A binding has no state besides the final view references, so it stays valid as long as the view
 * tree it was built from.
 */
public final class FirmwareUpdateCheckDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView chargingBinImg;

  public final LinearLayout chargingBinLayout;

  public final TextView chargingBinText;

  public final LinearLayout gpsLayout;

  public final TextView ok;

  public final ImageView powerImg;

  public final LinearLayout powerLayout;

  public final TextView powerText;

  public final ImageView rangeImg;

  public final LinearLayout rangeLayout;

  /**
   * Parameter names keep the full firmware_update_check prefix while the fields drop it. Their
   * positional order is what ties each argument to its field, so it must match the arguments
   * passed in bind.
   */
  public FirmwareUpdateCheckDialogBinding(LinearLayout rootView,
      ImageView firmwareUpdateCheckChargingBinImg,
      LinearLayout firmwareUpdateCheckChargingBinLayout,
      TextView firmwareUpdateCheckChargingBinText,
      LinearLayout firmwareUpdateCheckGpsLayout, TextView firmwareUpdateCheckOk,
      ImageView firmwareUpdateCheckPowerImg,
      LinearLayout firmwareUpdateCheckPowerLayout,
      TextView firmwareUpdateCheckPowerText,
      ImageView firmwareUpdateCheckRangeImg,
      LinearLayout firmwareUpdateCheckRangeLayout) {
    this.rootView = rootView;
    this.chargingBinImg = firmwareUpdateCheckChargingBinImg;
    this.chargingBinLayout = firmwareUpdateCheckChargingBinLayout;
    this.chargingBinText = firmwareUpdateCheckChargingBinText;
    this.gpsLayout = firmwareUpdateCheckGpsLayout;
    this.ok = firmwareUpdateCheckOk;
    this.powerImg = firmwareUpdateCheckPowerImg;
    this.powerLayout = firmwareUpdateCheckPowerLayout;
    this.powerText = firmwareUpdateCheckPowerText;
    this.rangeImg = firmwareUpdateCheckRangeImg;
    this.rangeLayout = firmwareUpdateCheckRangeLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  public static FirmwareUpdateCheckDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FirmwareUpdateCheckDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the dialog's LinearLayout
    // root. Any needed attach is done below.
    View root = inflater.inflate(R.layout.firmware_update_check_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FirmwareUpdateCheckDialogBinding bind(View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if
    // firmware_update_check_gps_layout is absent, the three charging-bin views were already found,
    // id is left at the gps id, and the remaining six lookups are skipped.
    missingId: {
      id = R.id.firmware_update_check_charging_bin_img;
      ImageView chargingBinImg = ViewBindings.findChildViewById(rootView, id);
      if (chargingBinImg == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_charging_bin_layout;
      LinearLayout chargingBinLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingBinLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_charging_bin_text;
      TextView chargingBinText = ViewBindings.findChildViewById(rootView, id);
      if (chargingBinText == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_gps_layout;
      LinearLayout gpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsLayout == null) {
        break missingId;
      }

      // The ok field comes from firmware_update_check_ok, an id name the flash dialog binding also
      // looks up. Each binding searches only under its own root, so the two do not collide.
      id = R.id.firmware_update_check_ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_power_img;
      ImageView powerImg = ViewBindings.findChildViewById(rootView, id);
      if (powerImg == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_power_layout;
      LinearLayout powerLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_power_text;
      TextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_range_img;
      ImageView rangeImg = ViewBindings.findChildViewById(rootView, id);
      if (rangeImg == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_range_layout;
      LinearLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // powerImg and rangeImg, would still compile but bind the wrong views.
      return new FirmwareUpdateCheckDialogBinding((LinearLayout) rootView, chargingBinImg,
          chargingBinLayout, chargingBinText, gpsLayout, ok, powerImg, powerLayout, powerText,
          rangeImg, rangeLayout);
    }
    // Reached only through a break, so id is always one of the ten ids above. getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
