/*
 * Gives typed access to the firmware update info layout, which holds a set of text views plus two
 * nested LinearLayouts, firmwareUpdateDetailLayout and firmwareUpdateDoneLayout. Callers inflate
 * the layout or pass an existing tree to bind. bind resolves all ten child ids in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first absent id. Every
 * field is final and non-null once bind returns, so callers can reach any view without further
 * lookups or null checks.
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

public final class LayoutFirmwareUpdateInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firmwareDoneCurrentVersion;

  @NonNull
  public final TextView firmwareDoneTip;

  @NonNull
  public final TextView firmwareUpdateBack;

  @NonNull
  public final TextView firmwareUpdateCancel;

  @NonNull
  public final TextView firmwareUpdateCurrentVersion;

  @NonNull
  public final LinearLayout firmwareUpdateDetailLayout;

  @NonNull
  public final LinearLayout firmwareUpdateDoneLayout;

  @NonNull
  public final TextView firmwareUpdateStart;

  @NonNull
  public final TextView firmwareUpdateTargetTip;

  @NonNull
  public final TextView firmwareUpdateTargetVersion;

  /**
   * Takes the eleven views by position, so argument order must match the parameter list; swapping
   * two TextView arguments compiles but wires the wrong views. Nothing is checked here, and
   * non-null values are guaranteed only when bind is the caller.
   */
  public LayoutFirmwareUpdateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firmwareDoneCurrentVersion, @NonNull TextView firmwareDoneTip,
      @NonNull TextView firmwareUpdateBack, @NonNull TextView firmwareUpdateCancel,
      @NonNull TextView firmwareUpdateCurrentVersion,
      @NonNull LinearLayout firmwareUpdateDetailLayout,
      @NonNull LinearLayout firmwareUpdateDoneLayout, @NonNull TextView firmwareUpdateStart,
      @NonNull TextView firmwareUpdateTargetTip, @NonNull TextView firmwareUpdateTargetVersion) {
    this.rootView = rootView;
    this.firmwareDoneCurrentVersion = firmwareDoneCurrentVersion;
    this.firmwareDoneTip = firmwareDoneTip;
    this.firmwareUpdateBack = firmwareUpdateBack;
    this.firmwareUpdateCancel = firmwareUpdateCancel;
    this.firmwareUpdateCurrentVersion = firmwareUpdateCurrentVersion;
    this.firmwareUpdateDetailLayout = firmwareUpdateDetailLayout;
    this.firmwareUpdateDoneLayout = firmwareUpdateDoneLayout;
    this.firmwareUpdateStart = firmwareUpdateStart;
    this.firmwareUpdateTargetTip = firmwareUpdateTargetTip;
    this.firmwareUpdateTargetVersion = firmwareUpdateTargetVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirmwareUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirmwareUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, leaving the addView below to attach when asked; that path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_firmware_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirmwareUpdateInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so on a break it still holds the view that was not found.
    // The checks follow field order, so if firmware_update_start and firmware_update_back are both
    // absent the error names firmware_update_back.
    missingId: {
      id = R.id.firmware_done_current_version;
      TextView firmwareDoneCurrentVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareDoneCurrentVersion == null) {
        break missingId;
      }

      id = R.id.firmware_done_tip;
      TextView firmwareDoneTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareDoneTip == null) {
        break missingId;
      }

      id = R.id.firmware_update_back;
      TextView firmwareUpdateBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateBack == null) {
        break missingId;
      }

      id = R.id.firmware_update_cancel;
      TextView firmwareUpdateCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateCancel == null) {
        break missingId;
      }

      id = R.id.firmware_update_current_version;
      TextView firmwareUpdateCurrentVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateCurrentVersion == null) {
        break missingId;
      }

      id = R.id.firmware_update_detail_layout;
      // This lookup and the next throw ClassCastException instead of breaking out if the id exists
      // on a view that is not a LinearLayout.
      LinearLayout firmwareUpdateDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateDetailLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_done_layout;
      LinearLayout firmwareUpdateDoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateDoneLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_start;
      TextView firmwareUpdateStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateStart == null) {
        break missingId;
      }

      id = R.id.firmware_update_target_tip;
      TextView firmwareUpdateTargetTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateTargetTip == null) {
        break missingId;
      }

      id = R.id.firmware_update_target_version;
      TextView firmwareUpdateTargetVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateTargetVersion == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new LayoutFirmwareUpdateInfoBinding((LinearLayout) rootView,
          firmwareDoneCurrentVersion, firmwareDoneTip, firmwareUpdateBack, firmwareUpdateCancel,
          firmwareUpdateCurrentVersion, firmwareUpdateDetailLayout, firmwareUpdateDoneLayout,
          firmwareUpdateStart, firmwareUpdateTargetTip, firmwareUpdateTargetVersion);
    }
    // getResourceName gives the full package:id/entry name, for example one ending in
    // id/firmware_done_tip when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
