/*
 * Binds the pop_record_font_layout tree: a ConstraintLayout root holding an ImageView, closeIv,
 * and a RegulatorSeekBar, rsFontLayout. inflate creates the tree, and bind resolves the two
 * children by id. bind returns the binding only when both are present and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class PopRecordFontLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView closeIv;

  /**
   * Typed as the custom RegulatorSeekBar, so bind's cast fails with ClassCastException if the view
   * at rs_font_layout is of another class.
   */
  public final RegulatorSeekBar rsFontLayout;

  public PopRecordFontLayoutBinding(ConstraintLayout rootView,
      ImageView closeIv, RegulatorSeekBar rsFontLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.rsFontLayout = rsFontLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopRecordFontLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopRecordFontLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params; attaching is left to addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_record_font_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopRecordFontLayoutBinding bind(View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      // close_iv is checked before rs_font_layout, so if both are missing the message names
      // close_iv.
      id = R.id.close_iv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.rs_font_layout;
      RegulatorSeekBar rsFontLayout = (RegulatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (rsFontLayout == null) {
        break missingId;
      }

      return new PopRecordFontLayoutBinding((ConstraintLayout) rootView, closeIv, rsFontLayout);
    }
    // Reached only when a lookup returned null; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
