/*
 * Holds the views of the pop_flash_delete_confirm layout: a check box inside a bottom row, cancel
 * and confirm text views, a tip and a title. The inflate overloads inflate that layout, attach it
 * to a parent only on request, and pass the root to bind. bind resolves the six children in a
 * fixed order. It returns a binding only when every one is present; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopFlashDeleteConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox bottomCheck;

  public final LinearLayout bottomLayout;

  public final TextView popCancel;

  public final TextView popConfirm;

  public final TextView tip;

  public final TextView title;

  public PopFlashDeleteConfirmBinding(LinearLayout rootView, CheckBox bottomCheck,
      LinearLayout bottomLayout, TextView popCancel, TextView popConfirm, TextView tip,
      TextView title) {
    this.rootView = rootView;
    this.bottomCheck = bottomCheck;
    this.bottomLayout = bottomLayout;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.tip = tip;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopFlashDeleteConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopFlashDeleteConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params, because attach is false here.
    // When attachToParent is true, the explicit addView below does the attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_flash_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopFlashDeleteConfirmBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Assigning id before each lookup means that breaking out of this block carries the failing id
    // to the message built after it. For example, if bottom_check, bottom_layout, pop_cancel and
    // pop_confirm resolve but tip does not, the error names tip and title is not checked.
    missingId: {
      id = R.id.bottom_check;
      CheckBox bottomCheck = ViewBindings.findChildViewById(rootView, id);
      if (bottomCheck == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      // title resolves through the com.vl.sbc R class, while every other id here comes from the
      // headset R class.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast needs the inflated root to
      // be a LinearLayout.
      return new PopFlashDeleteConfirmBinding((LinearLayout) rootView, bottomCheck, bottomLayout,
          popCancel, popConfirm, tip, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
