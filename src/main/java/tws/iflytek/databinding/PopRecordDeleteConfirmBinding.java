/*
 * Binds the pop_record_delete_confirm tree: a LinearLayout root with four TextViews, popCancel,
 * popConfirm, tip and title. The inflate methods create the tree, and bind resolves the four
 * children by id. bind returns the binding only when all four exist; otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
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

public final class PopRecordDeleteConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView popCancel;

  public final TextView popConfirm;

  public final TextView tip;

  public final TextView title;

  /**
   * Stores the four TextViews and root as given; the null checks live only in bind.
   */
  public PopRecordDeleteConfirmBinding(LinearLayout rootView,
      TextView popCancel, TextView popConfirm, TextView tip,
      TextView title) {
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

  public static PopRecordDeleteConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopRecordDeleteConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_record_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopRecordDeleteConfirmBinding bind(View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      id = R.id.pop_cancel;
      TextView popCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      TextView popConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // title's id comes from the com.vl.sbc R class rather than the headset R used for the other
      // three, so the layout's title view must carry that id.
      id = com.vl.sbc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopRecordDeleteConfirmBinding((LinearLayout) rootView, popCancel, popConfirm, tip,
          title);
    }
    // If title is the missing view, getResourceName reports it under the resource name of the
    // com.vl.sbc id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
