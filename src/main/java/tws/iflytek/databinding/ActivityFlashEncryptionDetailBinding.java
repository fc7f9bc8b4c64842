/*
 * Turns the flash-encryption detail layout into a typed holder of its views: a LinearLayout root
 * with a back button, a title, and left and right password rows, each with a status text. inflate
 * builds the view tree and hands its root to bind. bind fetches each child by id in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names it.
 * Otherwise all the views go into one object whose getRoot returns the root.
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

public final class ActivityFlashEncryptionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final LinearLayout hFlashPasswordLayoutLeft;

  @NonNull
  public final LinearLayout hFlashPasswordLayoutRight;

  @NonNull
  public final TextView hFlashPasswordStatusL;

  @NonNull
  public final TextView hFlashPasswordStatusR;

  /**
   * When built by bind, this is the same object as rootView; both are the root cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootview;

  public ActivityFlashEncryptionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull TextView baseTitleName,
      @NonNull LinearLayout hFlashPasswordLayoutLeft,
      @NonNull LinearLayout hFlashPasswordLayoutRight, @NonNull TextView hFlashPasswordStatusL,
      @NonNull TextView hFlashPasswordStatusR, @NonNull LinearLayout rootview) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.hFlashPasswordLayoutLeft = hFlashPasswordLayoutLeft;
    this.hFlashPasswordLayoutRight = hFlashPasswordLayoutRight;
    this.hFlashPasswordStatusL = hFlashPasswordStatusL;
    this.hFlashPasswordStatusR = hFlashPasswordStatusR;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashEncryptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashEncryptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only supplies layout params; the manual addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flash_encryption_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashEncryptionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break leaves this block with id still set to the view that failed, and later views are
    // never looked up. For example, if back and base_title_name are found but
    // h_flash_password_layout_left is not, the exception names h_flash_password_layout_left.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.h_flash_password_layout_left;
      LinearLayout hFlashPasswordLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (hFlashPasswordLayoutLeft == null) {
        break missingId;
      }

      id = R.id.h_flash_password_layout_right;
      LinearLayout hFlashPasswordLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (hFlashPasswordLayoutRight == null) {
        break missingId;
      }

      id = R.id.h_flash_password_status_l;
      TextView hFlashPasswordStatusL = ViewBindings.findChildViewById(rootView, id);
      if (hFlashPasswordStatusL == null) {
        break missingId;
      }

      id = R.id.h_flash_password_status_r;
      TextView hFlashPasswordStatusR = ViewBindings.findChildViewById(rootView, id);
      if (hFlashPasswordStatusR == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so bind needs a LinearLayout root or it
      // throws ClassCastException.
      LinearLayout rootview = (LinearLayout) rootView;

      return new ActivityFlashEncryptionDetailBinding((LinearLayout) rootView, back, baseTitleName,
          hFlashPasswordLayoutLeft, hFlashPasswordLayoutRight, hFlashPasswordStatusL,
          hFlashPasswordStatusR, rootview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
