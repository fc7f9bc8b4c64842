/*
 * Binds the tws_state_dialog layout to typed view references. inflate loads the layout and hands
 * its root to bind. bind finds each required child by resource ID and passes them all, in
 * constructor order, into a new instance. Callers then read the instance's public final fields.
 * The root must be a LinearLayout, and every listed child must exist and match its field's type,
 * or bind throws before any instance is built. The fields are set once in the constructor, so an
 * instance always refers to the same view tree.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Holds the root plus one reference for each of the 33 children that bind looks up. Implementing
 * ViewBinding lets generic code reach the root through getRoot.
 */
public final class TwsStateDialogBinding implements ViewBinding {
  public final ImageView bothIcon;

  public final ImageView caseIcon;

  public final ImageView devLeftIcon;

  public final ImageView devRightIcon;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * This is the root view returned by getRoot. bind gives it the same object as rootContainer.
   */
  public final LinearLayout rootLayout;

  /**
   * This field is not filled by a child lookup. bind assigns it the cast root view, so it and
   * rootLayout always refer to the same LinearLayout.
   */
  public final LinearLayout rootContainer;

  public final ImageView stateCaseBatteryImage;

  public final ImageView stateCaseChargeImage;

  public final LinearLayout stateCaseLayout;

  public final TextView stateCasePower;

  public final TextView stateCasePowerPercent;

  public final ImageView stateCaseTipImage;

  public final LinearLayout stateHeadsetTipLayout;

  public final ImageView stateLeftBatteryImage;

  public final ImageView stateLeftChargeImage;

  public final LinearLayout stateLeftLayout;

  public final TextView stateLeftPower;

  public final TextView stateLeftPowerPercent;

  public final ImageView stateLeftRightBatteryImage;

  public final ImageView stateLeftRightChargeImage;

  public final LinearLayout stateLeftRightLayout;

  public final TextView stateLeftRightPower;

  public final TextView stateLeftRightPowerPercent;

  public final LinearLayout stateLeftTipLayout;

  public final RelativeLayout stateLeftTwsLayout;

  public final ImageView stateRightBatteryImage;

  public final ImageView stateRightChargeImage;

  public final LinearLayout stateRightLayout;

  public final TextView stateRightPower;

  public final TextView stateRightPowerPercent;

  public final LinearLayout stateRightTipLayout;

  public final RelativeLayout stateRightTwsLayout;

  /**
   * Bound to R.id.tv_chargeerrortip, whose spelling differs from this field name, so search
   * resources by the ID form.
   */
  public final TextView tvChargeErrorTip;

  /**
   * Stores each argument in the field of the same name, with no checks. Many parameters share a
   * type, so swapping two ImageView or TextView arguments still compiles and silently binds views
   * to the wrong fields.
   */
  public TwsStateDialogBinding(LinearLayout rootLayout, ImageView bothIcon,
      ImageView caseIcon, ImageView devLeftIcon, ImageView devRightIcon,
      ImageView leftIcon, ImageView rightIcon,
      LinearLayout rootContainer, ImageView stateCaseBatteryImage,
      ImageView stateCaseChargeImage, LinearLayout stateCaseLayout,
      TextView stateCasePower, TextView stateCasePowerPercent,
      ImageView stateCaseTipImage, LinearLayout stateHeadsetTipLayout,
      ImageView stateLeftBatteryImage, ImageView stateLeftChargeImage,
      LinearLayout stateLeftLayout, TextView stateLeftPower,
      TextView stateLeftPowerPercent, ImageView stateLeftRightBatteryImage,
      ImageView stateLeftRightChargeImage, LinearLayout stateLeftRightLayout,
      TextView stateLeftRightPower, TextView stateLeftRightPowerPercent,
      LinearLayout stateLeftTipLayout, RelativeLayout stateLeftTwsLayout,
      ImageView stateRightBatteryImage, ImageView stateRightChargeImage,
      LinearLayout stateRightLayout, TextView stateRightPower,
      TextView stateRightPowerPercent, LinearLayout stateRightTipLayout,
      RelativeLayout stateRightTwsLayout, TextView tvChargeErrorTip) {
    this.rootLayout = rootLayout;
    this.bothIcon = bothIcon;
    this.caseIcon = caseIcon;
    this.devLeftIcon = devLeftIcon;
    this.devRightIcon = devRightIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootContainer = rootContainer;
    this.stateCaseBatteryImage = stateCaseBatteryImage;
    this.stateCaseChargeImage = stateCaseChargeImage;
    this.stateCaseLayout = stateCaseLayout;
    this.stateCasePower = stateCasePower;
    this.stateCasePowerPercent = stateCasePowerPercent;
    this.stateCaseTipImage = stateCaseTipImage;
    this.stateHeadsetTipLayout = stateHeadsetTipLayout;
    this.stateLeftBatteryImage = stateLeftBatteryImage;
    this.stateLeftChargeImage = stateLeftChargeImage;
    this.stateLeftLayout = stateLeftLayout;
    this.stateLeftPower = stateLeftPower;
    this.stateLeftPowerPercent = stateLeftPowerPercent;
    this.stateLeftRightBatteryImage = stateLeftRightBatteryImage;
    this.stateLeftRightChargeImage = stateLeftRightChargeImage;
    this.stateLeftRightLayout = stateLeftRightLayout;
    this.stateLeftRightPower = stateLeftRightPower;
    this.stateLeftRightPowerPercent = stateLeftRightPowerPercent;
    this.stateLeftTipLayout = stateLeftTipLayout;
    this.stateLeftTwsLayout = stateLeftTwsLayout;
    this.stateRightBatteryImage = stateRightBatteryImage;
    this.stateRightChargeImage = stateRightChargeImage;
    this.stateRightLayout = stateRightLayout;
    this.stateRightPower = stateRightPower;
    this.stateRightPowerPercent = stateRightPowerPercent;
    this.stateRightTipLayout = stateRightTipLayout;
    this.stateRightTwsLayout = stateRightTwsLayout;
    this.tvChargeErrorTip = tvChargeErrorTip;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent, so the inflater has no ViewGroup from which to build LayoutParams for
   * the layout's root.
   */
  public static TwsStateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException.
   */
  public static TwsStateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent so matching LayoutParams can be built, but never lets the inflater attach.
    // With attach set to true, LayoutInflater returns parent instead of the inflated root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.tws_state_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays attached to it.
    return bind(root);
  }

