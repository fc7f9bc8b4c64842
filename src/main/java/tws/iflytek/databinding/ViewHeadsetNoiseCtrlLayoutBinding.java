/*
 * Binds the view_headset_noise_ctrl_layout layout: inflate creates it, bind resolves twelve
 * required child views by id, and the constructor stores them beside the root. The children form
 * three sets, jz off, jz on and tt, each with a LinearLayout, an image ImageView, a sel ImageView
 * and a TextView. jzControl is never looked up; bind fills it with the root itself, so jzControl
 * and rootView refer to one object.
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

public final class ViewHeadsetNoiseCtrlLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind sets it from the root, not from a lookup by id.
   */
  @NonNull
  public final LinearLayout jzControl;

  @NonNull
  public final ImageView jzOffImage;

  @NonNull
  public final LinearLayout jzOffLayout;

  @NonNull
  public final ImageView jzOffSel;

  @NonNull
  public final TextView jzOffTv;

  /**
   * This field is bound to the id jz_on_iamge, so the id in the layout must keep that exact
   * spelling for the lookup in bind to find the view.
   */
  @NonNull
  public final ImageView jzOnIamge;

  @NonNull
  public final LinearLayout jzOnLayout;

  @NonNull
  public final ImageView jzOnSel;

  @NonNull
  public final TextView jzOnTv;

  @NonNull
  public final ImageView ttImage;

  @NonNull
  public final LinearLayout ttLayout;

  @NonNull
  public final ImageView ttSel;

  @NonNull
  public final TextView ttTv;

  /**
   * The constructor stores its arguments without checks. Only bind guarantees that each one is
   * non-null and of the declared type.
   */
  public ViewHeadsetNoiseCtrlLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jzControl, @NonNull ImageView jzOffImage,
      @NonNull LinearLayout jzOffLayout, @NonNull ImageView jzOffSel, @NonNull TextView jzOffTv,
      @NonNull ImageView jzOnIamge, @NonNull LinearLayout jzOnLayout, @NonNull ImageView jzOnSel,
      @NonNull TextView jzOnTv, @NonNull ImageView ttImage, @NonNull LinearLayout ttLayout,
      @NonNull ImageView ttSel, @NonNull TextView ttTv) {
    this.rootView = rootView;
    this.jzControl = jzControl;
    this.jzOffImage = jzOffImage;
    this.jzOffLayout = jzOffLayout;
    this.jzOffSel = jzOffSel;
    this.jzOffTv = jzOffTv;
    this.jzOnIamge = jzOnIamge;
    this.jzOnLayout = jzOnLayout;
    this.jzOnSel = jzOnSel;
    this.jzOnTv = jzOnTv;
    this.ttImage = ttImage;
    this.ttLayout = ttLayout;
    this.ttSel = ttSel;
    this.ttTv = ttTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadsetNoiseCtrlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadsetNoiseCtrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than
    // parent. addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_headset_noise_ctrl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadsetNoiseCtrlLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // When several views are missing, the order of the lookups decides which id is reported: the
    // first one in this sequence, for example jz_off_image before tt_tv.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      LinearLayout jzControl = (LinearLayout) rootView;

      id = R.id.jz_off_image;
      ImageView jzOffImage = ViewBindings.findChildViewById(rootView, id);
      if (jzOffImage == null) {
        break missingId;
      }

      id = R.id.jz_off_layout;
      LinearLayout jzOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (jzOffLayout == null) {
        break missingId;
      }

      id = R.id.jz_off_sel;
      ImageView jzOffSel = ViewBindings.findChildViewById(rootView, id);
      if (jzOffSel == null) {
        break missingId;
      }

      id = R.id.jz_off_tv;
      TextView jzOffTv = ViewBindings.findChildViewById(rootView, id);
      if (jzOffTv == null) {
        break missingId;
      }

      id = R.id.jz_on_iamge;
      ImageView jzOnIamge = ViewBindings.findChildViewById(rootView, id);
      if (jzOnIamge == null) {
        break missingId;
      }

      id = R.id.jz_on_layout;
      LinearLayout jzOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (jzOnLayout == null) {
        break missingId;
      }

      id = R.id.jz_on_sel;
      ImageView jzOnSel = ViewBindings.findChildViewById(rootView, id);
      if (jzOnSel == null) {
        break missingId;
      }

      id = R.id.jz_on_tv;
      TextView jzOnTv = ViewBindings.findChildViewById(rootView, id);
      if (jzOnTv == null) {
        break missingId;
      }

      id = R.id.tt_image;
      ImageView ttImage = ViewBindings.findChildViewById(rootView, id);
      if (ttImage == null) {
        break missingId;
      }

      id = R.id.tt_layout;
      LinearLayout ttLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttLayout == null) {
        break missingId;
      }

      id = R.id.tt_sel;
      ImageView ttSel = ViewBindings.findChildViewById(rootView, id);
      if (ttSel == null) {
        break missingId;
      }

      id = R.id.tt_tv;
      TextView ttTv = ViewBindings.findChildViewById(rootView, id);
      if (ttTv == null) {
        break missingId;
      }

      return new ViewHeadsetNoiseCtrlLayoutBinding((LinearLayout) rootView,
          jzControl, jzOffImage, jzOffLayout, jzOffSel, jzOffTv, jzOnIamge,
          jzOnLayout, jzOnSel, jzOnTv, ttImage, ttLayout, ttSel, ttTv);
    }
    // This is reached only via break, with id holding the last id tried. For example, if
    // everything up to tt_image was found, it holds tt_sel, and getResourceName turns that into a
    // package:id/tt_sel name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
