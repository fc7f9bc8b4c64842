/*
 * Gives typed access to the verification-code screen layout: its root ConstraintLayout plus
 * thirteen child views, among them the code entry view, the button parts, the tip texts and a
 * status-bar-height title area. Callers either use inflate, which loads
 * R.layout.layout_verify_code_check and passes the result to bind, or call bind on a view they
 * already have. bind looks up every child id under the root in a fixed order and builds the object
 * only when all of them are found. The first id that is not found ends the lookups with a
 * NullPointerException carrying that id's resource name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.login.verificationcodeview.VerificationCodeView;

public final class LayoutVerifyCodeCheckBinding implements ViewBinding {
  /**
   * Root of the hierarchy; bind casts the view it is given to ConstraintLayout, so the layout's
   * root element must be one or the cast throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final ImageView back;

  public final ConstraintLayout button;

  public final View buttonBg;

  public final TextView buttonTv;

  public final TextView enterVerificationText;

  public final ConstraintLayout inputVerLayout;

  public final ImageView loadingImage;

  public final TextView qa;

  public final View softState;

  public final TextView tip;

  public final TextView title;

  public final StatusBarHeightView titleLayout;

  public final VerificationCodeView verificationView;

  /**
   * Stores the references exactly as given, with no checks; bind only calls this after every
   * lookup has returned a non-null view.
   */
  public LayoutVerifyCodeCheckBinding(ConstraintLayout rootView, ImageView back,
      ConstraintLayout button, View buttonBg, TextView buttonTv,
      TextView enterVerificationText, ConstraintLayout inputVerLayout,
      ImageView loadingImage, TextView qa, View softState,
      TextView tip, TextView title, StatusBarHeightView titleLayout,
      VerificationCodeView verificationView) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.buttonBg = buttonBg;
    this.buttonTv = buttonTv;
    this.enterVerificationText = enterVerificationText;
    this.inputVerLayout = inputVerLayout;
    this.loadingImage = loadingImage;
    this.qa = qa;
    this.softState = softState;
    this.tip = tip;
    this.title = title;
    this.titleLayout = titleLayout;
    this.verificationView = verificationView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  public static LayoutVerifyCodeCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the attach step calls addView
   * on it.
   */
  public static LayoutVerifyCodeCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets LayoutInflater build layout params suited
    // to parent; the attach itself is done explicitly on the following lines.
    View root = inflater.inflate(R.layout.layout_verify_code_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root view; findChildViewById searches only that view and its
   * descendants.
   */
  public static LayoutVerifyCodeCheckBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, so reaching the return inside it means
    // all thirteen child views were found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      ConstraintLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_bg;
      View buttonBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonBg == null) {
        break missingId;
      }

      id = R.id.button_tv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.enter_verification_text;
      TextView enterVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (enterVerificationText == null) {
        break missingId;
      }

      id = R.id.input_ver_layout;
      ConstraintLayout inputVerLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputVerLayout == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.qa;
      TextView qa = ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }

      id = R.id.soft_state;
      View softState = ViewBindings.findChildViewById(rootView, id);
      if (softState == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // This id is taken from the com.vl.sbc R class instead of the headset one, so the layout's
      // title view must use that id.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      StatusBarHeightView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.verification_view;
      VerificationCodeView verificationView = ViewBindings.findChildViewById(rootView, id);
      if (verificationView == null) {
        break missingId;
      }

      return new LayoutVerifyCodeCheckBinding((ConstraintLayout) rootView, back, button, buttonBg,
          buttonTv, enterVerificationText, inputVerLayout, loadingImage, qa, softState, tip, title,
          titleLayout, verificationView);
    }
    // Example: if the layout has no qa view, the seven lookups before it pass, id is left at
    // R.id.qa, and the message ends with its full resource name in the form package:id/qa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
