/*
 * Binds the pop_choose_ai_clear layout to typed, final references to its root LinearLayout and
 * five child views. Callers either inflate a fresh tree through one of the two inflate overloads,
 * both of which end in bind, or hand an existing tree straight to bind. bind looks the children up
 * in a fixed order and then either returns a complete binding or throws NullPointerException. A
 * binding that bind returns therefore never holds a null view.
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

public final class PopChooseAiClearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final View popEmpty;

  @NonNull
  public final LinearLayout popItemClearAll;

  @NonNull
  public final LinearLayout popItemClearContext;

  @NonNull
  public final TextView title;

  public PopChooseAiClearBinding(@NonNull LinearLayout rootView, @NonNull ImageView popClose,
      @NonNull View popEmpty, @NonNull LinearLayout popItemClearAll,
      @NonNull LinearLayout popItemClearContext, @NonNull TextView title) {
    this.rootView = rootView;
    this.popClose = popClose;
    this.popEmpty = popEmpty;
    this.popItemClearAll = popItemClearAll;
    this.popItemClearContext = popItemClearContext;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseAiClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseAiClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while leaving attachment to the check below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.pop_choose_ai_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseAiClearBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_empty;
      View popEmpty = ViewBindings.findChildViewById(rootView, id);
      if (popEmpty == null) {
        break missingId;
      }

      id = R.id.pop_item_clear_all;
      LinearLayout popItemClearAll = ViewBindings.findChildViewById(rootView, id);
      if (popItemClearAll == null) {
        break missingId;
      }

      id = R.id.pop_item_clear_context;
      LinearLayout popItemClearContext = ViewBindings.findChildViewById(rootView, id);
      if (popItemClearContext == null) {
        break missingId;
      }

      // The title id comes from com.vl.sbc.R rather than the app's R, so the layout must carry a
      // view under that id for this lookup to succeed.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after all
      // five children were found.
      return new PopChooseAiClearBinding((LinearLayout) rootView, popClose, popEmpty,
          popItemClearAll, popItemClearContext, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
