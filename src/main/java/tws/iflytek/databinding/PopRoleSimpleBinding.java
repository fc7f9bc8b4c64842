/*
 * Wraps the pop_role_simple layout so callers get typed references to its TextViews instead of
 * looking each one up themselves. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up twelve child TextViews in a fixed order. It then either builds an instance
 * holding them plus the LinearLayout root, or throws naming the first id it could not find. An
 * instance only holds references fixed at construction, so it stays tied to the one tree it was
 * bound to.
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

public final class PopRoleSimpleBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same object.
   */
  public final LinearLayout rootView;

  public final TextView popCancel;

  public final TextView popConfirm;

  public final TextView regSpeaker;

  public final TextView role0;

  public final TextView role2;

  public final TextView role3;

  public final TextView role4;

  public final TextView role5;

  public final TextView role6;

  public final TextView role7;

  public final TextView role8;

  public final TextView role9;

  /**
   * Stores the references as given and checks nothing, so only the bind path guarantees that none
   * of them is null.
   */
  public PopRoleSimpleBinding(LinearLayout rootView, TextView popCancel,
      TextView popConfirm, TextView regSpeaker, TextView role0,
      TextView role2, TextView role3, TextView role4,
      TextView role5, TextView role6, TextView role7,
      TextView role8, TextView role9) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.regSpeaker = regSpeaker;
    this.role0 = role0;
    this.role2 = role2;
    this.role3 = role3;
    this.role4 = role4;
    this.role5 = role5;
    this.role6 = role6;
    this.role7 = role7;
    this.role8 = role8;
    this.role9 = role9;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and gets no layout params from a
   * container.
   */
  public static PopRoleSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopRoleSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.pop_role_simple, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopRoleSimpleBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, so afterwards id holds exactly that view's
    // id; reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.pop_cancel;
      // The cast throws ClassCastException if a view with this id exists but is not a TextView,
      // which bypasses the missing-view message.
      TextView popCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      TextView popConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      id = R.id.reg_speaker;
      TextView regSpeaker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regSpeaker == null) {
        break missingId;
      }

      id = R.id.role_0;
      TextView role0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role0 == null) {
        break missingId;
      }

      id = R.id.role_2;
      TextView role2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role2 == null) {
        break missingId;
      }

      id = R.id.role_3;
      TextView role3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role3 == null) {
        break missingId;
      }

      id = R.id.role_4;
      TextView role4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role4 == null) {
        break missingId;
      }

      id = R.id.role_5;
      TextView role5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role5 == null) {
        break missingId;
      }

      id = R.id.role_6;
      TextView role6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role6 == null) {
        break missingId;
      }

      id = R.id.role_7;
      TextView role7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role7 == null) {
        break missingId;
      }

      id = R.id.role_8;
      TextView role8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role8 == null) {
        break missingId;
      }

      id = R.id.role_9;
      TextView role9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role9 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a LinearLayout, even
      // after every child was found.
      return new PopRoleSimpleBinding((LinearLayout) rootView, popCancel, popConfirm, regSpeaker,
          role0, role2, role3, role4, role5, role6, role7, role8, role9);
    }
    // Turns the numeric id into its full resource name, so a missing role_0, for example, is
    // reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
