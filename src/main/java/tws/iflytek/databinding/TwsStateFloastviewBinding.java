/*
 * Binds the tws_state_floastview layout to typed view references using the same inflate-then-bind
 * path as TwsStateDialogBinding. It adds an image bound to R.id.close and a case tip layout. It
 * has no both-icon, no left_right group, no headset tip layout, no charge-error text and no
 * separate root-container field. A missing child, a child of the wrong class or a root that is not
 * a LinearLayout makes bind throw instead of returning.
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
 * Holds the root and 27 looked-up children as public final fields, fixed when the instance is
 * constructed.
 */
public final class TwsStateFloastviewBinding implements ViewBinding {
  public final ImageView caseIcon;

  /**
   * Bound to R.id.close, whose name does not match this field, so search by that ID to find the
   * view.
   */
  public final ImageView closeIcon;

  public final ImageView devLeftIcon;

  public final ImageView devRightIcon;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * This is the root itself, returned by getRoot. Unlike the dialog binding, no second field
   * refers to the same view.
   */
  public final LinearLayout rootLayout;

  public final ImageView stateCaseBatteryImage;

  public final ImageView stateCaseChargeImage;

  public final LinearLayout stateCaseLayout;

  public final TextView stateCasePower;

  public final TextView stateCasePowerPercent;

  public final ImageView stateCaseTipImage;

  public final LinearLayout stateCaseTipLayout;

  public final ImageView stateLeftBatteryImage;

  public final ImageView stateLeftChargeImage;

  public final LinearLayout stateLeftLayout;

  public final TextView stateLeftPower;

  public final TextView stateLeftPowerPercent;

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
   * Assigns each argument unchecked to its like-named field. Parameters of the same type can be
   * swapped without a compile error, so keep bind's argument order identical to this list.
   */
  public TwsStateFloastviewBinding(LinearLayout rootLayout, ImageView caseIcon,
      ImageView closeIcon, ImageView devLeftIcon, ImageView devRightIcon,
      ImageView leftIcon, ImageView rightIcon,
      ImageView stateCaseBatteryImage, ImageView stateCaseChargeImage,
      LinearLayout stateCaseLayout, TextView stateCasePower,
      TextView stateCasePowerPercent, ImageView stateCaseTipImage,
      LinearLayout stateCaseTipLayout, ImageView stateLeftBatteryImage,
      ImageView stateLeftChargeImage, LinearLayout stateLeftLayout,
      TextView stateLeftPower, TextView stateLeftPowerPercent,
      LinearLayout stateLeftTipLayout, RelativeLayout stateLeftTwsLayout,
      ImageView stateRightBatteryImage, ImageView stateRightChargeImage,
      LinearLayout stateRightLayout, TextView stateRightPower,
      TextView stateRightPowerPercent, LinearLayout stateRightTipLayout,
      RelativeLayout stateRightTwsLayout) {
    this.rootLayout = rootLayout;
    this.caseIcon = caseIcon;
    this.closeIcon = closeIcon;
    this.devLeftIcon = devLeftIcon;
    this.devRightIcon = devRightIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.stateCaseBatteryImage = stateCaseBatteryImage;
    this.stateCaseChargeImage = stateCaseChargeImage;
    this.stateCaseLayout = stateCaseLayout;
    this.stateCasePower = stateCasePower;
    this.stateCasePowerPercent = stateCasePowerPercent;
    this.stateCaseTipImage = stateCaseTipImage;
    this.stateCaseTipLayout = stateCaseTipLayout;
    this.stateLeftBatteryImage = stateLeftBatteryImage;
    this.stateLeftChargeImage = stateLeftChargeImage;
    this.stateLeftLayout = stateLeftLayout;
    this.stateLeftPower = stateLeftPower;
    this.stateLeftPowerPercent = stateLeftPowerPercent;
    this.stateLeftTipLayout = stateLeftTipLayout;
    this.stateLeftTwsLayout = stateLeftTwsLayout;
    this.stateRightBatteryImage = stateRightBatteryImage;
    this.stateRightChargeImage = stateRightChargeImage;
    this.stateRightLayout = stateRightLayout;
    this.stateRightPower = stateRightPower;
    this.stateRightPowerPercent = stateRightPowerPercent;
    this.stateRightTipLayout = stateRightTipLayout;
    this.stateRightTwsLayout = stateRightTwsLayout;
  }

  /**
   * Returns the root narrowed to LinearLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so no parent is available to build the root's LayoutParams.
   */
  public static TwsStateFloastviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it
   * directly.
   */
  public static TwsStateFloastviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because with attach set to true it returns
    // parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.tws_state_floastview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root added to parent above stays attached if bind then throws.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all 27 children below, each of the class its
   * variable declares.
   */
  public static TwsStateFloastviewBinding bind(View rootView) {
    // Looks up every required child view; the first one missing ends in an exception naming its ID.
    int id;
    // Every failed lookup breaks out with id set to that lookup's ID. Only a full pass reaches the
    // return.
    missingId: {
      id = R.id.case_icon;
      ImageView caseIcon = ViewBindings.findChildViewById(rootView, id);
      if (caseIcon == null) {
        break missingId;
      }

      // The ID searched is R.id.close, while the variable is closeIcon.
      id = R.id.close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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

      // The right icon's ID is read from com.vl.sbc.R rather than the imported R. Both bindings
      // share this, so a change here likely belongs in both.
      id = com.vl.sbc.R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // No cast of the root happens between lookups in this binding. A root that is not a
      // LinearLayout is only detected at construction, after all 27 lookups pass.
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

      // The case tip layout is looked up after the case tip image. If both are missing, the
      // message names state_case_tip_image.
      id = R.id.state_case_tip_layout;
      LinearLayout stateCaseTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateCaseTipLayout == null) {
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

      // This is the last lookup. When it passes, every constructor argument is non-null.
      id = R.id.state_right_tws_layout;
      RelativeLayout stateRightTwsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateRightTwsLayout == null) {
        break missingId;
      }

      // Casting rootView can throw ClassCastException at this point. Arguments must stay in the
      // constructor's declared order.
      return new TwsStateFloastviewBinding((LinearLayout) rootView, caseIcon, closeIcon, devLeftIcon, devRightIcon, leftIcon, rightIcon, stateCaseBatteryImage, stateCaseChargeImage, stateCaseLayout, stateCasePower, stateCasePowerPercent, stateCaseTipImage, stateCaseTipLayout, stateLeftBatteryImage, stateLeftChargeImage, stateLeftLayout, stateLeftPower, stateLeftPowerPercent, stateLeftTipLayout, stateLeftTwsLayout, stateRightBatteryImage, stateRightChargeImage, stateRightLayout, stateRightPower, stateRightPowerPercent, stateRightTipLayout, stateRightTwsLayout);
    }
    // Converts the failed ID to its full resource name. This throws Resources.NotFoundException if
    // the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, and no
    // instance is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
