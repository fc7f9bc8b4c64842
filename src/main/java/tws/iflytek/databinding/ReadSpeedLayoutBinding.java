/*
 * Wraps the read_speed_layout layout, giving typed access to its ConstraintLayout root, a close
 * ImageView and a custom RegulatorSeekBar. bind resolves the two children by id and throws if
 * either is absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.seekbar.RegulatorSeekBar;

public final class ReadSpeedLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView closeIv;

  public final RegulatorSeekBar readSpeedSeekBar;

  /**
   * The third argument, named rsReadSpeedLayout after its layout id, is stored as
   * readSpeedSeekBar.
   */
  public ReadSpeedLayoutBinding(ConstraintLayout rootView, ImageView closeIv,
      RegulatorSeekBar rsReadSpeedLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.readSpeedSeekBar = rsReadSpeedLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReadSpeedLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReadSpeedLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReadSpeedLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The seek bar's id is rs_read_speed_layout; the lookup result must be a RegulatorSeekBar or
      // the assignment throws ClassCastException.
      id = R.id.rs_read_speed_layout;
      RegulatorSeekBar readSpeedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (readSpeedSeekBar == null) {
        break missingId;
      }

      // With both children found, the root is cast to ConstraintLayout, which the layout's top
      // element must be.
      return new ReadSpeedLayoutBinding((ConstraintLayout) rootView, closeIv, readSpeedSeekBar);
    }
    // Reached only after a break, so id names the first child not found, close_iv being checked
    // before rs_read_speed_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
