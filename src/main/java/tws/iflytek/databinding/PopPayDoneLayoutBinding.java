/*
 * Wraps the pop_pay_done_layout layout, which has a cancel and a confirm TextView under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind checks pop_cancel first,
 * then pop_confirm, and throws NullPointerException naming whichever it could not find first.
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

/**
 * Holds direct references to the root view and to the views that have IDs
 * in the pop_pay_done_layout layout.
 */
public final class PopPayDoneLayoutBinding implements ViewBinding {

  public final LinearLayout root;

  public final TextView popCancel;

  public final TextView popConfirm;

  /**
   * Keeps the references exactly as passed; bind is the path that guarantees none of them is null.
   */
  public PopPayDoneLayoutBinding(LinearLayout rootView, TextView popCancel, TextView popConfirm) {
    this.root = rootView;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PopPayDoneLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored, so the caller must set params
    // when adding the view.
    return inflate(inflater, null, false);
  }

  public static PopPayDoneLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout's own root is returned. When attachToParent
    // is true, the addView below attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.pop_pay_done_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopPayDoneLayoutBinding bind(View rootView) {
    int id;
    // Because id is written before each lookup, a break leaves id naming the view that was absent;
    // if both are absent, pop_cancel is reported.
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

      // Reached only when both lookups succeeded; the cast requires a LinearLayout root.
      return new PopPayDoneLayoutBinding((LinearLayout) rootView, popCancel, popConfirm);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
