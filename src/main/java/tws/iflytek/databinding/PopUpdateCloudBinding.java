/*
 * Wraps the pop_update_cloud layout so callers reach its FrameLayout root and four child views
 * through typed fields. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order and either builds the binding or throws naming the first id it could not find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopUpdateCloudBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View maskView;

  public final TextView popCancel;

  public final TextView popConfirm;

  public final TextView tip;

  public final TextView title;

  public PopUpdateCloudBinding(FrameLayout rootView, View maskView, TextView popCancel,
      TextView popConfirm, TextView tip, TextView title) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.tip = tip;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PopUpdateCloudBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopUpdateCloudBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pop_update_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopUpdateCloudBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if mask_view is found but pop_cancel is not, id still holds R.id.pop_cancel at
    // the break, so the message names that view alone.
    missingId: {
      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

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

      // This id is taken from the com.vl.sbc R class rather than the headset R used above.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopUpdateCloudBinding((FrameLayout) rootView, maskView, popCancel, popConfirm, tip,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
