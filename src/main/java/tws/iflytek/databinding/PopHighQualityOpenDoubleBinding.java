/*
 * Binds the pop_high_quality_open_double layout: cancel and confirm text views, a tip and a title
 * under a LinearLayout root. The two inflate overloads build that tree, add it to a parent only on
 * request, and return what bind produces. bind checks the four children in order and either
 * returns a binding holding all of them or throws with the resource name of the first absent id.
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

public final class PopHighQualityOpenDoubleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView popCancel;

  public final TextView popConfirm;

  public final TextView tip;

  public final TextView title;

  public PopHighQualityOpenDoubleBinding(LinearLayout rootView, TextView popCancel,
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

  public static PopHighQualityOpenDoubleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopHighQualityOpenDoubleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params because attach is false. The actual attach is the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_high_quality_open_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopHighQualityOpenDoubleBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores its id first, so after a break, id names the view that was not found. For
    // example, a missing pop_cancel fails immediately, and none of the remaining three ids are
    // looked up.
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

      // The title id resolves from com.vl.sbc R, while the other ids in this method use the
      // headset R class.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout for the cast.
      return new PopHighQualityOpenDoubleBinding((LinearLayout) rootView, popCancel, popConfirm,
          tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
