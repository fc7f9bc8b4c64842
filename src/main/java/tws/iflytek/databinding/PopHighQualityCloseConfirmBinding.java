/*
 * Binds the pop_high_quality_close_confirm layout: cancel and confirm text views, a tip and a
 * title inside a LinearLayout root. The inflate overloads inflate the layout, attach it to a
 * parent only when asked, and return bind's result. bind checks pop_cancel, pop_confirm, tip and
 * title in that order. It returns the binding only when all four exist.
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

public final class PopHighQualityCloseConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView popCancel;

  public final TextView popConfirm;

  public final TextView tip;

  public final TextView title;

  public PopHighQualityCloseConfirmBinding(LinearLayout rootView, TextView popCancel,
      TextView popConfirm, TextView tip, TextView title) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.tip = tip;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopHighQualityCloseConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopHighQualityCloseConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Handing the parent to the inflater with attach false applies the parent's layout params
    // without adding the view. Adding is done on request by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_high_quality_close_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopHighQualityCloseConfirmBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Because id is updated before each lookup, it always names the view being searched for when a
    // break leaves this block. For example, if pop_cancel and pop_confirm exist but tip is absent,
    // the error names tip.
    missingId: {
      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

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

      // Read from the com.vl.sbc R class, so the title view in this layout must use that class's
      // title id.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopHighQualityCloseConfirmBinding((LinearLayout) rootView, popCancel, popConfirm,
          tip, title);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
