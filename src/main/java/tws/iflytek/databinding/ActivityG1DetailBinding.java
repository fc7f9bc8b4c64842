/*
 * Turns the G1 detail layout into a typed holder of its views. Under a LinearLayout root sit a
 * back button, battery and charging images, name, power, serial and version texts, and a power
 * group row. inflate builds the tree and passes its root to bind, which looks up eight children by
 * id in a fixed order. If one cannot be found, bind throws a NullPointerException naming the first
 * such id; otherwise it wraps them all with the root in one object.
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

public final class ActivityG1DetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView g1DetailBack;

  @NonNull
  public final ImageView g1DetailBattery;

  @NonNull
  public final ImageView g1DetailCharging;

  @NonNull
  public final TextView g1DetailName;

  @NonNull
  public final TextView g1DetailPower;

  @NonNull
  public final LinearLayout g1DetailPowerGroup;

  /**
   * When built by bind, this is the same object as rootView, the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout g1DetailRoot;

  @NonNull
  public final TextView g1DetailSn;

  @NonNull
  public final TextView g1DetailVersion;

  public ActivityG1DetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView g1DetailBack,
      @NonNull ImageView g1DetailBattery, @NonNull ImageView g1DetailCharging,
      @NonNull TextView g1DetailName, @NonNull TextView g1DetailPower,
      @NonNull LinearLayout g1DetailPowerGroup, @NonNull LinearLayout g1DetailRoot,
      @NonNull TextView g1DetailSn, @NonNull TextView g1DetailVersion) {
    this.rootView = rootView;
    this.g1DetailBack = g1DetailBack;
    this.g1DetailBattery = g1DetailBattery;
    this.g1DetailCharging = g1DetailCharging;
    this.g1DetailName = g1DetailName;
    this.g1DetailPower = g1DetailPower;
    this.g1DetailPowerGroup = g1DetailPowerGroup;
    this.g1DetailRoot = g1DetailRoot;
    this.g1DetailSn = g1DetailSn;
    this.g1DetailVersion = g1DetailVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG1DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG1DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only resolves the root's layout params; the addView below does the
    // attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_g1_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG1DetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups stop at the first null. For example, with g1_detail_back through g1_detail_power
    // found but g1_detail_power_group absent, id equals g1_detail_power_group's id, g1_detail_sn
    // and g1_detail_version are never searched, and the message names g1_detail_power_group.
    missingId: {
      id = R.id.g1_detail_back;
      ImageView g1DetailBack = ViewBindings.findChildViewById(rootView, id);
      if (g1DetailBack == null) {
        break missingId;
      }

      id = R.id.g1_detail_battery;
      ImageView g1DetailBattery = ViewBindings.findChildViewById(rootView, id);
      if (g1DetailBattery == null) {
        break missingId;
      }

      id = R.id.g1_detail_charging;
      ImageView g1DetailCharging = ViewBindings.findChildViewById(rootView, id);
      if (g1DetailCharging == null) {
        break missingId;
      }

      id = R.id.g1_detail_name;
      TextView g1DetailName = ViewBindings.findChildViewById(rootView, id);
      if (g1DetailName == null) {
        break missingId;
      }

      id = R.id.g1_detail_power;
      TextView g1DetailPower = ViewBindings.findChildViewById(rootView, id);
      if (g1DetailPower == null) {
        break missingId;
      }

      id = R.id.g1_detail_power_group;
      LinearLayout g1DetailPowerGroup = ViewBindings.findChildViewById(rootView, id);
      if (g1DetailPowerGroup == null) {
        break missingId;
      }

      // The root is cast rather than looked up; because this happens between lookups, a
      // non-LinearLayout root throws ClassCastException before g1_detail_sn and g1_detail_version
      // are checked.
      LinearLayout g1DetailRoot = (LinearLayout) rootView;

      id = R.id.g1_detail_sn;
      TextView g1DetailSn = ViewBindings.findChildViewById(rootView, id);
      if (g1DetailSn == null) {
        break missingId;
      }

      id = R.id.g1_detail_version;
      TextView g1DetailVersion = ViewBindings.findChildViewById(rootView, id);
      if (g1DetailVersion == null) {
        break missingId;
      }

      return new ActivityG1DetailBinding((LinearLayout) rootView, g1DetailBack, g1DetailBattery,
          g1DetailCharging, g1DetailName, g1DetailPower, g1DetailPowerGroup, g1DetailRoot,
          g1DetailSn, g1DetailVersion);
    }
    // The message is the fixed prefix joined to the id's package:type/name form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
