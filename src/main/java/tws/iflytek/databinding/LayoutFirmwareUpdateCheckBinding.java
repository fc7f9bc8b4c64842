/*
 * Gives typed access to the firmware update check layout, which has an icon and three text views
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind finds each child
 * by id in field order and either returns a binding with all four views or throws naming the first
 * id it could not find. The fields are final, so a binding keeps pointing at the views it was
 * built with.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class LayoutFirmwareUpdateCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firmwareIcon;

  @NonNull
  public final TextView firmwareUpdateCheckDone;

  @NonNull
  public final TextView firmwareUpdateCheckKeepCloseTip;

  @NonNull
  public final TextView firmwareUpdateCheckTime;

  /**
   * Stores the views as given without checking them; bind is what ensures none is null.
   */
  public LayoutFirmwareUpdateCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firmwareIcon, @NonNull TextView firmwareUpdateCheckDone,
      @NonNull TextView firmwareUpdateCheckKeepCloseTip,
      @NonNull TextView firmwareUpdateCheckTime) {
    this.rootView = rootView;
    this.firmwareIcon = firmwareIcon;
    this.firmwareUpdateCheckDone = firmwareUpdateCheckDone;
    this.firmwareUpdateCheckKeepCloseTip = firmwareUpdateCheckKeepCloseTip;
    this.firmwareUpdateCheckTime = firmwareUpdateCheckTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirmwareUpdateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirmwareUpdateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only lends layout parameters. The addView below
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_firmware_update_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirmwareUpdateCheckBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Because id is updated before each lookup, a break leaves it on the missing view. For
    // example, it reads firmware_update_check_done when the icon was found but that text view was
    // not.
    missingId: {
      id = R.id.firmware_icon;
      ImageView firmwareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareIcon == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_done;
      TextView firmwareUpdateCheckDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateCheckDone == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_keep_close_tip;
      TextView firmwareUpdateCheckKeepCloseTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateCheckKeepCloseTip == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_time;
      TextView firmwareUpdateCheckTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateCheckTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutFirmwareUpdateCheckBinding((LinearLayout) rootView, firmwareIcon,
          firmwareUpdateCheckDone, firmwareUpdateCheckKeepCloseTip, firmwareUpdateCheckTime);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
