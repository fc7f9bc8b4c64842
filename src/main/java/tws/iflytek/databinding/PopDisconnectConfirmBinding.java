/*
 * Inflates the pop_disconnect_confirm layout and holds typed references to its LinearLayout root
 * and four TextViews: cancel, confirm, tip and title. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. bind either builds the binding or throws, naming the
 * first id it could not find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopDisconnectConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popConfirm;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one was
   * found first.
   */
  public PopDisconnectConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancel,
      @NonNull TextView popConfirm, @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDisconnectConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a parent and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDisconnectConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than the parent. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_disconnect_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDisconnectConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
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

      // Unlike the other ids, the title id is read from a different package's R class.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopDisconnectConfirmBinding((LinearLayout) rootView, popCancel, popConfirm, tip,
          title);
    }
    // id still holds the last id tried, so getResourceName yields the one that failed, in
    // package:id/entry form. For example, if pop_cancel and pop_confirm were found but tip was
    // not, the message ends with id/tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
