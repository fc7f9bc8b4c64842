/*
 * Binds the pop_copy tree to final references: the LinearLayout root, a LinearLayout child, an
 * ImageView and a TextView. Both inflate overloads end in bind. bind returns a binding only after
 * every lookup succeeds, so no binding it returns has a null field.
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

public final class PopCopyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view of another type under this id fails at the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final TextView title;

  public PopCopyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout copy,
      @NonNull ImageView popClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.copy = copy;
    this.popClose = popClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached makes inflate return the layout's own root, which bind then needs.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      // This id is taken from com.vl.sbc.R, not from the app's R imported above.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopCopyBinding((LinearLayout) rootView, copy, popClose, title);
    }
    // Runs only when the block was left by break, with id holding the first lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
