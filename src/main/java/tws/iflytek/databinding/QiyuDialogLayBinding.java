/*
 * Wraps the qiyu_dialog_lay layout: a LinearLayout root holding two Buttons and two TextViews,
 * reached through typed fields. inflate creates the view and passes it to bind, which resolves the
 * four children by id and throws if one is missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class QiyuDialogLayBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button cancel;

  public final Button confirm;

  public final TextView msg;

  public final TextView title;

  public QiyuDialogLayBinding(LinearLayout rootView, Button cancel, Button confirm, TextView msg,
      TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.msg = msg;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static QiyuDialogLayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent but attaching only on request lets the root get layout params from
   * parent even when the caller adds it later.
   */
  public static QiyuDialogLayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qiyu_dialog_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QiyuDialogLayBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Unlike the other three ids, title comes from the com.vl.sbc R class.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new QiyuDialogLayBinding((LinearLayout) rootView, cancel, confirm, msg, title);
    }
    // Only the first missing id in the order cancel, confirm, msg, title is named; with cancel and
    // msg both absent, the message names cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
