/*
 * Holds typed references to the views of the view_headset_classic_error layout. Both inflate
 * overloads create the layout and hand its root to bind. bind looks up five required children by
 * id, throws if any is absent, and otherwise passes them with the root to the constructor. The
 * root LinearLayout is stored twice, as rootView and as headsetWrongLayout, so both fields refer
 * to the same object.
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

public final class ViewHeadsetClassicErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headsetCheckPower;

  @NonNull
  public final TextView headsetDescTip;

  @NonNull
  public final TextView headsetGoToSetting;

  @NonNull
  public final ImageView headsetHeader;

  @NonNull
  public final TextView headsetHelp;

  @NonNull
  public final LinearLayout headsetWrongLayout;

  public ViewHeadsetClassicErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headsetCheckPower, @NonNull TextView headsetDescTip,
      @NonNull TextView headsetGoToSetting, @NonNull ImageView headsetHeader,
      @NonNull TextView headsetHelp, @NonNull LinearLayout headsetWrongLayout) {
    this.rootView = rootView;
    this.headsetCheckPower = headsetCheckPower;
    this.headsetDescTip = headsetDescTip;
    this.headsetGoToSetting = headsetGoToSetting;
    this.headsetHeader = headsetHeader;
    this.headsetHelp = headsetHelp;
    this.headsetWrongLayout = headsetWrongLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadsetClassicErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is attached
    // nowhere, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadsetClassicErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, and that root is what bind needs. A non-null parent still supplies
    // layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_headset_classic_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadsetClassicErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Each step stores its id before searching, so on an early exit id names the view that was not
    // found. A view that has the id but is of another type fails the generic cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.headset_check_power;
      TextView headsetCheckPower = ViewBindings.findChildViewById(rootView, id);
      if (headsetCheckPower == null) {
        break missingId;
      }

      id = R.id.headset_desc_tip;
      TextView headsetDescTip = ViewBindings.findChildViewById(rootView, id);
      if (headsetDescTip == null) {
        break missingId;
      }

      id = R.id.headset_go_to_setting;
      TextView headsetGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (headsetGoToSetting == null) {
        break missingId;
      }

      id = R.id.headset_header;
      ImageView headsetHeader = ViewBindings.findChildViewById(rootView, id);
      if (headsetHeader == null) {
        break missingId;
      }

      id = R.id.headset_help;
      TextView headsetHelp = ViewBindings.findChildViewById(rootView, id);
      if (headsetHelp == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here even when all five children exist.
      LinearLayout headsetWrongLayout = (LinearLayout) rootView;

      return new ViewHeadsetClassicErrorBinding((LinearLayout) rootView, headsetCheckPower,
          headsetDescTip, headsetGoToSetting, headsetHeader, headsetHelp, headsetWrongLayout);
    }
    // This is reached only through a break, with id still holding the failed lookup. For example,
    // a missing headset_help gives a message ending in id/headset_help, because getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
