/*
 * Gives typed access to the sharing popup layout: a close image, three LinearLayout share entries
 * and a title text under a LinearLayout root. inflate loads R.layout.live_sharing_layout and
 * passes the root to bind. bind looks up the five child ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class LiveSharingLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView popClose;

  public final LinearLayout shareOther;

  public final LinearLayout shareQq;

  public final LinearLayout shareWx;

  public final TextView title;

  public LiveSharingLayoutBinding(LinearLayout rootView, ImageView popClose,
      LinearLayout shareOther, LinearLayout shareQq,
      LinearLayout shareWx, TextView title) {
    this.rootView = rootView;
    this.popClose = popClose;
    this.shareOther = shareOther;
    this.shareQq = shareQq;
    this.shareWx = shareWx;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LiveSharingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  public static LiveSharingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only to shape the layout params; attaching is done on the lines below
    // and only when it is asked for.
    View root = inflater.inflate(R.layout.live_sharing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveSharingLayoutBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out to the throw below this block, and id still holds the value
    // that failed.
    missingId: {
      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.share_other;
      LinearLayout shareOther = ViewBindings.findChildViewById(rootView, id);
      if (shareOther == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_wx;
      LinearLayout shareWx = ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      // The title id is taken from the com.vl.sbc R class, while every other id in this method
      // comes from the headset R.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new LiveSharingLayoutBinding((LinearLayout) rootView, popClose, shareOther, shareQq,
          shareWx, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
