/*
 * Binds the pop_high_quality_err layout: cancel and confirm text views, a tip and a title under a
 * LinearLayout root. Callers either inflate the layout through the two inflate overloads,
 * optionally adding it to a parent, or call bind on an existing tree. bind checks the four
 * children in order and either returns the binding or throws, naming the first missing id.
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

public final class PopHighQualityErrBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView popCancel;

  public final TextView popConfirm;

  public final TextView tip;

  public final TextView title;

  public PopHighQualityErrBinding(LinearLayout rootView, TextView popCancel, TextView popConfirm,
      TextView tip, TextView title) {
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

  public static PopHighQualityErrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopHighQualityErrBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout params apply, with attach false. Attaching is left
    // to the addView call, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_high_quality_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopHighQualityErrBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every lookup first records its id, so leaving this labelled block by break hands the missing
    // view's id to the error below. For example, a tree without pop_confirm fails on that id, and
    // tip and title are skipped.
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

      // This id comes from the com.vl.sbc R class rather than the headset R class used for the
      // other three.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed once all children are found.
      return new PopHighQualityErrBinding((LinearLayout) rootView, popCancel, popConfirm, tip,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
