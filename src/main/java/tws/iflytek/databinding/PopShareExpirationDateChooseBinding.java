/*
 * Binds the pop_share_expiration_date_choose layout: a LinearLayout root with a close image, a
 * plain empty view, a title, and four options (7, 30, 365 and forever). Each option is given as a
 * LinearLayout row plus a separate check ImageView. bind resolves all eleven children in a fixed
 * order. It builds the instance only when none is missing and otherwise throws on the first absent
 * id. Each check is found from the root by its own id, not through its row.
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

public final class PopShareExpirationDateChooseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView popClose;

  /**
   * Typed only as View, so its lookup has no cast and accepts any view class.
   */
  public final View popEmpty;

  public final ImageView popItem30Check;

  public final LinearLayout popItem30Layout;

  public final ImageView popItem365Check;

  public final LinearLayout popItem365Layout;

  public final ImageView popItem7Check;

  public final LinearLayout popItem7Layout;

  public final ImageView popItemForeverCheck;

  public final LinearLayout popItemForeverLayout;

  /**
   * Looked up with an id from com.vl.sbc.R rather than this app's R class.
   */
  public final TextView title;

  /**
   * Takes the references in the order bind passes them; the numbered options arrive as 30, 365, 7,
   * then forever.
   */
  public PopShareExpirationDateChooseBinding(LinearLayout rootView,
      ImageView popClose, View popEmpty, ImageView popItem30Check,
      LinearLayout popItem30Layout, ImageView popItem365Check,
      LinearLayout popItem365Layout, ImageView popItem7Check,
      LinearLayout popItem7Layout, ImageView popItemForeverCheck,
      LinearLayout popItemForeverLayout, TextView title) {
    this.rootView = rootView;
    this.popClose = popClose;
    this.popEmpty = popEmpty;
    this.popItem30Check = popItem30Check;
    this.popItem30Layout = popItem30Layout;
    this.popItem365Check = popItem365Check;
    this.popItem365Layout = popItem365Layout;
    this.popItem7Check = popItem7Check;
    this.popItem7Layout = popItem7Layout;
    this.popItemForeverCheck = popItemForeverCheck;
    this.popItemForeverLayout = popItemForeverLayout;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopShareExpirationDateChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopShareExpirationDateChooseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the root; attaching, if asked for, happens
    // through addView below.
    View root = inflater.inflate(R.layout.pop_share_expiration_date_choose, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopShareExpirationDateChooseBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here, carrying the current id to the throw below.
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

      // Each check and each row is searched for under the root by its own id, independently of the
      // others.
      id = R.id.pop_item_30_check;
      ImageView popItem30Check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popItem30Check == null) {
        break missingId;
      }

      id = R.id.pop_item_30_layout;
      LinearLayout popItem30Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popItem30Layout == null) {
        break missingId;
      }

      id = R.id.pop_item_365_check;
      ImageView popItem365Check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popItem365Check == null) {
        break missingId;
      }

      id = R.id.pop_item_365_layout;
      LinearLayout popItem365Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popItem365Layout == null) {
        break missingId;
      }

      id = R.id.pop_item_7_check;
      ImageView popItem7Check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popItem7Check == null) {
        break missingId;
      }

      id = R.id.pop_item_7_layout;
      LinearLayout popItem7Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popItem7Layout == null) {
        break missingId;
      }

      id = R.id.pop_item_forever_check;
      ImageView popItemForeverCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popItemForeverCheck == null) {
        break missingId;
      }

      id = R.id.pop_item_forever_layout;
      LinearLayout popItemForeverLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popItemForeverLayout == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from com.vl.sbc.R, but the search still runs over
      // this tree, so the title here must carry that id or binding fails at this step.
      id = com.vl.sbc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups succeeded; the LinearLayout cast on the root is the
      // last check that can fail.
      return new PopShareExpirationDateChooseBinding((LinearLayout) rootView, popClose, popEmpty,
          popItem30Check, popItem30Layout, popItem365Check, popItem365Layout, popItem7Check,
          popItem7Layout, popItemForeverCheck, popItemForeverLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example that of pop_item_7_check if that
    // view was the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
