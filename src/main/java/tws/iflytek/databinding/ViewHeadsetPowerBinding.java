/*
 * Binds the view_headset_power layout, whose nineteen required child views bind looks up by id and
 * stores in public final fields next to the root. The children form sets tagged c, l, r and lr,
 * each with a layout, an icon, a charging icon and a text view. There are also two header icons
 * and an info icon for c. Both inflate overloads end in bind, so a binding returned by inflate or
 * bind has all nineteen views present; if any is missing, no binding is returned.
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

public final class ViewHeadsetPowerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView headsetIconC;

  /**
   * This is bound to id headset_icon_l_r, with an underscore between l and r, unlike the single lr
   * token in the ids of the headsetPowerLr views.
   */
  @NonNull
  public final ImageView headsetIconLR;

  @NonNull
  public final ImageView headsetPowerCChargingIc;

  @NonNull
  public final ImageView headsetPowerCIc;

  /**
   * Only the c set has an info image; the l, r and lr sets have no counterpart.
   */
  @NonNull
  public final ImageView headsetPowerCInfo;

  @NonNull
  public final LinearLayout headsetPowerCLayout;

  @NonNull
  public final TextView headsetPowerCTv;

  @NonNull
  public final ImageView headsetPowerLChargingIc;

  @NonNull
  public final ImageView headsetPowerLIc;

  @NonNull
  public final LinearLayout headsetPowerLLayout;

  @NonNull
  public final TextView headsetPowerLTv;

  /**
   * The lr ids use lr as one token, as in headset_power_lr_charging_ic, so they stay distinct from
   * the l set's ids and the r set's ids.
   */
  @NonNull
  public final ImageView headsetPowerLrChargingIc;

  @NonNull
  public final ImageView headsetPowerLrIc;

  @NonNull
  public final LinearLayout headsetPowerLrLayout;

  @NonNull
  public final TextView headsetPowerLrTv;

  @NonNull
  public final ImageView headsetPowerRChargingIc;

  @NonNull
  public final ImageView headsetPowerRIc;

  @NonNull
  public final LinearLayout headsetPowerRLayout;

  @NonNull
  public final TextView headsetPowerRTv;

  /**
   * The constructor takes the root and nineteen children in field order. The arguments are
   * positional and many share a type, so swapping two ImageView arguments still compiles but
   * stores the wrong views.
   */
  public ViewHeadsetPowerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headsetIconC, @NonNull ImageView headsetIconLR,
      @NonNull ImageView headsetPowerCChargingIc, @NonNull ImageView headsetPowerCIc,
      @NonNull ImageView headsetPowerCInfo, @NonNull LinearLayout headsetPowerCLayout,
      @NonNull TextView headsetPowerCTv, @NonNull ImageView headsetPowerLChargingIc,
      @NonNull ImageView headsetPowerLIc, @NonNull LinearLayout headsetPowerLLayout,
      @NonNull TextView headsetPowerLTv, @NonNull ImageView headsetPowerLrChargingIc,
      @NonNull ImageView headsetPowerLrIc, @NonNull LinearLayout headsetPowerLrLayout,
      @NonNull TextView headsetPowerLrTv, @NonNull ImageView headsetPowerRChargingIc,
      @NonNull ImageView headsetPowerRIc, @NonNull LinearLayout headsetPowerRLayout,
      @NonNull TextView headsetPowerRTv) {
    this.rootView = rootView;
    this.headsetIconC = headsetIconC;
    this.headsetIconLR = headsetIconLR;
    this.headsetPowerCChargingIc = headsetPowerCChargingIc;
    this.headsetPowerCIc = headsetPowerCIc;
    this.headsetPowerCInfo = headsetPowerCInfo;
    this.headsetPowerCLayout = headsetPowerCLayout;
    this.headsetPowerCTv = headsetPowerCTv;
    this.headsetPowerLChargingIc = headsetPowerLChargingIc;
    this.headsetPowerLIc = headsetPowerLIc;
    this.headsetPowerLLayout = headsetPowerLLayout;
    this.headsetPowerLTv = headsetPowerLTv;
    this.headsetPowerLrChargingIc = headsetPowerLrChargingIc;
    this.headsetPowerLrIc = headsetPowerLrIc;
    this.headsetPowerLrLayout = headsetPowerLrLayout;
    this.headsetPowerLrTv = headsetPowerLrTv;
    this.headsetPowerRChargingIc = headsetPowerRChargingIc;
    this.headsetPowerRIc = headsetPowerRIc;
    this.headsetPowerRLayout = headsetPowerRLayout;
    this.headsetPowerRTv = headsetPowerRTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadsetPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadsetPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs, while a
    // given parent still provides layout params. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.view_headset_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadsetPowerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // The lookups run in field order, so when several views are missing the message names the
    // earliest, for example headset_icon_c ahead of headset_power_r_tv.
    missingId: {
      id = R.id.headset_icon_c;
      ImageView headsetIconC = ViewBindings.findChildViewById(rootView, id);
      if (headsetIconC == null) {
        break missingId;
      }

      id = R.id.headset_icon_l_r;
      ImageView headsetIconLR = ViewBindings.findChildViewById(rootView, id);
      if (headsetIconLR == null) {
        break missingId;
      }

      id = R.id.headset_power_c_charging_ic;
      ImageView headsetPowerCChargingIc = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerCChargingIc == null) {
        break missingId;
      }

      id = R.id.headset_power_c_ic;
      ImageView headsetPowerCIc = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerCIc == null) {
        break missingId;
      }

      id = R.id.headset_power_c_info;
      ImageView headsetPowerCInfo = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerCInfo == null) {
        break missingId;
      }

      // Every search starts from rootView, so the c set's other views are found wherever they sit
      // under the root, whether or not they are inside this layout.
      id = R.id.headset_power_c_layout;
      LinearLayout headsetPowerCLayout = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerCLayout == null) {
        break missingId;
      }

      id = R.id.headset_power_c_tv;
      TextView headsetPowerCTv = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerCTv == null) {
        break missingId;
      }

      id = R.id.headset_power_l_charging_ic;
      ImageView headsetPowerLChargingIc = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerLChargingIc == null) {
        break missingId;
      }

      id = R.id.headset_power_l_ic;
      ImageView headsetPowerLIc = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerLIc == null) {
        break missingId;
      }

      id = R.id.headset_power_l_layout;
      LinearLayout headsetPowerLLayout = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerLLayout == null) {
        break missingId;
      }

      id = R.id.headset_power_l_tv;
      TextView headsetPowerLTv = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerLTv == null) {
        break missingId;
      }

      id = R.id.headset_power_lr_charging_ic;
      ImageView headsetPowerLrChargingIc = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerLrChargingIc == null) {
        break missingId;
      }

      id = R.id.headset_power_lr_ic;
      ImageView headsetPowerLrIc = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerLrIc == null) {
        break missingId;
      }

      id = R.id.headset_power_lr_layout;
      LinearLayout headsetPowerLrLayout = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerLrLayout == null) {
        break missingId;
      }

      id = R.id.headset_power_lr_tv;
      TextView headsetPowerLrTv = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerLrTv == null) {
        break missingId;
      }

      id = R.id.headset_power_r_charging_ic;
      ImageView headsetPowerRChargingIc = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerRChargingIc == null) {
        break missingId;
      }

      id = R.id.headset_power_r_ic;
      ImageView headsetPowerRIc = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerRIc == null) {
        break missingId;
      }

      id = R.id.headset_power_r_layout;
      LinearLayout headsetPowerRLayout = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerRLayout == null) {
        break missingId;
      }

      // This is the last check; getting past it means all nineteen references are non-null and of
      // their declared types.
      id = R.id.headset_power_r_tv;
      TextView headsetPowerRTv = ViewBindings.findChildViewById(rootView, id);
      if (headsetPowerRTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another class passes every lookup
      // and then fails with ClassCastException.
      return new ViewHeadsetPowerBinding((LinearLayout) rootView, headsetIconC, headsetIconLR,
          headsetPowerCChargingIc, headsetPowerCIc, headsetPowerCInfo, headsetPowerCLayout,
          headsetPowerCTv, headsetPowerLChargingIc, headsetPowerLIc, headsetPowerLLayout,
          headsetPowerLTv, headsetPowerLrChargingIc, headsetPowerLrIc, headsetPowerLrLayout,
          headsetPowerLrTv, headsetPowerRChargingIc, headsetPowerRIc, headsetPowerRLayout,
          headsetPowerRTv);
    }
    // This turns the id of the failed lookup into its resource name. For example, a missing
    // headset_power_lr_tv gives a message ending in id/headset_power_lr_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
