/*
 * Binds the pop_detail_more tree to its LinearLayout root and six children, including a GridView.
 * inflate creates the tree and hands it to bind. bind resolves the six ids in order and builds the
 * binding only once every lookup has succeeded. The first absent id ends the search with
 * NullPointerException.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopDetailMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deleteTxt;

  @NonNull
  public final ImageView popClose;

  /**
   * bind assigns whatever view carries pop_list to this GridView field, so a different view type
   * under that id fails with ClassCastException.
   */
  @NonNull
  public final GridView popList;

  @NonNull
  public final TextView title;

  public PopDetailMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteImg,
      @NonNull LinearLayout deleteLayout, @NonNull TextView deleteTxt, @NonNull ImageView popClose,
      @NonNull GridView popList, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.deleteLayout = deleteLayout;
    this.deleteTxt = deleteTxt;
    this.popClose = popClose;
    this.popList = popList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root rather than the parent, which is the view bind
    // expects. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDetailMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The search order is delete_img, delete_layout, delete_txt, pop_close, pop_list, then
      // title. For a layout lacking both delete_txt and pop_list, only delete_txt is reported.
      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.delete_txt;
      TextView deleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteTxt == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_list;
      GridView popList = ViewBindings.findChildViewById(rootView, id);
      if (popList == null) {
        break missingId;
      }

      // Unlike the other five ids, this one comes from com.vl.sbc.R.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; it throws ClassCastException for any other root
      // type.
      return new PopDetailMoreBinding((LinearLayout) rootView, deleteImg, deleteLayout, deleteTxt,
          popClose, popList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
