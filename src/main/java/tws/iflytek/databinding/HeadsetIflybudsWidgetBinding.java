/*
 * Holds direct references to the 26 child views of the headset_iflybuds_widget layout below its
 * LinearLayout root, so callers need no lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each child by id in a fixed order, casts it to its declared
 * type and hands all of them to the constructor. When any child is missing, bind stops at that
 * child and throws with its resource name, so bind only returns a binding whose fields are all
 * non-null.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class HeadsetIflybudsWidgetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every child below was searched for under it.
   */
  public final LinearLayout rootView;

  /**
   * Found by R.id.imv_box. The field names drop the imv, layout and tv prefixes of the constructor
   * parameters, so match fields to parameters by position, not by name.
   */
  public final ImageView box;

  public final ImageView charpowerBox;

  public final ImageView charpowerLeft;

  public final ImageView charpowerRight;

  public final ImageView left;

  public final ImageView powerBox;

  public final ImageView powerLeft;

  public final ImageView powerRight;

  public final ImageView right;

  /**
   * The layout fields keep the order of their ids in bind, which like all lookups here is
   * alphabetical by id.
   */
  public final LinearLayout callFtpoffLayout;

  public final LinearLayout callRecordingLayout;

  public final LinearLayout callStartLayout;

  public final LinearLayout deviceLayout;

  public final RelativeLayout headsetBoxLayout;

  public final RelativeLayout headsetLeftLayout;

  public final RelativeLayout headsetRightLayout;

  public final LinearLayout nocallLayout;

  public final RelativeLayout nodeviceLayout;

  public final RelativeLayout phoneLayout;

  /**
   * Six TextViews follow. headsetLeftText and headsetRightText come from tv_headset_left and
   * tv_headset_right, not from the layout_headset_* containers above.
   */
  public final TextView callRecordIngText;

  public final TextView headsetLeftText;

  public final TextView headsetRightText;

  public final TextView powerBoxText;

  public final TextView powerLeftText;

  public final TextView powerRightText;

  /**
   * The only field whose name matches its id, widget_image, and the last view bind looks up.
   */
  public final ImageView widgetImage;

  /**
   * Stores the root and the 26 children as given, with no null checks. A caller using this
   * constructor directly rather than bind must supply every view, in the same order as the lookups
   * in bind.
   */
  public HeadsetIflybudsWidgetBinding(LinearLayout rootView, ImageView imvBox,
      ImageView imvCharpowerBox, ImageView imvCharpowerLeft,
      ImageView imvCharpowerRight, ImageView imvLeft,
      ImageView imvPowerBox, ImageView imvPowerLeft,
      ImageView imvPowerRight, ImageView imvRight,
      LinearLayout layoutCallFtpoff, LinearLayout layoutCallRecording,
      LinearLayout layoutCallStart, LinearLayout layoutDevice,
      RelativeLayout layoutHeadsetBox, RelativeLayout layoutHeadsetLeft,
      RelativeLayout layoutHeadsetRight, LinearLayout layoutNocall,
      RelativeLayout layoutNodevice, RelativeLayout layoutPhone,
      TextView tvCallRecordIngText, TextView tvHeadsetLeft,
      TextView tvHeadsetRight, TextView tvPowerBox, TextView tvPowerLeft,
      TextView tvPowerRight, ImageView widgetImage) {
    this.rootView = rootView;
    this.box = imvBox;
    this.charpowerBox = imvCharpowerBox;
    this.charpowerLeft = imvCharpowerLeft;
    this.charpowerRight = imvCharpowerRight;
    this.left = imvLeft;
    this.powerBox = imvPowerBox;
    this.powerLeft = imvPowerLeft;
    this.powerRight = imvPowerRight;
    this.right = imvRight;
    this.callFtpoffLayout = layoutCallFtpoff;
    this.callRecordingLayout = layoutCallRecording;
    this.callStartLayout = layoutCallStart;
    this.deviceLayout = layoutDevice;
    this.headsetBoxLayout = layoutHeadsetBox;
    this.headsetLeftLayout = layoutHeadsetLeft;
    this.headsetRightLayout = layoutHeadsetRight;
    this.nocallLayout = layoutNocall;
    this.nodeviceLayout = layoutNodevice;
    this.phoneLayout = layoutPhone;
    this.callRecordIngText = tvCallRecordIngText;
    this.headsetLeftText = tvHeadsetLeft;
    this.headsetRightText = tvHeadsetRight;
    this.powerBoxText = tvPowerBox;
    this.powerLeftText = tvPowerLeft;
    this.powerRightText = tvPowerRight;
    this.widgetImage = widgetImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and has no parent to build
   * layout parameters from.
   */
  public static HeadsetIflybudsWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeadsetIflybudsWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from parent
    // without attaching it; addView below attaches it, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.headset_iflybuds_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. A child that has the right id but a
   * different view class fails instead with ClassCastException at its cast.
   */
  public static HeadsetIflybudsWidgetBinding bind(View rootView) {
    // Leaves the block at the first missing child; its id is then reported.
    int id;
    missingId: {
      // Example: if imv_box and imv_charpower_box are present but imv_charpower_left is not, id
      // holds R.id.imv_charpower_left when the break runs, and that is the name put in the
      // message.
      id = R.id.imv_box;
      ImageView imvBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvBox == null) {
        break missingId;
      }

      id = R.id.imv_charpower_box;
      ImageView imvCharpowerBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCharpowerBox == null) {
        break missingId;
      }

      id = R.id.imv_charpower_left;
      ImageView imvCharpowerLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCharpowerLeft == null) {
        break missingId;
      }

      id = R.id.imv_charpower_right;
      ImageView imvCharpowerRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCharpowerRight == null) {
        break missingId;
      }

      id = R.id.imv_left;
      ImageView imvLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvLeft == null) {
        break missingId;
      }

      id = R.id.imv_power_box;
      ImageView imvPowerBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvPowerBox == null) {
        break missingId;
      }

      id = R.id.imv_power_left;
      ImageView imvPowerLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvPowerLeft == null) {
        break missingId;
      }

      id = R.id.imv_power_right;
      ImageView imvPowerRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvPowerRight == null) {
        break missingId;
      }

      id = R.id.imv_right;
      ImageView imvRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvRight == null) {
        break missingId;
      }

      id = R.id.layout_call_ftpoff;
      LinearLayout layoutCallFtpoff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCallFtpoff == null) {
        break missingId;
      }

      id = R.id.layout_call_recording;
      LinearLayout layoutCallRecording = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCallRecording == null) {
        break missingId;
      }

      id = R.id.layout_call_start;
      LinearLayout layoutCallStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCallStart == null) {
        break missingId;
      }

      id = R.id.layout_device;
      LinearLayout layoutDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_headset_box;
      RelativeLayout layoutHeadsetBox = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadsetBox == null) {
        break missingId;
      }

      id = R.id.layout_headset_left;
      RelativeLayout layoutHeadsetLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadsetLeft == null) {
        break missingId;
      }

      id = R.id.layout_headset_right;
      RelativeLayout layoutHeadsetRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadsetRight == null) {
        break missingId;
      }

      id = R.id.layout_nocall;
      LinearLayout layoutNocall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNocall == null) {
        break missingId;
      }

      id = R.id.layout_nodevice;
      RelativeLayout layoutNodevice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNodevice == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RelativeLayout layoutPhone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.tv_call_record_ing_text;
      TextView tvCallRecordIngText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallRecordIngText == null) {
        break missingId;
      }

      id = R.id.tv_headset_left;
      TextView tvHeadsetLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadsetLeft == null) {
        break missingId;
      }

      id = R.id.tv_headset_right;
      TextView tvHeadsetRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadsetRight == null) {
        break missingId;
      }

      id = R.id.tv_power_box;
      TextView tvPowerBox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPowerBox == null) {
        break missingId;
      }

      id = R.id.tv_power_left;
      TextView tvPowerLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPowerLeft == null) {
        break missingId;
      }

      id = R.id.tv_power_right;
      TextView tvPowerRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPowerRight == null) {
        break missingId;
      }

      // The return below is reached only when all 26 lookups succeed.
      id = R.id.widget_image;
      ImageView widgetImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookups, so a root of another type
      // fails only once every child has been found.
      return new HeadsetIflybudsWidgetBinding((LinearLayout) rootView, imvBox, imvCharpowerBox,
          imvCharpowerLeft, imvCharpowerRight, imvLeft, imvPowerBox, imvPowerLeft, imvPowerRight,
          imvRight, layoutCallFtpoff, layoutCallRecording, layoutCallStart, layoutDevice,
          layoutHeadsetBox, layoutHeadsetLeft, layoutHeadsetRight, layoutNocall, layoutNodevice,
          layoutPhone, tvCallRecordIngText, tvHeadsetLeft, tvHeadsetRight, tvPowerBox, tvPowerLeft,
          tvPowerRight, widgetImage);
    }
    // id still holds the value assigned just before the failed lookup, because each assignment
    // comes before its check; getResourceName turns it into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; a successful bind returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