  /**
   * Works on any already inflated view. rootView must be a LinearLayout and must hold every child
   * looked up below.
   */
  public static TwsStateDialogBinding bind(View rootView) {
    // Looks up every required child view; the first one missing ends in an exception naming its ID.
    int id;
    // A null lookup exits this labeled block through break while id still holds the failed ID. The
    // code after the block turns that ID into a name. The return inside the block is the only way
    // to get a binding.
    missingId: {
      // Lookups run in a fixed order, so when several children are missing only the first in this
      // order is reported. For example, if state_case_power and tv_chargeerrortip are both absent,
      // the message names state_case_power.
      id = R.id.both_icon;
      // findChildViewById's generic result is assigned to ImageView. If the view found with this
      // ID has another class, a ClassCastException is thrown here instead of a null being
      // returned.
      ImageView bothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bothIcon == null) {
        break missingId;
      }

      id = R.id.case_icon;
      ImageView caseIcon = ViewBindings.findChildViewById(rootView, id);
      if (caseIcon == null) {
        break missingId;
      }

      id = R.id.dev_left;
      ImageView devLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (devLeftIcon == null) {
        break missingId;
      }

      id = R.id.dev_right;
      ImageView devRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (devRightIcon == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // This ID comes from com.vl.sbc.R, not from the tws.iflytek.headset.R used by every other
      // lookup. Changing that class or this reference changes which ID is searched.
      id = com.vl.sbc.R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root that is not a LinearLayout throws
      // ClassCastException, but only after the six lookups above succeed, so a missing earlier
      // child is reported first.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.state_case_battery_image;
      ImageView stateCaseBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (stateCaseBatteryImage == null) {
        break missingId;
      }

      id = R.id.state_case_charge_image;
      ImageView stateCaseChargeImage = ViewBindings.findChildViewById(rootView, id);
      if (stateCaseChargeImage == null) {
        break missingId;
      }

      // Container views are fetched like leaf views. Nothing checks that the power and image views
      // that follow sit inside this layout; each is searched from rootView.
      id = R.id.state_case_layout;
      LinearLayout stateCaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateCaseLayout == null) {
        break missingId;
      }

      id = R.id.state_case_power;
      TextView stateCasePower = ViewBindings.findChildViewById(rootView, id);
      if (stateCasePower == null) {
        break missingId;
      }

      id = R.id.state_case_power_percent;
      TextView stateCasePowerPercent = ViewBindings.findChildViewById(rootView, id);
      if (stateCasePowerPercent == null) {
        break missingId;
      }

      id = R.id.state_case_tip_image;
      ImageView stateCaseTipImage = ViewBindings.findChildViewById(rootView, id);
      if (stateCaseTipImage == null) {
        break missingId;
      }

      // This is the only tip layout in this binding that is not tied to case, left or right by
      // name. Its lookup sits between the case group and the left group.
      id = R.id.state_headset_tip_layout;
      LinearLayout stateHeadsetTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateHeadsetTipLayout == null) {
        break missingId;
      }

