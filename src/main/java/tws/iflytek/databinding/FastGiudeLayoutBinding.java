/*
 * Binds the fast_giude_layout views, a LinearLayout root with a FrameLayout container and three
 * TextViews, so callers can use them directly. inflate creates the tree and delegates to bind,
 * which checks each required child in turn and builds the holder. Its ids come from two resource
 * classes: container and title are resolved from com.vl.sbc.R, while the layout, next and skip use
 * tws.iflytek.headset.R.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vl.sbc.R;

public final class FastGiudeLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout container;

  public final TextView next;

  public final TextView skip;

  public final TextView title;

  public FastGiudeLayoutBinding(LinearLayout rootView, FrameLayout container,
      TextView next, TextView skip, TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.next = next;
    this.skip = skip;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FastGiudeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FastGiudeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from tws.iflytek.headset.R even though the plain R import in this
    // file is com.vl.sbc.R.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.fast_giude_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FastGiudeLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // This id is read from com.vl.sbc.R, so the matching child must carry the value of that
      // class's container id.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FastGiudeLayoutBinding((LinearLayout) rootView, container, next, skip, title);
    }
    // id still holds whichever of the four ids failed. A missing skip view, for instance, yields a
    // name ending in id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
