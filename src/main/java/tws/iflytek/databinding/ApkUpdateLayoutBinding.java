/*
 * Holds typed references to the LinearLayout root of apk_update_layout and its four TextViews:
 * apk_tip, apk_update_title, cancel and update. inflate passes the inflated root to bind, which
 * finds each one in that order and either returns the instance or throws NullPointerException
 * naming the first missing ID.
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

public final class ApkUpdateLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView apkTip;

  public final TextView apkUpdateTitle;

  public final TextView cancel;

  public final TextView update;

  public ApkUpdateLayoutBinding(LinearLayout rootView, TextView apkTip,
      TextView apkUpdateTitle, TextView cancel, TextView update) {
    this.rootView = rootView;
    this.apkTip = apkTip;
    this.apkUpdateTitle = apkUpdateTitle;
    this.cancel = cancel;
    this.update = update;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApkUpdateLayoutBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  public static ApkUpdateLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params and leaves
    // attaching to the flag.
    View root = inflater.inflate(R.layout.apk_update_layout, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApkUpdateLayoutBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view; only four successful lookups reach
    // the return.
    missingId: {
      id = R.id.apk_tip;
      TextView apkTip = ViewBindings.findChildViewById(rootView, id);
      if (apkTip == null) {
        break missingId;
      }

      id = R.id.apk_update_title;
      TextView apkUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (apkUpdateTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ApkUpdateLayoutBinding((LinearLayout) rootView, apkTip, apkUpdateTitle, cancel,
          update);
    }
    // Builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