      id = R.id.state_left_battery_image;
      ImageView stateLeftBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftBatteryImage == null) {
        break missingId;
      }

      id = R.id.state_left_charge_image;
      ImageView stateLeftChargeImage = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftChargeImage == null) {
        break missingId;
      }

      id = R.id.state_left_layout;
      LinearLayout stateLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftLayout == null) {
        break missingId;
      }

      id = R.id.state_left_power;
      TextView stateLeftPower = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftPower == null) {
        break missingId;
      }

      id = R.id.state_left_power_percent;
      TextView stateLeftPowerPercent = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftPowerPercent == null) {
        break missingId;
      }

      // The left_right group repeats the five-view pattern of battery image, charge image, layout,
      // power text and percent text, each looked up separately.
      id = R.id.state_left_right_battery_image;
      ImageView stateLeftRightBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftRightBatteryImage == null) {
        break missingId;
      }

      id = R.id.state_left_right_charge_image;
      ImageView stateLeftRightChargeImage = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftRightChargeImage == null) {
        break missingId;
      }

      id = R.id.state_left_right_layout;
      LinearLayout stateLeftRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftRightLayout == null) {
        break missingId;
      }

      id = R.id.state_left_right_power;
      TextView stateLeftRightPower = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftRightPower == null) {
        break missingId;
      }

      id = R.id.state_left_right_power_percent;
      TextView stateLeftRightPowerPercent = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftRightPowerPercent == null) {
        break missingId;
      }

      id = R.id.state_left_tip_layout;
      LinearLayout stateLeftTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftTipLayout == null) {
        break missingId;
      }

      id = R.id.state_left_tws_layout;
      RelativeLayout stateLeftTwsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftTwsLayout == null) {
        break missingId;
      }

      id = R.id.state_right_battery_image;
      ImageView stateRightBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (stateRightBatteryImage == null) {
        break missingId;
      }

      id = R.id.state_right_charge_image;
      ImageView stateRightChargeImage = ViewBindings.findChildViewById(rootView, id);
      if (stateRightChargeImage == null) {
        break missingId;
      }

      id = R.id.state_right_layout;
      LinearLayout stateRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateRightLayout == null) {
        break missingId;
      }

      id = R.id.state_right_power;
      TextView stateRightPower = ViewBindings.findChildViewById(rootView, id);
      if (stateRightPower == null) {
        break missingId;
      }

      id = R.id.state_right_power_percent;
      TextView stateRightPowerPercent = ViewBindings.findChildViewById(rootView, id);
      if (stateRightPowerPercent == null) {
        break missingId;
      }

      id = R.id.state_right_tip_layout;
      LinearLayout stateRightTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateRightTipLayout == null) {
        break missingId;
      }

      id = R.id.state_right_tws_layout;
      RelativeLayout stateRightTwsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateRightTwsLayout == null) {
        break missingId;
      }

      // This is the 33rd and last lookup. Passing it means every child argument below is non-null.
      id = R.id.tv_chargeerrortip;
      TextView tvChargeErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeErrorTip == null) {
        break missingId;
      }

      // The root is cast again for rootLayout. The arguments follow the constructor's parameter
      // order, and the same root is also passed as rootContainer.
      return new TwsStateDialogBinding((LinearLayout) rootView, bothIcon, caseIcon, devLeftIcon,
          devRightIcon, leftIcon, rightIcon, rootContainer, stateCaseBatteryImage,
          stateCaseChargeImage, stateCaseLayout, stateCasePower, stateCasePowerPercent,
          stateCaseTipImage, stateHeadsetTipLayout, stateLeftBatteryImage, stateLeftChargeImage,
          stateLeftLayout, stateLeftPower, stateLeftPowerPercent, stateLeftRightBatteryImage,
          stateLeftRightChargeImage, stateLeftRightLayout, stateLeftRightPower,
          stateLeftRightPowerPercent, stateLeftTipLayout, stateLeftTwsLayout,
          stateRightBatteryImage, stateRightChargeImage, stateRightLayout, stateRightPower,
          stateRightPowerPercent, stateRightTipLayout, stateRightTwsLayout, tvChargeErrorTip);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, such
    // as a name ending in id/dev_left. It throws Resources.NotFoundException if these resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller catching a narrower exception
    // type will not see it, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
