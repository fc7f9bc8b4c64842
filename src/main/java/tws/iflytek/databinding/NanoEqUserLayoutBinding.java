/*
 * Binds the nano_eq_user_layout views, a CustomEqLineView and a StatusBarHeightView under a
 * LinearLayout root. Callers get an instance through inflate or bind. bind resolves each required
 * child and throws, naming the first missing one, so a binding it returns holds no nulls.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.view.CustomEqLineView;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class NanoEqUserLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CustomEqLineView eqUserLine;

  /**
   * Same LinearLayout as rootView, because bind passes the cast root for both parameters.
   */
  public final LinearLayout root;

  public final StatusBarHeightView title;

  public NanoEqUserLayoutBinding(LinearLayout rootView,
      CustomEqLineView eqUserLine, LinearLayout rootview,
      StatusBarHeightView title) {
    this.rootView = rootView;
    this.eqUserLine = eqUserLine;
    this.root = rootview;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NanoEqUserLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NanoEqUserLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nano_eq_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NanoEqUserLayoutBinding bind(View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.eq_user_line;
      CustomEqLineView eqUserLine = ViewBindings.findChildViewById(rootView, id);
      if (eqUserLine == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException after eq_user_line is found but before title is looked up.
      LinearLayout root = (LinearLayout) rootView;

      // The title ID comes from com.vl.sbc's R class, not tws.iflytek.headset.R, and the inflated
      // layout must contain a view with that ID.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NanoEqUserLayoutBinding((LinearLayout) rootView, eqUserLine, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
