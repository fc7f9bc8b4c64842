/*
 * Holds the two text views of the client_logout_confirm layout so callers skip their own lookups.
 * An instance comes from inflate, which builds the view tree and hands it to bind, or from bind on
 * a tree that already exists. bind checks each required child and throws with the resource name of
 * the one it could not find.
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

public final class ClientLogoutConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  public ClientLogoutConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while saying false gives the root layout params from parent without attaching
    // it. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.client_logout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientLogoutConfirmBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; id names the first one that is missing.
    int id;
    // The code after this labelled block runs only through a break, that is, only when a lookup
    // returned null. If cancel is found but confirm is not, id still holds R.id.confirm and the
    // message names confirm.
    missingId: {
      id = R.id.cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      return new ClientLogoutConfirmBinding((LinearLayout) rootView, cancelView, confirmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
