/*
 * Binds the pop_ai_ask_delete_history layout, whose name differs from this class name, to a holder
 * of four TextViews on a ConstraintLayout root: cancel, confirm, tip and title. inflate builds the
 * tree and calls bind. bind checks the four ids in order and throws naming the first one not
 * found, or returns the filled holder.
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

public final class PopDorleLixDeleteHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from pop_cancel_tv. The confirm field below comes from pop_confirm_tv.
   */
  @NonNull
  public final TextView popCancelTv;

  @NonNull
  public final TextView popConfirmTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  public PopDorleLixDeleteHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView popCancelTv, @NonNull TextView popConfirmTv, @NonNull TextView tipTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.popCancelTv = popCancelTv;
    this.popConfirmTv = popConfirmTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDorleLixDeleteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDorleLixDeleteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Note the layout name, pop_ai_ask_delete_history. The parent only supplies layout params
    // here, and a null parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.pop_ai_ask_delete_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDorleLixDeleteHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each lookup searches below rootView, not the root itself. A null result skips the return and
    // falls to the throw.
    missingId: {
      id = R.id.pop_cancel_tv;
      TextView popCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (popCancelTv == null) {
        break missingId;
      }

      id = R.id.pop_confirm_tv;
      TextView popConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (popConfirmTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // title_tv is also used by PermissionViewPagerBinding. Lookups are scoped to each root, so
      // sharing the id is harmless.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise the cast throws ClassCastException instead
      // of the missing-view error.
      return new PopDorleLixDeleteHistoryBinding((ConstraintLayout) rootView, popCancelTv,
          popConfirmTv, tipTv, titleTv);
    }
    // For example, if tip_tv is missing, two lookups succeed and the message names tip_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
