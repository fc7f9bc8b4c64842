/*
 * Binds the pop_record_double_confirm tree: a ConstraintLayout root holding four TextViews,
 * cancel, confirm, tip and title. It follows the same inflate-then-bind path as the other bindings
 * here, and bind fails on the first child it cannot find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopRecordDoubleConfirmBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout: getRoot returns it as that type, and bind casts the given root to
   * it, throwing ClassCastException for any other root class.
   */
  public final ConstraintLayout rootView;

  public final TextView cancel;

  public final TextView confirm;

  public final TextView tip;

  public final TextView title;

  public PopRecordDoubleConfirmBinding(ConstraintLayout rootView,
      TextView cancel, TextView confirm, TextView tip,
      TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.tip = tip;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopRecordDoubleConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopRecordDoubleConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params without attaching; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_record_double_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopRecordDoubleConfirmBinding bind(View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      // Lookups go cancel, confirm, tip, title, so when several are missing the earliest in that
      // order is reported.
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Like the other three ids, except that title's id is taken from the com.vl.sbc R class, so
      // the layout's title view must use that id.
      id = com.vl.sbc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopRecordDoubleConfirmBinding((ConstraintLayout) rootView, cancel, confirm, tip,
          title);
    }
    // id still holds the failed lookup's id; the message names it by resource name rather than
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
