/*
 * Gives typed access to the phone login layout: back and submit controls, a country code picker, a
 * phone number input with a delete icon, an agreement checkbox, an alternative login entry and the
 * tip and title texts. inflate loads R.layout.login_layout and passes the root to bind. bind looks
 * up seventeen child ids in order and throws a NullPointerException naming the first one it cannot
 * find. rootLayout is not looked up at all; it is the root itself, so it always refers to the same
 * object as rootView.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class LoginLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView back;

  public final RelativeLayout button;

  public final View buttonBg;

  public final TextView buttonTv;

  public final CheckBox checkbox;

  public final LinearLayout checkboxLayout;

  public final LinearLayout countryCodeLayout;

  public final TextView countryCodeTv;

  public final ImageView delete;

  public final EditText input;

  public final LinearLayout inputPhoneBg;

  public final LinearLayout lastLoginWx;

  public final ImageView loadingImage;

  public final ImageView loginWechat;

  public final TextView qa;

  /**
   * Always the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  public final LinearLayout rootLayout;

  public final TextView tip;

  /**
   * Bound as a TextView, so the view with id title_layout in this layout must be a TextView or the
   * assignment in bind fails with ClassCastException.
   */
  public final TextView titleLayout;

  /**
   * The rootview parameter fills the rootLayout field, not rootView; in bind both arguments
   * receive the same cast root.
   */
  public LoginLayoutBinding(LinearLayout rootView, ImageView back,
      RelativeLayout button, View buttonBg, TextView buttonTv,
      CheckBox checkbox, LinearLayout checkboxLayout,
      LinearLayout countryCodeLayout, TextView countryCodeTv,
      ImageView delete, EditText input, LinearLayout inputPhoneBg,
      LinearLayout lastLoginWx, ImageView loadingImage,
      ImageView loginWechat, TextView qa, LinearLayout rootview,
      TextView tip, TextView titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.buttonBg = buttonBg;
    this.buttonTv = buttonTv;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.countryCodeLayout = countryCodeLayout;
    this.countryCodeTv = countryCodeTv;
    this.delete = delete;
    this.input = input;
    this.inputPhoneBg = inputPhoneBg;
    this.lastLoginWx = lastLoginWx;
    this.loadingImage = loadingImage;
    this.loginWechat = loginWechat;
    this.qa = qa;
    this.rootLayout = rootview;
    this.tip = tip;
    this.titleLayout = titleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoginLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it after
   * inflation.
   */
  public static LoginLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so that it only shapes the layout params;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginLayoutBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still set to the
    // value that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      RelativeLayout button = ViewBindings.findChildViewById(rootView, id);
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

      // The checkbox id is taken from the com.vl.sbc R class, unlike the other ids here, so the
      // layout must use that id for its CheckBox.
      id = com.vl.sbc.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.country_code_layout;
      LinearLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLayout == null) {
        break missingId;
      }

      id = R.id.country_code_tv;
      TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.input;
      // findChildViewById casts to the declared type, so a view with id input that is not an
      // EditText fails with ClassCastException instead of the missing-view error.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_phone_bg;
      LinearLayout inputPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneBg == null) {
        break missingId;
      }

      id = R.id.last_login_wx;
      LinearLayout lastLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginWx == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.qa;
      TextView qa = ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step cannot trigger the missing-view error; it
      // fails only if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as rootLayout.
      return new LoginLayoutBinding((LinearLayout) rootView, back, button, buttonBg, buttonTv,
          checkbox, checkboxLayout, countryCodeLayout, countryCodeTv, delete, input, inputPhoneBg,
          lastLoginWx, loadingImage, loginWechat, qa, rootLayout, tip, titleLayout);
    }
    // Example: if delete is not found, the eight lookups before it pass and the message ends with
    // the resource name for delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
