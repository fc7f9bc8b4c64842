/*
 * Binds the pop_share_qrcode layout: a LinearLayout root with a close image, a plain empty view, a
 * QR code image and its row, a FrameLayout, a SharePasswordView and three share rows. inflate
 * produces the tree and bind resolves the nine children in a fixed order. bind returns an instance
 * when all are present and otherwise throws with the first missing id's name. Only
 * sharePasswordView has a type from this app's own ui package; the rest are platform widgets.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.SharePasswordView;

public final class PopShareQrcodeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView popClose;

  public final View popEmpty;

  public final LinearLayout shareOther;

  /**
   * Found separately from sharePasswordView; each is looked up by its own id under the root.
   */
  public final FrameLayout sharePasswordLayout;

  /**
   * Cast to the app's custom view type, so the view with this id must be a SharePasswordView or a
   * subclass of it.
   */
  public final SharePasswordView sharePasswordView;

  public final LinearLayout shareQq;

  public final ImageView shareQrcodeImage;

  public final LinearLayout shareQrcodeLayout;

  public final LinearLayout shareWx;

  public PopShareQrcodeBinding(LinearLayout rootView, ImageView popClose,
      View popEmpty, LinearLayout shareOther,
      FrameLayout sharePasswordLayout, SharePasswordView sharePasswordView,
      LinearLayout shareQq, ImageView shareQrcodeImage,
      LinearLayout shareQrcodeLayout, LinearLayout shareWx) {
    this.rootView = rootView;
    this.popClose = popClose;
    this.popEmpty = popEmpty;
    this.shareOther = shareOther;
    this.sharePasswordLayout = sharePasswordLayout;
    this.sharePasswordView = sharePasswordView;
    this.shareQq = shareQq;
    this.shareQrcodeImage = shareQrcodeImage;
    this.shareQrcodeLayout = shareQrcodeLayout;
    this.shareWx = shareWx;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopShareQrcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopShareQrcodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root for bind; attaching follows below
    // if asked for.
    View root = inflater.inflate(R.layout.pop_share_qrcode, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopShareQrcodeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a failed lookup, break sends control past the return with id still set to that view's id.
    missingId: {
      id = R.id.pop_close;
      ImageView popClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_empty;
      View popEmpty = ViewBindings.findChildViewById(rootView, id);
      if (popEmpty == null) {
        break missingId;
      }

      id = R.id.share_other;
      LinearLayout shareOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareOther == null) {
        break missingId;
      }

      id = R.id.share_password_layout;
      FrameLayout sharePasswordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sharePasswordLayout == null) {
        break missingId;
      }

      id = R.id.share_password_view;
      // A ClassCastException here, rather than the missing-view error, means the id belongs to a
      // view of another class.
      SharePasswordView sharePasswordView = (SharePasswordView) ViewBindings.findChildViewById(rootView, id);
      if (sharePasswordView == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qrcode_image;
      ImageView shareQrcodeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareQrcodeImage == null) {
        break missingId;
      }

      id = R.id.share_qrcode_layout;
      LinearLayout shareQrcodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.share_wx;
      LinearLayout shareWx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast to LinearLayout is the last step that can fail.
      return new PopShareQrcodeBinding((LinearLayout) rootView, popClose, popEmpty, shareOther,
          sharePasswordLayout, sharePasswordView, shareQq, shareQrcodeImage, shareQrcodeLayout,
          shareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
