/*
 * Turns the flash-encryption password layout into a typed holder of its views: under a
 * LinearLayout root are a back button, a title, four image views passwordNum1 to passwordNum4, a
 * PasswordSoftInputView and a tip text. inflate builds the tree and passes its root to bind. bind
 * fetches the eight children by id in a fixed order. If one cannot be found, it throws a
 * NullPointerException naming the first such id; otherwise it returns a holder whose getRoot gives
 * back the root.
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
import tws.iflytek.headset.ui.PasswordSoftInputView;

public final class ActivityFlashEncryptionPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  /**
   * This is the first of four image views, each looked up by its own id from password_num_1 to
   * password_num_4 rather than by position.
   */
  @NonNull
  public final ImageView passwordNum1;

  @NonNull
  public final ImageView passwordNum2;

  @NonNull
  public final ImageView passwordNum3;

  @NonNull
  public final ImageView passwordNum4;

  @NonNull
  public final PasswordSoftInputView passwordSoftInput;

  @NonNull
  public final TextView passwordTip;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootview;

  public ActivityFlashEncryptionPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull TextView baseTitleName, @NonNull ImageView passwordNum1,
      @NonNull ImageView passwordNum2, @NonNull ImageView passwordNum3,
      @NonNull ImageView passwordNum4, @NonNull PasswordSoftInputView passwordSoftInput,
      @NonNull TextView passwordTip, @NonNull LinearLayout rootview) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.passwordNum1 = passwordNum1;
    this.passwordNum2 = passwordNum2;
    this.passwordNum3 = passwordNum3;
    this.passwordNum4 = passwordNum4;
    this.passwordSoftInput = passwordSoftInput;
    this.passwordTip = passwordTip;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashEncryptionPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashEncryptionPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only supplies layout params; the addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flash_encryption_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashEncryptionPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The eight lookups run in field order and stop at the first failure. For example, if the
    // seven views up to password_soft_input are found but password_tip is not, id equals
    // password_tip's id and the message names it.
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

      id = R.id.password_num_1;
      ImageView passwordNum1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordNum1 == null) {
        break missingId;
      }

      id = R.id.password_num_2;
      ImageView passwordNum2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordNum2 == null) {
        break missingId;
      }

      id = R.id.password_num_3;
      ImageView passwordNum3 = ViewBindings.findChildViewById(rootView, id);
      if (passwordNum3 == null) {
        break missingId;
      }

      id = R.id.password_num_4;
      ImageView passwordNum4 = ViewBindings.findChildViewById(rootView, id);
      if (passwordNum4 == null) {
        break missingId;
      }

      id = R.id.password_soft_input;
      PasswordSoftInputView passwordSoftInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordSoftInput == null) {
        break missingId;
      }

      id = R.id.password_tip;
      TextView passwordTip = ViewBindings.findChildViewById(rootView, id);
      if (passwordTip == null) {
        break missingId;
      }

      // The root is cast, not searched for, so bind requires a LinearLayout root or it throws
      // ClassCastException.
      LinearLayout rootview = (LinearLayout) rootView;

      return new ActivityFlashEncryptionPasswordBinding((LinearLayout) rootView, back,
          baseTitleName, passwordNum1, passwordNum2, passwordNum3, passwordNum4,
          passwordSoftInput, passwordTip, rootview);
    }
    // The message is the fixed prefix followed by the resource's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
