/*
 * Binds the firmware-update success layout: a LinearLayout holding a tip text view and a done text
 * view. inflate builds the tree, and bind resolves both views by id. It returns a binding only
 * when both views exist; otherwise it throws, naming the missing view by its resource name.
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

public final class LayoutFirmwareUpdateSuccessBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView appUpdateTip;

  public final TextView firmwareUpdateSuccessDone;

  public LayoutFirmwareUpdateSuccessBinding(LinearLayout rootView, TextView appUpdateTip,
      TextView firmwareUpdateSuccessDone) {
    this.rootView = rootView;
    this.appUpdateTip = appUpdateTip;
    this.firmwareUpdateSuccessDone = firmwareUpdateSuccessDone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFirmwareUpdateSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFirmwareUpdateSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root still gets
    // parent-derived layout params. Attachment happens separately, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_firmware_update_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFirmwareUpdateSuccessBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported by resource name.
    int id;
    missingId: {
      // appUpdateTip is checked first, so if both views are absent, the error names
      // app_update_tip.
      id = R.id.app_update_tip;
      TextView appUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateTip == null) {
        break missingId;
      }

      id = R.id.firmware_update_success_done;
      TextView firmwareUpdateSuccessDone = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateSuccessDone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new LayoutFirmwareUpdateSuccessBinding((LinearLayout) rootView, appUpdateTip,
          firmwareUpdateSuccessDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
