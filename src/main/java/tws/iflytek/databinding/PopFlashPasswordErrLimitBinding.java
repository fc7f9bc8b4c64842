/*
 * Binds the pop_flash_password_err_limit layout, which has only a confirm text view, a tip and a
 * title under a LinearLayout root. inflate builds the tree and optionally adds it to a parent,
 * then delegates to bind. bind checks the three children in order and either builds the binding or
 * throws with the name of the missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopFlashPasswordErrLimitBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView popConfirm;

  public final TextView tip;

  public final TextView title;

  public PopFlashPasswordErrLimitBinding(LinearLayout rootView, TextView popConfirm, TextView tip,
      TextView title) {
    this.rootView = rootView;
    this.popConfirm = popConfirm;
    this.tip = tip;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopFlashPasswordErrLimitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopFlashPasswordErrLimitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false here even when a parent is given. The parent then only supplies layout
    // params, and a separate addView attaches the view when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.pop_flash_password_err_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopFlashPasswordErrLimitBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the missing view. For
    // example, a layout lacking pop_confirm fails with pop_confirm's name before tip or title is
    // looked up.
    missingId: {
      id = R.id.pop_confirm;
      TextView popConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The title id is taken from com.vl.sbc R, not from the headset R used for pop_confirm and
      // tip.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new PopFlashPasswordErrLimitBinding((LinearLayout) rootView, popConfirm, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
