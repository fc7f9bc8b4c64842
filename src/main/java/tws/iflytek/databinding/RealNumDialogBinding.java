/*
 * Wraps the real_num_dialog layout: a LinearLayout root with four TextViews. bind resolves them by
 * id in a fixed order and either returns the binding or throws for the first one it cannot find.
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

public final class RealNumDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView cancel;

  public final TextView confirm;

  public final TextView msg;

  public final TextView title;

  /**
   * The argument named comfirm is stored in the confirm field, matching the comfirm id that bind
   * looks up.
   */
  public RealNumDialogBinding(LinearLayout rootView, TextView cancel, TextView comfirm,
      TextView msg, TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = comfirm;
    this.msg = msg;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RealNumDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static RealNumDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.real_num_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RealNumDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.comfirm;
      TextView comfirm = ViewBindings.findChildViewById(rootView, id);
      if (comfirm == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // title is the one id here taken from the com.vl.sbc R class.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new RealNumDialogBinding((LinearLayout) rootView, cancel, comfirm, msg, title);
    }
    // For example, if comfirm is missing, id holds R.id.comfirm here and msg and title are never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
