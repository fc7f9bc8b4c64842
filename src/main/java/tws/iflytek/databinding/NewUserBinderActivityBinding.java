/*
 * Binds the new_user_binder_activity layout. It covers several TextViews, a RelativeLayout, a
 * plain View, LinearLayouts, an ImageView and two EditText inputs. Instances come from inflate,
 * which inflates the layout and calls bind, or from bind on an existing root. bind checks thirteen
 * child IDs in a fixed order and stops at the first missing one with a NullPointerException naming
 * it, so every field of a binding it returns is non-null.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class NewUserBinderActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView baseTitleName;

  public final TextView binderError;

  public final RelativeLayout button;

  /**
   * Typed as plain View, so any view type carrying the button_bg ID satisfies the lookup.
   */
  public final View buttonBg;

  public final TextView buttonTv;

  public final LinearLayout closeLayout;

  public final LinearLayout countryCodeLayout;

  public final TextView countryCodeTv;

  public final ImageView deleteIcon;

  public final TextView getVer;

  public final EditText phoneNum;

  /**
   * This is not a child: bind stores the cast root here, so rootLayout and rootView reference the
   * same LinearLayout.
   */
  public final LinearLayout rootLayout;

  public final TextView verError;

  public final EditText verNum;

  public NewUserBinderActivityBinding(LinearLayout rootView,
      TextView baseTitleName, TextView binderError,
      RelativeLayout button, View buttonBg, TextView buttonTv,
      LinearLayout closeLayout, LinearLayout countryCodeLayout,
      TextView countryCodeTv, ImageView delete, TextView getVer,
      EditText phoneNum, LinearLayout rootview, TextView verError,
      EditText verNum) {
    this.rootView = rootView;
    this.baseTitleName = baseTitleName;
    this.binderError = binderError;
    this.button = button;
    this.buttonBg = buttonBg;
    this.buttonTv = buttonTv;
    this.closeLayout = closeLayout;
    this.countryCodeLayout = countryCodeLayout;
    this.countryCodeTv = countryCodeTv;
    this.deleteIcon = delete;
    this.getVer = getVer;
    this.phoneNum = phoneNum;
    this.rootLayout = rootview;
    this.verError = verError;
    this.verNum = verNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NewUserBinderActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewUserBinderActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters, and attaching happens through addView below. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.new_user_binder_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewUserBinderActivityBinding bind(View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Each failed lookup exits this block with id still set to that lookup's ID. For example, if
    // phone_num is found but ver_error is not, id holds R.id.ver_error and the message names
    // ver_error, even if ver_num is missing too.
    missingId: {
      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.binder_error;
      TextView binderError = ViewBindings.findChildViewById(rootView, id);
      if (binderError == null) {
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

      id = R.id.close_layout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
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
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.get_ver;
      TextView getVer = ViewBindings.findChildViewById(rootView, id);
      if (getVer == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      // The cast comes after the phone_num lookup. A root of another type passes eleven checks,
      // then throws ClassCastException before ver_error and ver_num are looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ver_error;
      TextView verError = ViewBindings.findChildViewById(rootView, id);
      if (verError == null) {
        break missingId;
      }

      id = R.id.ver_num;
      EditText verNum = ViewBindings.findChildViewById(rootView, id);
      if (verNum == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (TextView,
      // LinearLayout, EditText), so swapping two would still compile but put views in the wrong
      // fields.
      return new NewUserBinderActivityBinding((LinearLayout) rootView, baseTitleName, binderError,
          button, buttonBg, buttonTv, closeLayout, countryCodeLayout, countryCodeTv, deleteIcon,
          getVer, phoneNum, rootLayout, verError, verNum);
    }
    // getResourceName converts the numeric ID into its package:type/name form so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
