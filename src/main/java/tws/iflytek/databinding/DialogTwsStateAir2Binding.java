/*
 * Gives typed access to the views of the dialog_tws_state_air2 layout, so callers reach each icon,
 * battery image, charge image, power text and tip layout through a final field instead of looking
 * it up by id. Either inflate overload inflates the layout, can add it to a parent, and passes the
 * result to bind. bind looks up every required child and throws a NullPointerException naming the
 * first id it cannot find. The fields form a case group, a left group, a right group and a
 * combined left-right group, each with a battery image, a charge image, a layout, a power text and
 * a percent text. After construction the object only holds these references and keeps no other
 * state.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Instances normally come from bind, which calls the constructor only after every lookup has
 * succeeded, so each field refers to a view that exists in the inflated tree.
 */
public final class DialogTwsStateAir2Binding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. bind casts the root to LinearLayout, so a layout whose
   * top element is another type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bothIcon;

  @NonNull
  public final ImageView caseIcon;

  @NonNull
  public final ImageView devLeft;

  @NonNull
  public final ImageView devRight;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Same object as rootView. bind fills both from the root view itself, because the child lookups
   * search only below the root and would never match it.
   */
  @NonNull
  public final LinearLayout rootview;

  /**
   * The case group has the same battery, charge, layout, power and percent views as the side
   * groups, plus the tip image declared further down.
   */
  @NonNull
  public final ImageView stateCaseBatteryImage;

  @NonNull
  public final ImageView stateCaseChargeImage;

  @NonNull
  public final LinearLayout stateCaseLayout;

  @NonNull
  public final TextView stateCasePower;

  @NonNull
  public final TextView stateCasePowerPercent;

  @NonNull
  public final ImageView stateCaseTipImage;

  @NonNull
  public final LinearLayout stateHeadsetTipLayout;

  @NonNull
  public final ImageView stateLeftBatteryImage;

  @NonNull
  public final ImageView stateLeftChargeImage;

  @NonNull
  public final LinearLayout stateLeftLayout;

  @NonNull
  public final TextView stateLeftPower;

  @NonNull
  public final TextView stateLeftPowerPercent;

  @NonNull
  public final ImageView stateLeftRightBatteryImage;

  @NonNull
  public final ImageView stateLeftRightChargeImage;

  @NonNull
  public final LinearLayout stateLeftRightLayout;

  @NonNull
  public final TextView stateLeftRightPower;

  @NonNull
  public final TextView stateLeftRightPowerPercent;

  @NonNull
  public final LinearLayout stateLeftTipLayout;

  @NonNull
  public final RelativeLayout stateLeftTwsLayout;

  @NonNull
  public final ImageView stateRightBatteryImage;

  @NonNull
  public final ImageView stateRightChargeImage;

  @NonNull
  public final LinearLayout stateRightLayout;

  @NonNull
  public final TextView stateRightPower;

  @NonNull
  public final TextView stateRightPowerPercent;

  @NonNull
  public final LinearLayout stateRightTipLayout;

  @NonNull
  public final RelativeLayout stateRightTwsLayout;

  /**
   * Filled from the constructor argument tvChargeerrortip. Only the spelling of the name differs
   * from the field.
   */
  @NonNull
  public final TextView tvChargeErrorTip;

  public DialogTwsStateAir2Binding(@NonNull LinearLayout rootView, @NonNull ImageView bothIcon,
      @NonNull ImageView caseIcon, @NonNull ImageView devLeft, @NonNull ImageView devRight,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull LinearLayout rootview,
      @NonNull ImageView stateCaseBatteryImage, @NonNull ImageView stateCaseChargeImage,
      @NonNull LinearLayout stateCaseLayout, @NonNull TextView stateCasePower,
      @NonNull TextView stateCasePowerPercent, @NonNull ImageView stateCaseTipImage,
      @NonNull LinearLayout stateHeadsetTipLayout, @NonNull ImageView stateLeftBatteryImage,
      @NonNull ImageView stateLeftChargeImage, @NonNull LinearLayout stateLeftLayout,
      @NonNull TextView stateLeftPower, @NonNull TextView stateLeftPowerPercent,
      @NonNull ImageView stateLeftRightBatteryImage, @NonNull ImageView stateLeftRightChargeImage,
      @NonNull LinearLayout stateLeftRightLayout, @NonNull TextView stateLeftRightPower,
      @NonNull TextView stateLeftRightPowerPercent, @NonNull LinearLayout stateLeftTipLayout,
      @NonNull RelativeLayout stateLeftTwsLayout, @NonNull ImageView stateRightBatteryImage,
      @NonNull ImageView stateRightChargeImage, @NonNull LinearLayout stateRightLayout,
      @NonNull TextView stateRightPower, @NonNull TextView stateRightPowerPercent,
      @NonNull LinearLayout stateRightTipLayout, @NonNull RelativeLayout stateRightTwsLayout,
      @NonNull TextView tvChargeerrortip) {
    this.rootView = rootView;
    this.bothIcon = bothIcon;
    this.caseIcon = caseIcon;
    this.devLeft = devLeft;
    this.devRight = devRight;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootview = rootview;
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
    this.tvChargeErrorTip = tvChargeerrortip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, so adding it to a dialog or window shows the whole
    // layout.
    return rootView;
  }

  @NonNull
  public static DialogTwsStateAir2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container LayoutParams and the view
    // stays unattached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwsStateAir2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams that match the parent's type, but
    // attaching is set to false. That keeps the returned root equal to the inflated layout rather
    // than the parent, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_tws_state_air2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the view has been attached, so if a lookup fails the view stays added to
    // the parent while bind throws.
    return bind(root);
  }

  /**
   * Works on any inflated view of this layout. It checks the children in a fixed order, and the
   * first missing one determines the exception message.
   */
  @NonNull
  public static DialogTwsStateAir2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Any break leaves this block with id still holding the id that failed, skips the return, and
    // reaches the throw below. Leaving the block any other way is impossible because it ends in a
    // return.
    missingId: {
      // findChildViewById searches the root's descendants and casts the result to the variable's
      // type. A view with this id but a different class therefore throws a ClassCastException at
      // the assignment instead of failing the null check.
      id = R.id.both_icon;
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
      ImageView devLeft = ViewBindings.findChildViewById(rootView, id);
      if (devLeft == null) {
        break missingId;
      }

      id = R.id.dev_right;
      ImageView devRight = ViewBindings.findChildViewById(rootView, id);
      if (devRight == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // This id comes from com.vl.sbc.R, unlike the headset R used by the other lookups. The
      // lookup succeeds only if that value equals the id the inflated layout gave the view.
      id = com.vl.sbc.R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Not looked up: the root itself becomes this field, so it can never trigger the
      // missing-view path, only a ClassCastException.
      LinearLayout rootview = (LinearLayout) rootView;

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

      // The last of the thirty-three child lookups. Passing this check means every required child
      // was found.
      id = R.id.tv_chargeerrortip;
      TextView tvChargeerrortip = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeerrortip == null) {
        break missingId;
      }

      // The root is cast again here for rootView. Both casts are of the same object, so rootView
      // and rootview always end up identical.
      return new DialogTwsStateAir2Binding((LinearLayout) rootView, bothIcon, caseIcon, devLeft,
          devRight, leftIcon, rightIcon, rootview, stateCaseBatteryImage, stateCaseChargeImage,
          stateCaseLayout, stateCasePower, stateCasePowerPercent, stateCaseTipImage,
          stateHeadsetTipLayout, stateLeftBatteryImage, stateLeftChargeImage, stateLeftLayout,
          stateLeftPower, stateLeftPowerPercent, stateLeftRightBatteryImage,
          stateLeftRightChargeImage, stateLeftRightLayout, stateLeftRightPower,
          stateLeftRightPowerPercent, stateLeftTipLayout, stateLeftTwsLayout,
          stateRightBatteryImage, stateRightChargeImage, stateRightLayout, stateRightPower,
          stateRightPowerPercent, stateRightTipLayout, stateRightTwsLayout, tvChargeerrortip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // both_icon view is reported with a name ending in :id/both_icon. An id the resources do not
    // know throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so a caller that wants to recover from a
    // mismatched layout must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
