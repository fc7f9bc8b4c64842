/*
 * Binds a LinearLayout-rooted layout holding four AppCompatImageViews, found by ids p_1 to p_4, to
 * typed final fields. Both inflate overloads end in bind, which checks the four ids in order and
 * throws with the first missing one's name. When all are found it builds the binding, storing the
 * root twice, as root and rootLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewSharePasswordBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageView p1;

  public final AppCompatImageView p2;

  public final AppCompatImageView p3;

  public final AppCompatImageView p4;

  public final LinearLayout rootLayout;

  /**
   * rootView_ becomes root and rootView becomes rootLayout; bind passes the same view for both.
   */
  public ViewSharePasswordBinding(LinearLayout rootView_,
      AppCompatImageView p1, AppCompatImageView p2,
      AppCompatImageView p3, AppCompatImageView p4,
      LinearLayout rootView) {
    this.root = rootView_;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.rootLayout = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ViewSharePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSharePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves the view detached; attachment below runs only on request and
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_share_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSharePasswordBinding bind(View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // Order decides the error: with p_2 and p_4 both absent, the message names p_2.
    missingId: {
      id = R.id.p_1;
      AppCompatImageView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p_2;
      AppCompatImageView p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p_3;
      AppCompatImageView p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.p_4;
      AppCompatImageView p4 = ViewBindings.findChildViewById(rootView, id);
      if (p4 == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that is not a LinearLayout passes the
      // lookups and then throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ViewSharePasswordBinding((LinearLayout) rootView, p1, p2, p3, p4, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
