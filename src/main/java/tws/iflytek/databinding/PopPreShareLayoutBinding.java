/*
 * Binds the pop_pre_share_layout tree: a LinearLayout root holding a TextView, popConfirm1, and a
 * nested LinearLayout, tipLayout1. Both inflate methods end in bind, which looks up the two
 * children by id. It returns the binding only if both exist and otherwise throws a
 * NullPointerException that names the missing id.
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

public final class PopPreShareLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView popConfirm1;

  public final LinearLayout tipLayout1;

  public PopPreShareLayoutBinding(LinearLayout rootView, TextView popConfirm1,
      LinearLayout tipLayout1) {
    this.rootView = rootView;
    this.popConfirm1 = popConfirm1;
    this.tipLayout1 = tipLayout1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopPreShareLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopPreShareLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but attaches only when asked; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_pre_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * pop_confirm_1 is checked before tip_layout_1, so if both are missing the message names
   * pop_confirm_1.
   */
  public static PopPreShareLayoutBinding bind(View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      id = R.id.pop_confirm_1;
      TextView popConfirm1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popConfirm1 == null) {
        break missingId;
      }

      id = R.id.tip_layout_1;
      LinearLayout tipLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipLayout1 == null) {
        break missingId;
      }

      return new PopPreShareLayoutBinding((LinearLayout) rootView, popConfirm1, tipLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
