/*
 * Binds the pop_share layout: a LinearLayout root with a close image and three share rows, each
 * row itself a LinearLayout. bind resolves the four children in a fixed order and returns an
 * instance only if every one is present; otherwise it throws with the name of the first missing
 * id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopShareBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it unchanged.
   */
  public final LinearLayout rootView;

  public final ImageView popClose;

  public final LinearLayout shareOther;

  public final LinearLayout shareQq;

  public final LinearLayout shareWx;

  public PopShareBinding(LinearLayout rootView, ImageView popClose,
      LinearLayout shareOther, LinearLayout shareQq,
      LinearLayout shareWx) {
    this.rootView = rootView;
    this.popClose = popClose;
    this.shareOther = shareOther;
    this.shareQq = shareQq;
    this.shareWx = shareWx;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent; the root is returned unattached.
   */
  public static PopShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_share, parent, false);
    // Requires a non-null parent when true; the view is added with addView after inflation, not by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopShareBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is close, other, qq, wx, so if several views are missing, the earliest of them
    // in that order is the one reported.
    missingId: {
      id = R.id.pop_close;
      ImageView popClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.share_other;
      LinearLayout shareOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareOther == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_wx;
      LinearLayout shareWx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      // All four children were non-null to get here; the root must also be a LinearLayout or the
      // cast throws.
      return new PopShareBinding((LinearLayout) rootView, popClose, shareOther, shareQq, shareWx);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
