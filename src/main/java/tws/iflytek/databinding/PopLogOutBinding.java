/*
 * Binds the pop_log_out layout: bind finds its logout container, close icon and title by id, and
 * both inflate overloads end in bind. The three lookups run in order and stop at the first absent
 * view, whose resource name then goes into a NullPointerException. The root must be a LinearLayout
 * for the cast to succeed.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopLogOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the id logout, and the constructor takes it as the parameter logout.
   */
  @NonNull
  public final LinearLayout logoutContainer;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final TextView title;

  public PopLogOutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout logout,
      @NonNull ImageView popClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.logoutContainer = logout;
    this.popClose = popClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards gives the root the
    // parent's layout params without the inflater attaching it.
    View root = inflater.inflate(R.layout.pop_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLogOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logout;
      LinearLayout logoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoutContainer == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      // The title id is read from com.vl.sbc.R, unlike the other two ids, which come from this
      // module's R.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopLogOutBinding((LinearLayout) rootView, logoutContainer, popClose, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
