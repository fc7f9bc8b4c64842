/*
 * Inflates pop_find_headset and binds its LinearLayout root to cancel, confirm, tip and title
 * TextViews. Both inflate overloads finish in bind, which resolves the four children in order.
 * bind either constructs the binding or throws a NullPointerException naming the first missing id.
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

public final class PopFindHeadsetBinding implements ViewBinding {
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
   * Stores references as passed; bind is what makes sure each was found before calling this.
   */
  public PopFindHeadsetBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancel,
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
  public static PopFindHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFindHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.pop_find_headset, parent, false);
    if (attachToParent) {
      // parent must be non-null once attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFindHeadsetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the order cancel, confirm, tip, title, and the error names the earliest
      // absent one; with all four missing it reports pop_cancel.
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

      // The title id comes from another package's R class, unlike the three before it.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new PopFindHeadsetBinding((LinearLayout) rootView, popCancel, popConfirm, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
