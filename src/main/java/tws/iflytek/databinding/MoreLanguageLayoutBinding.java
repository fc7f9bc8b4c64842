/*
 * Binds the views of the more_language_layout layout to typed fields, so callers reach them
 * without repeated lookups. The inflate overloads inflate the layout and pass its root to bind,
 * and bind can also be called directly on a view that was already inflated. bind looks up each
 * required child in a fixed order and throws at the first one that is absent, so a binding it
 * returns has no null fields.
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
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class MoreLanguageLayoutBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, so a root that is not a LinearLayout fails
   * with ClassCastException.
   */
  public final LinearLayout rootView;

  public final TextView back;

  public final LinearLayout baseRightLayout;

  public final TextView baseTitleName;

  public final TextView baseTitleRightTv;

  public final ImageView cnImage;

  public final LinearLayout cnLayout;

  public final ImageView enImage;

  public final LinearLayout enLayout;

  /**
   * Same object as rootView, because bind passes the one cast root to both constructor parameters.
   */
  public final LinearLayout root;

  /**
   * Resolved with the title ID from com.vl.sbc's R class rather than tws.iflytek.headset.R, so the
   * inflated layout must contain a view with that ID.
   */
  public final StatusBarHeightView title;

  public MoreLanguageLayoutBinding(LinearLayout rootView, TextView back,
      LinearLayout baseRightLay, TextView baseTitleName,
      TextView baseTitleRightTv, ImageView cnImage,
      LinearLayout cnLayout, ImageView enImage, LinearLayout enLayout,
      LinearLayout rootview, StatusBarHeightView title) {
    this.rootView = rootView;
    this.back = back;
    this.baseRightLayout = baseRightLay;
    this.baseTitleName = baseTitleName;
    this.baseTitleRightTv = baseTitleRightTv;
    this.cnImage = cnImage;
    this.cnLayout = cnLayout;
    this.enImage = enImage;
    this.enLayout = enLayout;
    this.root = rootview;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MoreLanguageLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MoreLanguageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching is done by the addView
    // below. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.more_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoreLanguageLayoutBinding bind(View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw below, and id still holds the ID that
    // was not found. For example, if back is found but base_right_lay is not, the message names
    // base_right_lay. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_right_lay;
      LinearLayout baseRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseRightLayout == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.base_title_right_tv;
      TextView baseTitleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleRightTv == null) {
        break missingId;
      }

      id = R.id.cn_image;
      ImageView cnImage = ViewBindings.findChildViewById(rootView, id);
      if (cnImage == null) {
        break missingId;
      }

      id = R.id.cn_layout;
      LinearLayout cnLayout = ViewBindings.findChildViewById(rootView, id);
      if (cnLayout == null) {
        break missingId;
      }

      id = R.id.en_image;
      ImageView enImage = ViewBindings.findChildViewById(rootView, id);
      if (enImage == null) {
        break missingId;
      }

      id = R.id.en_layout;
      LinearLayout enLayout = ViewBindings.findChildViewById(rootView, id);
      if (enLayout == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MoreLanguageLayoutBinding((LinearLayout) rootView, back, baseRightLayout,
          baseTitleName, baseTitleRightTv, cnImage, cnLayout, enImage, enLayout, root, title);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
