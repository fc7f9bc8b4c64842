/*
 * Wraps the pop_offline_getdata_single layout: a close icon, a download text, an icon, time, tip
 * and title, all under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * checks each id in turn and either returns a fully populated binding or throws
 * NullPointerException naming the first view it could not find.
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

/**
 * Holds direct references to the root view and to the views that have IDs
 * in the pop_offline_getdata_single layout.
 */
public final class PopOfflineGetdataSingleBinding implements ViewBinding {

  /**
   * Root LinearLayout of the layout, as returned by getRoot.
   */
  public final LinearLayout root;

  public final ImageView close;

  public final TextView download;

  public final ImageView icon;

  public final TextView time;

  public final TextView tip;

  public final TextView title;

  public PopOfflineGetdataSingleBinding(LinearLayout rootView, ImageView close, TextView download,
      ImageView icon, TextView time, TextView tip, TextView title) {
    this.root = rootView;
    this.close = close;
    this.download = download;
    this.icon = icon;
    this.time = time;
    this.tip = tip;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PopOfflineGetdataSingleBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the caller must set
    // params when adding the view.
    return inflate(inflater, null, false);
  }

  public static PopOfflineGetdataSingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value; when
    // attachToParent is true, the addView below attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.pop_offline_getdata_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopOfflineGetdataSingleBinding bind(View rootView) {
    int id;
    // id is set before every lookup so that after a break it holds the id that failed. Lookups
    // stop at the first null, so later absent views are not reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // The icon, time and title ids are read from com.vl.sbc.R, while close, download and tip use
      // the headset R class.
      id = com.vl.sbc.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all six views were found; the cast requires rootView to be a LinearLayout.
      return new PopOfflineGetdataSingleBinding((LinearLayout) rootView, close, download, icon,
          time, tip, title);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
