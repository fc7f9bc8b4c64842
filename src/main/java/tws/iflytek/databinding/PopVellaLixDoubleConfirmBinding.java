/*
 * Wraps the pop_call_trans_double_confirm layout. It exposes a ConstraintLayout root and three
 * TextViews named cancel, confirm and tip. bind finds them by id in that order and returns them
 * together, or throws a NullPointerException naming the first id that is absent. Both inflate
 * methods build the layout and then rely on bind for these checks.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopVellaLixDoubleConfirmBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, not a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tip;

  public PopVellaLixDoubleConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView tip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVellaLixDoubleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout inflated is pop_call_trans_double_confirm. The parent only provides layout params,
   * and attaching happens through addView when attachToParent is true.
   */
  @NonNull
  public static PopVellaLixDoubleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_call_trans_double_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVellaLixDoubleConfirmBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // On the first null lookup the break skips the remaining lookups and the constructor call,
    // leaving that lookup's id in id.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new PopVellaLixDoubleConfirmBinding((ConstraintLayout) rootView, cancel, confirm,
          tip);
    }
    // Only reached via a break, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
