/*
 * Binds the firmware_update_check_flash_dialog views under a LinearLayout root: a Lottie loading
 * animation, a next TextView and its layout, an ok TextView, two close ImageViews, a done layout,
 * a flash layout and a title. Callers inflate the layout or wrap an existing tree, and both paths
 * run bind, which resolves nine children and fails on the first absent one. Field names are
 * shortened from ids that carry either a firmware_update_check_ prefix or an update_check_ prefix.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tws.iflytek.headset.R;

/**
 * All nine child fields are non-null once constructed, because bind returns only after every
 * lookup succeeded.
 */
public final class FirmwareUpdateCheckFlashDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LottieAnimationView flashLoading;

  public final TextView flashNext;

  public final LinearLayout flashNextLayout;

  public final TextView ok;

  public final ImageView flashClose;

  public final ImageView flashDoneClose;

  public final LinearLayout flashDoneLayout;

  public final LinearLayout flashLayout;

  public final TextView flashTitle;

  /**
   * Constructor parameters carry the full id-based names and are mapped to the shorter fields by
   * position, so their order must stay aligned with the call in bind.
   */
  public FirmwareUpdateCheckFlashDialogBinding(LinearLayout rootView,
      LottieAnimationView firmwareUpdateCheckFlashLoading,
      TextView firmwareUpdateCheckFlashNext,
      LinearLayout firmwareUpdateCheckFlashNextLayout, TextView firmwareUpdateCheckOk,
      ImageView updateCheckFlashClose,
      ImageView updateCheckFlashDoneClose,
      LinearLayout updateCheckFlashDoneLayout,
      LinearLayout updateCheckFlashLayout, TextView updateCheckFlashTitle) {
    this.rootView = rootView;
    this.flashLoading = firmwareUpdateCheckFlashLoading;
    this.flashNext = firmwareUpdateCheckFlashNext;
    this.flashNextLayout = firmwareUpdateCheckFlashNextLayout;
    this.ok = firmwareUpdateCheckOk;
    this.flashClose = updateCheckFlashClose;
    this.flashDoneClose = updateCheckFlashDoneClose;
    this.flashDoneLayout = updateCheckFlashDoneLayout;
    this.flashLayout = updateCheckFlashLayout;
    this.flashTitle = updateCheckFlashTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach.
   */
  public static FirmwareUpdateCheckFlashDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FirmwareUpdateCheckFlashDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the dialog's LinearLayout, which the cast in bind requires.
    View root = inflater.inflate(R.layout.firmware_update_check_flash_dialog, parent, false);
    if (attachToParent) {
      // Adding to parent here throws NullPointerException if attachToParent is true with a null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FirmwareUpdateCheckFlashDialogBinding bind(View rootView) {
    int id;
    // Ids with the firmware_update_check_ prefix are searched first, then those with
    // update_check_. A missing update_check_flash_title, for instance, is only detected after the
    // other eight views are found.
    missingId: {
      id = R.id.firmware_update_check_flash_loading;
      LottieAnimationView flashLoading = ViewBindings.findChildViewById(rootView, id);
      if (flashLoading == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_flash_next;
      TextView flashNext = ViewBindings.findChildViewById(rootView, id);
      if (flashNext == null) {
        break missingId;
      }

      id = R.id.firmware_update_check_flash_next_layout;
      LinearLayout flashNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashNextLayout == null) {
        break missingId;
      }

      // This id name also appears in the check dialog's binding; the lookup is scoped to this
      // root, so only this dialog's ok view is returned.
      id = R.id.firmware_update_check_ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.update_check_flash_close;
      ImageView flashClose = ViewBindings.findChildViewById(rootView, id);
      if (flashClose == null) {
        break missingId;
      }

      id = R.id.update_check_flash_done_close;
      ImageView flashDoneClose = ViewBindings.findChildViewById(rootView, id);
      if (flashDoneClose == null) {
        break missingId;
      }

      id = R.id.update_check_flash_done_layout;
      LinearLayout flashDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashDoneLayout == null) {
        break missingId;
      }

      id = R.id.update_check_flash_layout;
      LinearLayout flashLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLayout == null) {
        break missingId;
      }

      id = R.id.update_check_flash_title;
      TextView flashTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashTitle == null) {
        break missingId;
      }

      // ok and flashTitle are both TextViews, so a swap in this argument list would compile but
      // wire the wrong views.
      return new FirmwareUpdateCheckFlashDialogBinding((LinearLayout) rootView, flashLoading,
          flashNext, flashNextLayout, ok, flashClose, flashDoneClose, flashDoneLayout, flashLayout,
          flashTitle);
    }
    // The id that failed becomes a resource name in the exception message, for example one ending
    // in id/update_check_flash_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
