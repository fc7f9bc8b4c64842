/*
 * Wraps the pop_on_info_ask_tip_layout layout, which has one id'd child, the pop_confirm TextView,
 * under a LinearLayout root. inflate produces the tree and passes it to bind. bind either returns
 * a binding holding both views or throws when pop_confirm is absent.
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
 * in the pop_on_info_ask_tip_layout layout.
 */
public final class PopOnInfoAskTipLayoutBinding implements ViewBinding {

  public final LinearLayout root;

  public final TextView popConfirm;

  /**
   * Stores the root and the confirm view as given; bind is the path that checks both are present.
   */
  public PopOnInfoAskTipLayoutBinding(LinearLayout rootView, TextView popConfirm) {
    this.root = rootView;
    this.popConfirm = popConfirm;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PopOnInfoAskTipLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopOnInfoAskTipLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout's own root is returned; attaching happens
    // only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_on_info_ask_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopOnInfoAskTipLayoutBinding bind(View rootView) {
    int id;
    // The single lookup sets id first, so the break leaves id naming pop_confirm for the message
    // below.
    missingId: {
      id = R.id.pop_confirm;
      TextView popConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new PopOnInfoAskTipLayoutBinding((LinearLayout) rootView, popConfirm);
    }
    // Resolves the id to its resource name so the exception says which view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
