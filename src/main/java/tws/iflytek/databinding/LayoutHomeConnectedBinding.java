/*
 * Wraps one inflated home-screen layout and keeps a direct reference to each of its 45 child views
 * plus the ConstraintLayout root, so callers can skip repeated findViewById calls. Both inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the new root to bind. bind
 * looks up every child by id in a fixed order, stops at the first one it cannot find, and
 * otherwise builds the object through the constructor. Every field is final and set once, so one
 * instance always describes the single view tree it was bound from. Nothing is shared between
 * instances.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import tws.iflytek.headset.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only: it does no listening, state keeping or updating, so any behaviour on
 * these views lives in the code that holds the binding.
 */
public final class LayoutHomeConnectedBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the view it receives to ConstraintLayout, so this is
   * exactly the view handed to bind or produced by inflate.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ancClose;

  @NonNull
  public final LinearLayout ancLayout;

  @NonNull
  public final TextView ancNoiseReduction;

  @NonNull
  public final TextView ancTransparency;

  @NonNull
  public final FrameLayout connectedTitleContainer;

  /**
   * deviceCard and g1DeviceCard are two separate ConstraintLayout cards found by different ids;
   * both are present in every instance, whichever one the caller shows.
   */
  @NonNull
  public final ConstraintLayout deviceCard;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout firmwareUpdate;

  @NonNull
  public final ConstraintLayout g1DeviceCard;

  @NonNull
  public final ImageView g1DeviceCharging;

  @NonNull
  public final LinearLayout g1DeviceContent;

  @NonNull
  public final TextView g1DeviceHint;

  @NonNull
  public final ImageView g1DeviceImage;

  @NonNull
  public final TextView g1DeviceName;

  @NonNull
  public final TextView g1DevicePower;

  @NonNull
  public final View g1DevicePowerDivider;

  @NonNull
  public final LinearLayout g1DevicePowerGroup;

  @NonNull
  public final LinearLayout g1DeviceStatus;

  /**
   * The pager that modeTabs sits beside; this class only stores it and sets no adapter or page
   * callback, so paging is wired up by the caller.
   */
  @NonNull
  public final ViewPager2 modePager;

  @NonNull
  public final LinearLayout modeTabs;

  /**
   * The divider views are plain View instances, so only visibility, size and background can be
   * changed through these fields without a cast.
   */
  @NonNull
  public final View powerBothCaseDivider;

  @NonNull
  public final ImageView powerBothCharging;

  @NonNull
  public final LinearLayout powerBothGroup;

  @NonNull
  public final ImageView powerBothLeftIcon;

  @NonNull
  public final ImageView powerBothRightIcon;

  @NonNull
  public final TextView powerBothText;

  @NonNull
  public final ImageView powerCaseCharging;

  @NonNull
  public final LinearLayout powerCaseGroup;

  @NonNull
  public final ImageView powerCaseIcon;

  @NonNull
  public final ImageView powerCaseInfo;

  @NonNull
  public final TextView powerCaseText;

  @NonNull
  public final ImageView powerLeftCharging;

  @NonNull
  public final LinearLayout powerLeftGroup;

  @NonNull
  public final ImageView powerLeftIcon;

  @NonNull
  public final View powerLeftRightDivider;

  @NonNull
  public final TextView powerLeftText;

  @NonNull
  public final View powerRightCaseDivider;

  @NonNull
  public final ImageView powerRightCharging;

  @NonNull
  public final LinearLayout powerRightGroup;

  @NonNull
  public final ImageView powerRightIcon;

  @NonNull
  public final TextView powerRightText;

  /**
   * The row LinearLayout is bound alongside its left, right, case and both groups, each found by
   * its own id rather than as a child index of the row.
   */
  @NonNull
  public final LinearLayout powerRow;

  @NonNull
  public final TextView recordTab;

  @NonNull
  public final TextView translateTab;

  public LayoutHomeConnectedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ancClose,
      @NonNull LinearLayout ancLayout, @NonNull TextView ancNoiseReduction,
      @NonNull TextView ancTransparency, @NonNull FrameLayout connectedTitleContainer,
      @NonNull ConstraintLayout deviceCard, @NonNull ImageView deviceImage,
      @NonNull TextView deviceName, @NonNull LinearLayout firmwareUpdate,
      @NonNull ConstraintLayout g1DeviceCard, @NonNull ImageView g1DeviceCharging,
      @NonNull LinearLayout g1DeviceContent, @NonNull TextView g1DeviceHint,
      @NonNull ImageView g1DeviceImage, @NonNull TextView g1DeviceName,
      @NonNull TextView g1DevicePower, @NonNull View g1DevicePowerDivider,
      @NonNull LinearLayout g1DevicePowerGroup, @NonNull LinearLayout g1DeviceStatus,
      @NonNull ViewPager2 modePager, @NonNull LinearLayout modeTabs,
      @NonNull View powerBothCaseDivider, @NonNull ImageView powerBothCharging,
      @NonNull LinearLayout powerBothGroup, @NonNull ImageView powerBothLeftIcon,
      @NonNull ImageView powerBothRightIcon, @NonNull TextView powerBothText,
      @NonNull ImageView powerCaseCharging, @NonNull LinearLayout powerCaseGroup,
      @NonNull ImageView powerCaseIcon, @NonNull ImageView powerCaseInfo,
      @NonNull TextView powerCaseText, @NonNull ImageView powerLeftCharging,
      @NonNull LinearLayout powerLeftGroup, @NonNull ImageView powerLeftIcon,
      @NonNull View powerLeftRightDivider, @NonNull TextView powerLeftText,
      @NonNull View powerRightCaseDivider, @NonNull ImageView powerRightCharging,
      @NonNull LinearLayout powerRightGroup, @NonNull ImageView powerRightIcon,
      @NonNull TextView powerRightText, @NonNull LinearLayout powerRow, @NonNull TextView recordTab,
      @NonNull TextView translateTab) {
    // Each assignment pairs a parameter with the field of the same name, so adding a view means
    // adding a field, a parameter, an assignment and a lookup in bind in the same order.
    this.rootView = rootView;
    this.ancClose = ancClose;
    this.ancLayout = ancLayout;
    this.ancNoiseReduction = ancNoiseReduction;
    this.ancTransparency = ancTransparency;
    this.connectedTitleContainer = connectedTitleContainer;
    this.deviceCard = deviceCard;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.firmwareUpdate = firmwareUpdate;
    this.g1DeviceCard = g1DeviceCard;
    this.g1DeviceCharging = g1DeviceCharging;
    this.g1DeviceContent = g1DeviceContent;
    this.g1DeviceHint = g1DeviceHint;
    this.g1DeviceImage = g1DeviceImage;
    this.g1DeviceName = g1DeviceName;
    this.g1DevicePower = g1DevicePower;
    this.g1DevicePowerDivider = g1DevicePowerDivider;
    this.g1DevicePowerGroup = g1DevicePowerGroup;
    this.g1DeviceStatus = g1DeviceStatus;
    this.modePager = modePager;
    this.modeTabs = modeTabs;
    this.powerBothCaseDivider = powerBothCaseDivider;
    this.powerBothCharging = powerBothCharging;
    this.powerBothGroup = powerBothGroup;
    this.powerBothLeftIcon = powerBothLeftIcon;
    this.powerBothRightIcon = powerBothRightIcon;
    this.powerBothText = powerBothText;
    this.powerCaseCharging = powerCaseCharging;
    this.powerCaseGroup = powerCaseGroup;
    this.powerCaseIcon = powerCaseIcon;
    this.powerCaseInfo = powerCaseInfo;
    this.powerCaseText = powerCaseText;
    this.powerLeftCharging = powerLeftCharging;
    this.powerLeftGroup = powerLeftGroup;
    this.powerLeftIcon = powerLeftIcon;
    this.powerLeftRightDivider = powerLeftRightDivider;
    this.powerLeftText = powerLeftText;
    this.powerRightCaseDivider = powerRightCaseDivider;
    this.powerRightCharging = powerRightCharging;
    this.powerRightGroup = powerRightGroup;
    this.powerRightIcon = powerRightIcon;
    this.powerRightText = powerRightText;
    this.powerRow = powerRow;
    this.recordTab = recordTab;
    this.translateTab = translateTab;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, which is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the root gets no
   * LayoutParams from a parent and must be added somewhere by the caller.
   */
  @NonNull
  public static LayoutHomeConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; when parent is given but attachToParent is false,
   * the parent is used only to build the root's LayoutParams.
   */
  @NonNull
  public static LayoutHomeConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true LayoutInflater returns the parent
    // instead of the new root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.layout_home_connected, parent, false);
    // Adds the root itself when asked; attachToParent true with a null parent fails here with a
    // NullPointerException, so callers must supply a parent whenever they request attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot is the same view just inflated, attached or not.
    return bind(root);
  }

  /**
   * Runs 45 lookups and returns only when all succeed; if any view is absent, no partial binding
   * is returned and an exception is thrown instead.
   */
  @NonNull
  public static LayoutHomeConnectedBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call, while id
    // still holds the resource id that was last tried, which is the missing one.
    missingId: {
      id = R.id.anc_close;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but a different class throws ClassCastException here instead of
      // returning null.
      TextView ancClose = ViewBindings.findChildViewById(rootView, id);
      if (ancClose == null) {
        break missingId;
      }

      id = R.id.anc_layout;
      LinearLayout ancLayout = ViewBindings.findChildViewById(rootView, id);
      if (ancLayout == null) {
        break missingId;
      }

      id = R.id.anc_noise_reduction;
      TextView ancNoiseReduction = ViewBindings.findChildViewById(rootView, id);
      if (ancNoiseReduction == null) {
        break missingId;
      }

      id = R.id.anc_transparency;
      TextView ancTransparency = ViewBindings.findChildViewById(rootView, id);
      if (ancTransparency == null) {
        break missingId;
      }

      id = R.id.connected_title_container;
      FrameLayout connectedTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectedTitleContainer == null) {
        break missingId;
      }

      id = R.id.device_card;
      ConstraintLayout deviceCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceCard == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.firmware_update;
      LinearLayout firmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdate == null) {
        break missingId;
      }

      // The g1-prefixed lookups run in sequence like the rest; if g1_device_card is the first
      // absent id, the ten earlier views are found and thrown away before the exception.
      id = R.id.g1_device_card;
      ConstraintLayout g1DeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (g1DeviceCard == null) {
        break missingId;
      }

      id = R.id.g1_device_charging;
      ImageView g1DeviceCharging = ViewBindings.findChildViewById(rootView, id);
      if (g1DeviceCharging == null) {
        break missingId;
      }

      id = R.id.g1_device_content;
      LinearLayout g1DeviceContent = ViewBindings.findChildViewById(rootView, id);
      if (g1DeviceContent == null) {
        break missingId;
      }

      id = R.id.g1_device_hint;
      TextView g1DeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (g1DeviceHint == null) {
        break missingId;
      }

      id = R.id.g1_device_image;
      ImageView g1DeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (g1DeviceImage == null) {
        break missingId;
      }

      id = R.id.g1_device_name;
      TextView g1DeviceName = ViewBindings.findChildViewById(rootView, id);
      if (g1DeviceName == null) {
        break missingId;
      }

      id = R.id.g1_device_power;
      TextView g1DevicePower = ViewBindings.findChildViewById(rootView, id);
      if (g1DevicePower == null) {
        break missingId;
      }

      id = R.id.g1_device_power_divider;
      View g1DevicePowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (g1DevicePowerDivider == null) {
        break missingId;
      }

      id = R.id.g1_device_power_group;
      LinearLayout g1DevicePowerGroup = ViewBindings.findChildViewById(rootView, id);
      if (g1DevicePowerGroup == null) {
        break missingId;
      }

      id = R.id.g1_device_status;
      LinearLayout g1DeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (g1DeviceStatus == null) {
        break missingId;
      }

      // Order matters only for which id is reported: if mode_pager and record_tab were both
      // absent, lookups 1 through 19 succeed and this 20th lookup ends the block, so only
      // mode_pager is named.
      id = R.id.mode_pager;
      ViewPager2 modePager = ViewBindings.findChildViewById(rootView, id);
      if (modePager == null) {
        break missingId;
      }

      id = R.id.mode_tabs;
      LinearLayout modeTabs = ViewBindings.findChildViewById(rootView, id);
      if (modeTabs == null) {
        break missingId;
      }

      // Each power lookup is independent of the row or group that contains it in the layout; the
      // search starts from rootView every time, not from powerRow.
      id = R.id.power_both_case_divider;
      View powerBothCaseDivider = ViewBindings.findChildViewById(rootView, id);
      if (powerBothCaseDivider == null) {
        break missingId;
      }

      id = R.id.power_both_charging;
      ImageView powerBothCharging = ViewBindings.findChildViewById(rootView, id);
      if (powerBothCharging == null) {
        break missingId;
      }

      id = R.id.power_both_group;
      LinearLayout powerBothGroup = ViewBindings.findChildViewById(rootView, id);
      if (powerBothGroup == null) {
        break missingId;
      }

      id = R.id.power_both_left_icon;
      ImageView powerBothLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerBothLeftIcon == null) {
        break missingId;
      }

      id = R.id.power_both_right_icon;
      ImageView powerBothRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerBothRightIcon == null) {
        break missingId;
      }

      id = R.id.power_both_text;
      TextView powerBothText = ViewBindings.findChildViewById(rootView, id);
      if (powerBothText == null) {
        break missingId;
      }

      id = R.id.power_case_charging;
      ImageView powerCaseCharging = ViewBindings.findChildViewById(rootView, id);
      if (powerCaseCharging == null) {
        break missingId;
      }

      id = R.id.power_case_group;
      LinearLayout powerCaseGroup = ViewBindings.findChildViewById(rootView, id);
      if (powerCaseGroup == null) {
        break missingId;
      }

      id = R.id.power_case_icon;
      ImageView powerCaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerCaseIcon == null) {
        break missingId;
      }

      id = R.id.power_case_info;
      ImageView powerCaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (powerCaseInfo == null) {
        break missingId;
      }

      id = R.id.power_case_text;
      TextView powerCaseText = ViewBindings.findChildViewById(rootView, id);
      if (powerCaseText == null) {
        break missingId;
      }

      id = R.id.power_left_charging;
      ImageView powerLeftCharging = ViewBindings.findChildViewById(rootView, id);
      if (powerLeftCharging == null) {
        break missingId;
      }

      id = R.id.power_left_group;
      LinearLayout powerLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (powerLeftGroup == null) {
        break missingId;
      }

      id = R.id.power_left_icon;
      ImageView powerLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerLeftIcon == null) {
        break missingId;
      }

      id = R.id.power_left_right_divider;
      View powerLeftRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (powerLeftRightDivider == null) {
        break missingId;
      }

      id = R.id.power_left_text;
      TextView powerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (powerLeftText == null) {
        break missingId;
      }

      id = R.id.power_right_case_divider;
      View powerRightCaseDivider = ViewBindings.findChildViewById(rootView, id);
      if (powerRightCaseDivider == null) {
        break missingId;
      }

      id = R.id.power_right_charging;
      ImageView powerRightCharging = ViewBindings.findChildViewById(rootView, id);
      if (powerRightCharging == null) {
        break missingId;
      }

      id = R.id.power_right_group;
      LinearLayout powerRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (powerRightGroup == null) {
        break missingId;
      }

      id = R.id.power_right_icon;
      ImageView powerRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerRightIcon == null) {
        break missingId;
      }

      id = R.id.power_right_text;
      TextView powerRightText = ViewBindings.findChildViewById(rootView, id);
      if (powerRightText == null) {
        break missingId;
      }

      id = R.id.power_row;
      LinearLayout powerRow = ViewBindings.findChildViewById(rootView, id);
      if (powerRow == null) {
        break missingId;
      }

      id = R.id.record_tab;
      TextView recordTab = ViewBindings.findChildViewById(rootView, id);
      if (recordTab == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 45 ids resolved to non-null views.
      id = R.id.translate_tab;
      TextView translateTab = ViewBindings.findChildViewById(rootView, id);
      if (translateTab == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new LayoutHomeConnectedBinding((ConstraintLayout) rootView, ancClose, ancLayout,
          ancNoiseReduction, ancTransparency, connectedTitleContainer, deviceCard, deviceImage,
          deviceName, firmwareUpdate, g1DeviceCard, g1DeviceCharging, g1DeviceContent, g1DeviceHint,
          g1DeviceImage, g1DeviceName, g1DevicePower, g1DevicePowerDivider, g1DevicePowerGroup,
          g1DeviceStatus, modePager, modeTabs, powerBothCaseDivider, powerBothCharging,
          powerBothGroup, powerBothLeftIcon, powerBothRightIcon, powerBothText, powerCaseCharging,
          powerCaseGroup, powerCaseIcon, powerCaseInfo, powerCaseText, powerLeftCharging,
          powerLeftGroup, powerLeftIcon, powerLeftRightDivider, powerLeftText,
          powerRightCaseDivider, powerRightCharging, powerRightGroup, powerRightIcon,
          powerRightText, powerRow, recordTab, translateTab);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry; for example,
    // a missing mode pager gives a message ending in id/mode_pager.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned, so a layout that lacks
    // any bound view fails at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
