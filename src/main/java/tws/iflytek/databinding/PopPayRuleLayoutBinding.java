/*
 * Wraps the pop_pay_rule_layout layout: one pop_confirm TextView under a LinearLayout root.
 * inflate builds the tree and calls bind. bind returns a binding holding both views, or throws
 * NullPointerException when pop_confirm cannot be found.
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
 * in the pop_pay_rule_layout layout.
 */
public final class PopPayRuleLayoutBinding implements ViewBinding {

  public final LinearLayout root;

  public final TextView popConfirm;

  /**
   * Stores the views as given; only bind checks that popConfirm is present.
   */
  public PopPayRuleLayoutBinding(LinearLayout rootView, TextView popConfirm) {
    this.root = rootView;
    this.popConfirm = popConfirm;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PopPayRuleLayoutBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and the caller supplies
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  public static PopPayRuleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root, not parent, comes back; attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_pay_rule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopPayRuleLayoutBinding bind(View rootView) {
    int id;
    // id is set before the lookup so the break leaves it naming pop_confirm for the exception.
    missingId: {
      id = R.id.pop_confirm;
      TextView popConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PopPayRuleLayoutBinding((LinearLayout) rootView, popConfirm);
    }
    // Converts the id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
