/*
 * Wraps the firmware-update progress layout: a root LinearLayout holding a seek bar, two text
 * views and a GIF view, exposed as typed final fields. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and creates the binding only if all four are
 * found. Callers reach the views through the fields, and getRoot gives the view to place on
 * screen.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import tws.iflytek.headset.R;

public final class LayoutFirmwareUpdateProgressBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SeekBar firmwareUpdateProgressBar;

  public final TextView firmwareUpdateProgressText;

  public final TextView firmwareUpdateProgressTip;

  public final GifImageView gifIcon;

  public LayoutFirmwareUpdateProgressBinding(LinearLayout rootView,
      SeekBar firmwareUpdateProgressBar, TextView firmwareUpdateProgressText,
      TextView firmwareUpdateProgressTip, GifImageView gifIcon) {
    this.rootView = rootView;
    this.firmwareUpdateProgressBar = firmwareUpdateProgressBar;
    this.firmwareUpdateProgressText = firmwareUpdateProgressText;
    this.firmwareUpdateProgressTip = firmwareUpdateProgressTip;
    this.gifIcon = gifIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  public static LayoutFirmwareUpdateProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFirmwareUpdateProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed but with false, so the inflater uses it only to work out layout params
    // and does not add the view; adding happens below, only when asked. If attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_firmware_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, so when several views are absent, the first one tried (the
   * progress bar) is the one reported. The root must be a LinearLayout, or the cast at the end
   * throws ClassCastException.
   */
  public static LayoutFirmwareUpdateProgressBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported by resource name.
    int id;
    missingId: {
      id = R.id.firmware_update_progress_bar;
      SeekBar firmwareUpdateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_text;
      TextView firmwareUpdateProgressText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressText == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_tip;
      TextView firmwareUpdateProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressTip == null) {
        break missingId;
      }

      id = R.id.gif_icon;
      GifImageView gifIcon = ViewBindings.findChildViewById(rootView, id);
      if (gifIcon == null) {
        break missingId;
      }

      return new LayoutFirmwareUpdateProgressBinding((LinearLayout) rootView,
          firmwareUpdateProgressBar, firmwareUpdateProgressText, firmwareUpdateProgressTip,
          gifIcon);
    }
    // This line is reached only on failure, and id still holds the last id tried; for example it
    // is R.id.gif_icon when only the GIF view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
