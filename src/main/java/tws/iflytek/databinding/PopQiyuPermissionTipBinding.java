/*
 * Binds the pop_qiyu_permission_tip layout: a LinearLayout root with three TextViews, popCancel,
 * popConfirm and tip. It follows the same path as the other bindings here: inflate, attach if
 * asked, then bind. bind resolves each child by id and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class PopQiyuPermissionTipBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView popCancel;

  public final TextView popConfirm;

  public final TextView tip;

  public PopQiyuPermissionTipBinding(LinearLayout rootView, TextView popCancel,
      TextView popConfirm, TextView tip) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.tip = tip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopQiyuPermissionTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopQiyuPermissionTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView below does that only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pop_qiyu_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks pop_cancel, pop_confirm and tip in that order and stops at the first miss, leaving its
   * id in id for the error message.
   */
  public static PopQiyuPermissionTipBinding bind(View rootView) {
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

      // Runs only after all three lookups have succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new PopQiyuPermissionTipBinding((LinearLayout) rootView, popCancel, popConfirm, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
