/*
 * Holds the dialog_invite_seed_users view tree: a LinearLayout root with four TextViews kept as
 * tips, cancel, done and noInterested. Either inflate overload builds the tree and passes it to
 * bind, which resolves the four children by id and constructs the binding only when all are found.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogInviteSeedUsersBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView cancel;

  public final TextView done;

  public final TextView noInterested;

  public final TextView tips;

  /**
   * The parameter order tips, tvCancel, tvDone, tvNoInterested differs from the field order. All
   * four are TextViews, so the compiler cannot catch a swapped argument.
   */
  public DialogInviteSeedUsersBinding(LinearLayout rootView, TextView tips,
      TextView tvCancel, TextView tvDone, TextView tvNoInterested) {
    this.rootView = rootView;
    this.tips = tips;
    this.cancel = tvCancel;
    this.done = tvDone;
    this.noInterested = tvNoInterested;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogInviteSeedUsersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInviteSeedUsersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent gives layout params and must be non-null if attachToParent
    // asks for addView.
    View root = inflater.inflate(R.layout.dialog_invite_seed_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tips, tv_cancel, tv_done and tv_no_interested in that order. The first null ends the
   * labelled block, and its resource name fills the NullPointerException message.
   */
  public static DialogInviteSeedUsersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_no_interested;
      TextView tvNoInterested = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInterested == null) {
        break missingId;
      }

      return new DialogInviteSeedUsersBinding((LinearLayout) rootView, tips, tvCancel, tvDone,
          tvNoInterested);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
