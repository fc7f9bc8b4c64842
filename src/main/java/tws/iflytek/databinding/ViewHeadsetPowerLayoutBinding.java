/*
 * Binds the view_headset_power_layout layout: inflate creates it, bind finds nine required
 * children by id, and the constructor keeps them alongside the root. The views come in left and
 * right pairs, each pair being a charging image, a power image, a layout and a text view, plus one
 * TextView named line. layoutConnectNotify is not looked up but set to the root, so it and
 * rootView are the same LinearLayout.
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

public final class ViewHeadsetPowerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvCharpowerLeft;

  @NonNull
  public final ImageView imvCharpowerRight;

  @NonNull
  public final ImageView imvPowerLeft;

  @NonNull
  public final ImageView imvPowerRight;

  /**
   * This holds the root that bind passes in, not a child found by id.
   */
  @NonNull
  public final LinearLayout layoutConnectNotify;

  @NonNull
  public final LinearLayout layoutHeadsetLeft;

  @NonNull
  public final LinearLayout layoutHeadsetRight;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvPowerLeft;

  @NonNull
  public final TextView tvPowerRight;

  /**
   * The parameters are positional, and bind passes layoutHeadsetRoot in both the first slot and
   * the sixth slot.
   */
  public ViewHeadsetPowerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvCharpowerLeft, @NonNull ImageView imvCharpowerRight,
      @NonNull ImageView imvPowerLeft, @NonNull ImageView imvPowerRight,
      @NonNull LinearLayout layoutConnectNotify,
      @NonNull LinearLayout layoutHeadsetLeft, @NonNull LinearLayout layoutHeadsetRight,
      @NonNull TextView line, @NonNull TextView tvPowerLeft, @NonNull TextView tvPowerRight) {
    this.rootView = rootView;
    this.imvCharpowerLeft = imvCharpowerLeft;
    this.imvCharpowerRight = imvCharpowerRight;
    this.imvPowerLeft = imvPowerLeft;
    this.imvPowerRight = imvPowerRight;
    this.layoutConnectNotify = layoutConnectNotify;
    this.layoutHeadsetLeft = layoutHeadsetLeft;
    this.layoutHeadsetRight = layoutHeadsetRight;
    this.line = line;
    this.tvPowerLeft = tvPowerLeft;
    this.tvPowerRight = tvPowerRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadsetPowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadsetPowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root rather than parent. Attaching
    // is done by addView instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_headset_power_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadsetPowerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.imv_charpower_left;
      ImageView imvCharpowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (imvCharpowerLeft == null) {
        break missingId;
      }

      id = R.id.imv_charpower_right;
      ImageView imvCharpowerRight = ViewBindings.findChildViewById(rootView, id);
      if (imvCharpowerRight == null) {
        break missingId;
      }

      id = R.id.imv_power_left;
      ImageView imvPowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (imvPowerLeft == null) {
        break missingId;
      }

      id = R.id.imv_power_right;
      ImageView imvPowerRight = ViewBindings.findChildViewById(rootView, id);
      if (imvPowerRight == null) {
        break missingId;
      }

      // The cast comes after the first four lookups, so a missing imv view is reported before a
      // wrong root type shows up as ClassCastException. The local holds the root and is later
      // passed as both rootView and layoutConnectNotify.
      LinearLayout layoutHeadsetRoot = (LinearLayout) rootView;

      id = R.id.layout_headset_left;
      LinearLayout layoutHeadsetLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadsetLeft == null) {
        break missingId;
      }

      id = R.id.layout_headset_right;
      LinearLayout layoutHeadsetRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadsetRight == null) {
        break missingId;
      }

      // A TextView is required under the id line, so a view of another class carrying that id
      // fails the generic cast.
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_power_left;
      TextView tvPowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerLeft == null) {
        break missingId;
      }

      id = R.id.tv_power_right;
      TextView tvPowerRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerRight == null) {
        break missingId;
      }

      // layoutHeadsetRoot fills both the rootView and the layoutConnectNotify arguments.
      return new ViewHeadsetPowerLayoutBinding(layoutHeadsetRoot, imvCharpowerLeft,
          imvCharpowerRight, imvPowerLeft, imvPowerRight, layoutHeadsetRoot, layoutHeadsetLeft,
          layoutHeadsetRight, line, tvPowerLeft, tvPowerRight);
    }
    // This is reached only by break. For example, a missing tv_power_right gives a message ending
    // in id/tv_power_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
