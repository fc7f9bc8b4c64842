/*
 * Wraps the pop_out layout. It holds a close icon and three option rows: export more, share audio,
 * and share text. The share-text row has its own image and label views. inflate builds the tree
 * and hands it to bind, which looks up all six children by id and builds the instance only if
 * every one is present; otherwise it throws with the name of the first absent child.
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
 * in the pop_out layout.
 */
public final class PopOutBinding implements ViewBinding {

  public final LinearLayout root;

  /**
   * Row container looked up by R.id.export_more; typed as LinearLayout.
   */
  public final LinearLayout exportMore;

  public final ImageView popClose;

  public final LinearLayout shareAudio;

  /**
   * Row container for sharing text; shareTxtImg and shareTxtTxt are separate lookups for its icon
   * and label.
   */
  public final LinearLayout shareTxt;

  public final ImageView shareTxtImg;

  public final TextView shareTxtTxt;

  public PopOutBinding(LinearLayout rootView, LinearLayout exportMore, ImageView popClose,
      LinearLayout shareAudio, LinearLayout shareTxt, ImageView shareTxtImg,
      TextView shareTxtTxt) {
    this.root = rootView;
    this.exportMore = exportMore;
    this.popClose = popClose;
    this.shareAudio = shareAudio;
    this.shareTxt = shareTxt;
    this.shareTxtImg = shareTxtImg;
    this.shareTxtTxt = shareTxtTxt;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PopOutBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root and gives it
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  public static PopOutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; attaching, if
    // requested, happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopOutBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the failing id. The checks stop
    // at the first null, so later absent views are not reported.
    missingId: {
      id = R.id.export_more;
      LinearLayout exportMore = ViewBindings.findChildViewById(rootView, id);
      if (exportMore == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.share_audio;
      LinearLayout shareAudio = ViewBindings.findChildViewById(rootView, id);
      if (shareAudio == null) {
        break missingId;
      }

      id = R.id.share_txt;
      LinearLayout shareTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxt == null) {
        break missingId;
      }

      id = R.id.share_txt_img;
      ImageView shareTxtImg = ViewBindings.findChildViewById(rootView, id);
      if (shareTxtImg == null) {
        break missingId;
      }

      id = R.id.share_txt_txt;
      TextView shareTxtTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxtTxt == null) {
        break missingId;
      }

      // Runs only when all six views were found; rootView must be a LinearLayout or the cast
      // throws.
      return new PopOutBinding((LinearLayout) rootView, exportMore, popClose, shareAudio, shareTxt,
          shareTxtImg, shareTxtTxt);
    }
    // Turns the numeric id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
