/*
 * Binds a LinearLayout-rooted layout holding an ImageView, a CircularProgressView and a TextView
 * to typed final fields. inflate builds the tree and passes it to bind, which checks the child ids
 * in order and throws with the first missing one's name. The root is stored twice, as root and as
 * roleStateLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;

public final class ViewRoleStateTipBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView complet;

  public final CircularProgressView progress;

  public final LinearLayout roleStateLayout;

  public final TextView roleStateTv;

  public ViewRoleStateTipBinding(LinearLayout rootView, ImageView complet,
      CircularProgressView progress, LinearLayout roleStateLayout,
      TextView roleStateTv) {
    this.root = rootView;
    this.complet = complet;
    this.progress = progress;
    this.roleStateLayout = roleStateLayout;
    this.roleStateTv = roleStateTv;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ViewRoleStateTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRoleStateTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; addView attaches on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_role_state_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRoleStateTipBinding bind(View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // If complet is found but progress is not, id holds R.id.progress at the break, and that name
    // goes into the exception message.
    missingId: {
      id = R.id.complet;
      ImageView complet = ViewBindings.findChildViewById(rootView, id);
      if (complet == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is used directly, with no lookup; if it is not a LinearLayout the cast throws
      // ClassCastException before role_state_tv is checked.
      LinearLayout roleStateLayout = (LinearLayout) rootView;

      id = R.id.role_state_tv;
      TextView roleStateTv = ViewBindings.findChildViewById(rootView, id);
      if (roleStateTv == null) {
        break missingId;
      }

      // root and roleStateLayout get the same LinearLayout instance.
      return new ViewRoleStateTipBinding((LinearLayout) rootView, complet, progress,
          roleStateLayout, roleStateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
