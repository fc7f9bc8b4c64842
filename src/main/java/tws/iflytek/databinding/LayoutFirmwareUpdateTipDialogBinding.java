/*
 * Binds the firmware-update tip dialog layout, exposing its cancel and start text views over a
 * LinearLayout root. Callers get an instance from either inflate overload, or from bind on an
 * existing view, then reach both views through the final fields.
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

public final class LayoutFirmwareUpdateTipDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView cancelUpdate;

  public final TextView startUpdate;

  public LayoutFirmwareUpdateTipDialogBinding(LinearLayout rootView, TextView cancelUpdate,
      TextView startUpdate) {
    this.rootView = rootView;
    this.cancelUpdate = cancelUpdate;
    this.startUpdate = startUpdate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFirmwareUpdateTipDialogBinding inflate(LayoutInflater inflater) {
    // This overload gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutFirmwareUpdateTipDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflating and only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_firmware_update_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFirmwareUpdateTipDialogBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported by resource name.
    int id;
    missingId: {
      // cancel_update is checked before start_update, so it is the one reported when both views
      // are missing.
      id = R.id.cancel_update;
      TextView cancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpdate == null) {
        break missingId;
      }

      id = R.id.start_update;
      TextView startUpdate = ViewBindings.findChildViewById(rootView, id);
      if (startUpdate == null) {
        break missingId;
      }

      return new LayoutFirmwareUpdateTipDialogBinding((LinearLayout) rootView, cancelUpdate,
          startUpdate);
    }
    // getResourceName returns the full package:type/entry name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
