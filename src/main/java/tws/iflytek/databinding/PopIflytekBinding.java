/*
 * Binds the pop_iflytek layout: two LinearLayout rows, a close image and a title inside a
 * LinearLayout root. inflate builds the tree, optionally adds it to a parent, and hands it to
 * bind. bind resolves ifly_user, ifly_user2, pop_close and title in that order. It returns the
 * binding when all four exist and otherwise throws, naming the first missing one.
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

public final class PopIflytekBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout iflyUser;

  public final LinearLayout iflyUser2;

  public final ImageView popClose;

  public final TextView title;

  public PopIflytekBinding(LinearLayout rootView, LinearLayout iflyUser, LinearLayout iflyUser2,
      ImageView popClose, TextView title) {
    this.rootView = rootView;
    this.iflyUser = iflyUser;
    this.iflyUser2 = iflyUser2;
    this.popClose = popClose;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopIflytekBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopIflytekBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so the parent only provides layout params. addView below attaches when
    // asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_iflytek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopIflytekBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is refreshed before every lookup, so a break carries the missing id out of the block. For
    // example, if ifly_user is found but ifly_user2 is not, the error names ifly_user2 and
    // pop_close and title are not searched.
    missingId: {
      id = R.id.ifly_user;
      // The found view is assigned as a LinearLayout, so the layout element with this id must be a
      // LinearLayout.
      LinearLayout iflyUser = ViewBindings.findChildViewById(rootView, id);
      if (iflyUser == null) {
        break missingId;
      }

      id = R.id.ifly_user2;
      LinearLayout iflyUser2 = ViewBindings.findChildViewById(rootView, id);
      if (iflyUser2 == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      // Only this id is read from the com.vl.sbc R class; the rest use the headset R class.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a LinearLayout.
      return new PopIflytekBinding((LinearLayout) rootView, iflyUser, iflyUser2, popClose, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
