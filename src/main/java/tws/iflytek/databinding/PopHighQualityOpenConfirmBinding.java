/*
 * Binds the pop_high_quality_open_confirm layout: cancel and confirm text views, a tip and a title
 * inside a LinearLayout root. inflate creates the tree from that layout, adds it to a parent only
 * when asked, and passes it to bind. bind looks up each child by id in a set order. It builds the
 * binding when all four are present and otherwise throws with the first missing id's resource
 * name.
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

public final class PopHighQualityOpenConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView popCancel;

  public final TextView popConfirm;

  public final TextView tip;

  public final TextView title;

  public PopHighQualityOpenConfirmBinding(LinearLayout rootView, TextView popCancel,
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

  public static PopHighQualityOpenConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopHighQualityOpenConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach false, the parent only supplies layout params here. The following addView
    // performs the attach on request and fails if parent is null.
    View root = inflater.inflate(R.layout.pop_high_quality_open_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopHighQualityOpenConfirmBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before every lookup, so a break leaves the failing id in place. For example, if
    // the layout omits title, the three earlier lookups succeed and the error names title.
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

      // Unlike pop_cancel, pop_confirm and tip, the title id is taken from the com.vl.sbc R class.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A non-LinearLayout root would fail this cast even though every child was found.
      return new PopHighQualityOpenConfirmBinding((LinearLayout) rootView, popCancel, popConfirm,
          tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
