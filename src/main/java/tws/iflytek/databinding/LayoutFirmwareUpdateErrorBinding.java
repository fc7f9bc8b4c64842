/*
 * Gives typed access to the single retry text view of the firmware update error layout. It either
 * inflates the layout or wraps an existing tree, and fails fast when the view is missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class LayoutFirmwareUpdateErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firmwareUpdateErrorRetry;

  public LayoutFirmwareUpdateErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firmwareUpdateErrorRetry) {
    this.rootView = rootView;
    this.firmwareUpdateErrorRetry = firmwareUpdateErrorRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirmwareUpdateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirmwareUpdateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout parameters. Attaching is done by the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_firmware_update_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirmwareUpdateErrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // With one lookup, the only id this block can report is firmware_update_error_retry.
    missingId: {
      id = R.id.firmware_update_error_retry;
      TextView firmwareUpdateErrorRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateErrorRetry == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new LayoutFirmwareUpdateErrorBinding((LinearLayout) rootView, firmwareUpdateErrorRetry);
    }
    // The id is turned into its resource name so the NullPointerException says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
