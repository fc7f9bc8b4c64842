/*
 * Wraps the product info screen: four text-and-layout pairs for firmware version, product name, sn
 * and version, plus a status bar height view used as the title. inflate creates the tree and
 * delegates to bind. bind resolves nine ids in the order the fields are declared and either builds
 * the holder or throws a NullPointerException naming the first view it could not find. The title
 * id comes from the com.vl.sbc R class rather than this module's R, but the lookup still runs
 * under this layout's root.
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

public final class ActivityProductInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView firmwareDoneFirmwareVersion;

  public final LinearLayout firmwareDoneFirmwareVersionLayout;

  public final TextView firmwareDoneProductName;

  public final LinearLayout firmwareDoneProductNameLayout;

  public final TextView firmwareDoneSn;

  public final LinearLayout firmwareDoneSnLayout;

  public final TextView firmwareDoneVersion;

  public final LinearLayout firmwareDoneVersionLayout;

  /**
   * Found with the id from com.vl.sbc.R, so the layout must give one of its views that library's
   * title id.
   */
  public final StatusBarHeightView title;

  public ActivityProductInfoBinding(LinearLayout rootView,
      TextView firmwareDoneFirmwareVersion,
      LinearLayout firmwareDoneFirmwareVersionLayout,
      TextView firmwareDoneProductName,
      LinearLayout firmwareDoneProductNameLayout, TextView firmwareDoneSn,
      LinearLayout firmwareDoneSnLayout, TextView firmwareDoneVersion,
      LinearLayout firmwareDoneVersionLayout, StatusBarHeightView title) {
    this.rootView = rootView;
    this.firmwareDoneFirmwareVersion = firmwareDoneFirmwareVersion;
    this.firmwareDoneFirmwareVersionLayout = firmwareDoneFirmwareVersionLayout;
    this.firmwareDoneProductName = firmwareDoneProductName;
    this.firmwareDoneProductNameLayout = firmwareDoneProductNameLayout;
    this.firmwareDoneSn = firmwareDoneSn;
    this.firmwareDoneSnLayout = firmwareDoneSnLayout;
    this.firmwareDoneVersion = firmwareDoneVersion;
    this.firmwareDoneVersionLayout = firmwareDoneVersionLayout;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root takes no layout params from a container and
   * is not attached anywhere.
   */
  public static ActivityProductInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws. The returned binding
   * wraps the same root that was added.
   */
  public static ActivityProductInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProductInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.firmware_done_firmware_version;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so an id set on the root would not be found here.
      TextView firmwareDoneFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDoneFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.firmware_done_firmware_version_layout;
      LinearLayout firmwareDoneFirmwareVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDoneFirmwareVersionLayout == null) {
        break missingId;
      }

      id = R.id.firmware_done_product_name;
      TextView firmwareDoneProductName = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDoneProductName == null) {
        break missingId;
      }

      id = R.id.firmware_done_product_name_layout;
      LinearLayout firmwareDoneProductNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDoneProductNameLayout == null) {
        break missingId;
      }

      id = R.id.firmware_done_sn;
      TextView firmwareDoneSn = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDoneSn == null) {
        break missingId;
      }

      id = R.id.firmware_done_sn_layout;
      LinearLayout firmwareDoneSnLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDoneSnLayout == null) {
        break missingId;
      }

      id = R.id.firmware_done_version;
      TextView firmwareDoneVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDoneVersion == null) {
        break missingId;
      }

      id = R.id.firmware_done_version_layout;
      LinearLayout firmwareDoneVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDoneVersionLayout == null) {
        break missingId;
      }

      // The title is checked last. When it and an earlier view are both missing, the message names
      // the earlier one; for example, with firmware_done_sn and title both gone, the error reports
      // firmware_done_sn.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed. A root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityProductInfoBinding((LinearLayout) rootView, firmwareDoneFirmwareVersion,
          firmwareDoneFirmwareVersionLayout, firmwareDoneProductName,
          firmwareDoneProductNameLayout, firmwareDoneSn, firmwareDoneSnLayout,
          firmwareDoneVersion, firmwareDoneVersionLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
