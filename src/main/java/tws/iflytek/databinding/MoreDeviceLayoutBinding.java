/*
 * Binds the more_device_layout views, 24 required children plus the root, to typed final fields.
 * It uses the same flow as the other bindings: inflate passes the new root to bind, which looks
 * each child up by id in a fixed order. bind then either builds the binding or throws a
 * NullPointerException naming the first missing id. Two fields use app view classes, XCheckBox and
 * StatusBarHeightView, so the views with those ids must be of those classes. The title id is read
 * from another package's R class, while every other id comes from this app's R.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * Immutable holder: every field is final and set once by the constructor.
 */
public final class MoreDeviceLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind stores the same object in rootViewLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout baseRightLayout;

  @NonNull
  public final TextView baseTitleNameText;

  @NonNull
  public final TextView baseTitleRightText;

  @NonNull
  public final TextView connectNewDeviceText;

  /**
   * Typed as the app's XCheckBox, so a device_d_s_check view of another class makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final XCheckBox deviceDSCheckBox;

  @NonNull
  public final LinearLayout deviceSwitchLayout;

  @NonNull
  public final TextView fiestNameText;

  @NonNull
  public final ImageView firstDeleteIcon;

  @NonNull
  public final LinearLayout firstDeviceLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView itemHeaderFirstIcon;

  @NonNull
  public final ImageView itemHeaderSecondIcon;

  @NonNull
  public final TextView itemStateFirstText;

  @NonNull
  public final TextView itemStateSecondText;

  /**
   * The item layout binding also reads a line id, but this field comes only from this root's
   * subtree.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ListView listView;

  /**
   * Filled with the cast root itself, not with a child found by id.
   */
  @NonNull
  public final LinearLayout rootViewLayout;

  @NonNull
  public final ImageView secDeleteIcon;

  @NonNull
  public final LinearLayout secDeviceLayout;

  @NonNull
  public final TextView secNameText;

  @NonNull
  public final ImageView speakerIconFirstView;

  @NonNull
  public final ImageView speakerIconSecView;

  /**
   * A StatusBarHeightView found under an id from another package's R class.
   */
  @NonNull
  public final StatusBarHeightView titleBar;

  @NonNull
  public final LinearLayout warningLayout;

  /**
   * Stores arguments by position. Many come in first and second pairs of one type, such as
   * itemHeaderFirst and itemHeaderSecond, so swapping a pair compiles but binds the wrong device
   * row. bind passes its lookups in exactly this order.
   */
  public MoreDeviceLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout baseRightLay, @NonNull TextView baseTitleName,
      @NonNull TextView baseTitleRightTv, @NonNull TextView connectNewDevice,
      @NonNull XCheckBox deviceDSCheck, @NonNull LinearLayout deviceSwitchLayout,
      @NonNull TextView fiestName, @NonNull ImageView firstDeleteIcon,
      @NonNull LinearLayout firstDeviceLay, @NonNull LinearLayout historyLayout,
      @NonNull ImageView itemHeaderFirst, @NonNull ImageView itemHeaderSecond,
      @NonNull TextView itemStateFirst, @NonNull TextView itemStateSecond,
      @NonNull View line, @NonNull ListView listview, @NonNull LinearLayout rootview,
      @NonNull ImageView secDeleteIcon, @NonNull LinearLayout secDeviceLay,
      @NonNull TextView secName, @NonNull ImageView speakerIconFirst,
      @NonNull ImageView speakerIconSec, @NonNull StatusBarHeightView title,
      @NonNull LinearLayout warning) {
    this.rootView = rootView;
    this.backIcon = back;
    this.baseRightLayout = baseRightLay;
    this.baseTitleNameText = baseTitleName;
    this.baseTitleRightText = baseTitleRightTv;
    this.connectNewDeviceText = connectNewDevice;
    this.deviceDSCheckBox = deviceDSCheck;
    this.deviceSwitchLayout = deviceSwitchLayout;
    this.fiestNameText = fiestName;
    this.firstDeleteIcon = firstDeleteIcon;
    this.firstDeviceLayout = firstDeviceLay;
    this.historyLayout = historyLayout;
    this.itemHeaderFirstIcon = itemHeaderFirst;
    this.itemHeaderSecondIcon = itemHeaderSecond;
    this.itemStateFirstText = itemStateFirst;
    this.itemStateSecondText = itemStateSecond;
    this.lineView = line;
    this.listView = listview;
    this.rootViewLayout = rootview;
    this.secDeleteIcon = secDeleteIcon;
    this.secDeviceLayout = secDeviceLay;
    this.secNameText = secName;
    this.speakerIconFirstView = speakerIconFirst;
    this.speakerIconSecView = speakerIconSec;
    this.titleBar = title;
    this.warningLayout = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static MoreDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and calls addView itself only when attachToParent is
   * true. The parent still supplies layout params to the inflater. The result comes from bind, so
   * a missing view throws here.
   */
  @NonNull
  public static MoreDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes the next id into id before its lookup, so the break after a null result
   * leaves that id in place for the report below. A lookup whose result is of the wrong class
   * throws ClassCastException at the assignment instead.
   */
  @NonNull
  public static MoreDeviceLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Failed lookups break out of this labelled block; success returns from inside it, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.base_right_lay;
      LinearLayout baseRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseRightLayout == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleNameText = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleNameText == null) {
        break missingId;
      }

      id = R.id.base_title_right_tv;
      TextView baseTitleRightText = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleRightText == null) {
        break missingId;
      }

      id = R.id.connect_new_device;
      TextView connectNewDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (connectNewDeviceText == null) {
        break missingId;
      }

      id = R.id.device_d_s_check;
      XCheckBox deviceDSCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deviceDSCheckBox == null) {
        break missingId;
      }

      id = R.id.device_switch_layout;
      LinearLayout deviceSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchLayout == null) {
        break missingId;
      }

      // The id fiest_name is used as it stands; the binding fails if the layout spells it
      // differently.
      id = R.id.fiest_name;
      TextView fiestNameText = ViewBindings.findChildViewById(rootView, id);
      if (fiestNameText == null) {
        break missingId;
      }

      id = R.id.first_delete_icon;
      ImageView firstDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstDeleteIcon == null) {
        break missingId;
      }

      id = R.id.first_device_lay;
      LinearLayout firstDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstDeviceLayout == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.item_header_first;
      ImageView itemHeaderFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderFirstIcon == null) {
        break missingId;
      }

      id = R.id.item_header_second;
      ImageView itemHeaderSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderSecondIcon == null) {
        break missingId;
      }

      id = R.id.item_state_first;
      TextView itemStateFirstText = ViewBindings.findChildViewById(rootView, id);
      if (itemStateFirstText == null) {
        break missingId;
      }

      id = R.id.item_state_second;
      TextView itemStateSecondText = ViewBindings.findChildViewById(rootView, id);
      if (itemStateSecondText == null) {
        break missingId;
      }

      // line and sec_device_lay use the same R.id constants as MoreDeviceItemBinding. Each
      // binding looks them up under its own root.
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The child search never matches the root, so the root is cast directly. A non-LinearLayout
      // root throws ClassCastException here, after the 17 lookups above have passed.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.sec_delete_icon;
      ImageView secDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (secDeleteIcon == null) {
        break missingId;
      }

      id = R.id.sec_device_lay;
      LinearLayout secDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (secDeviceLayout == null) {
        break missingId;
      }

      id = R.id.sec_name;
      TextView secNameText = ViewBindings.findChildViewById(rootView, id);
      if (secNameText == null) {
        break missingId;
      }

      id = R.id.speaker_icon_first;
      ImageView speakerIconFirstView = ViewBindings.findChildViewById(rootView, id);
      if (speakerIconFirstView == null) {
        break missingId;
      }

      id = R.id.speaker_icon_sec;
      ImageView speakerIconSecView = ViewBindings.findChildViewById(rootView, id);
      if (speakerIconSecView == null) {
        break missingId;
      }

      // Unlike the other ids here, this constant comes from another package's R class, but the
      // search still covers only this root's descendants.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // Casts the root again for rootView, so it and rootViewLayout hold one object. The arguments
      // follow the constructor's order.
      return new MoreDeviceLayoutBinding((LinearLayout) rootView, backIcon, baseRightLayout,
          baseTitleNameText, baseTitleRightText, connectNewDeviceText, deviceDSCheckBox,
          deviceSwitchLayout, fiestNameText, firstDeleteIcon, firstDeviceLayout, historyLayout,
          itemHeaderFirstIcon, itemHeaderSecondIcon, itemStateFirstText, itemStateSecondText,
          lineView, listView, rootViewLayout, secDeleteIcon, secDeviceLayout, secNameText,
          speakerIconFirstView, speakerIconSecView, titleBar, warningLayout);
    }
    // Resolves the id left by the failed lookup to its full package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the guarantee that no field of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
