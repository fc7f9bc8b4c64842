/*
 * Binds the pop_share_password_choose layout: a LinearLayout root with a close image, a plain
 * empty view, a title and two options, none and random. Each option is given as a LinearLayout row
 * plus a check ImageView. inflate builds the tree and passes it to bind. bind resolves the seven
 * children in order and returns a new instance, or throws naming the first id it could not find.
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

public final class PopSharePasswordChooseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView popClose;

  /**
   * Plain View, so its lookup needs no cast.
   */
  public final View popEmpty;

  public final ImageView popItemNoneCheck;

  public final LinearLayout popItemNoneLayout;

  public final ImageView popItemRandomCheck;

  public final LinearLayout popItemRandomLayout;

  /**
   * Resolved through com.vl.sbc.R.id.title, not this app's R class.
   */
  public final TextView title;

  /**
   * Performs no checks, so callers who skip bind can pass nulls that bind would have rejected.
   */
  public PopSharePasswordChooseBinding(LinearLayout rootView, ImageView popClose,
      View popEmpty, ImageView popItemNoneCheck,
      LinearLayout popItemNoneLayout, ImageView popItemRandomCheck,
      LinearLayout popItemRandomLayout, TextView title) {
    this.rootView = rootView;
    this.popClose = popClose;
    this.popEmpty = popEmpty;
    this.popItemNoneCheck = popItemNoneCheck;
    this.popItemNoneLayout = popItemNoneLayout;
    this.popItemRandomCheck = popItemRandomCheck;
    this.popItemRandomLayout = popItemRandomLayout;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopSharePasswordChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopSharePasswordChooseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which is the view bind expects.
    View root = inflater.inflate(R.layout.pop_share_password_choose, parent, false);
    if (attachToParent) {
      // addView throws NullPointerException when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopSharePasswordChooseBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips construction; id then names the view that came back null.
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

      id = R.id.pop_item_none_check;
      // A view with this id that is not an ImageView makes the cast throw ClassCastException
      // instead of taking the missing-view path.
      ImageView popItemNoneCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popItemNoneCheck == null) {
        break missingId;
      }

      id = R.id.pop_item_none_layout;
      LinearLayout popItemNoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popItemNoneLayout == null) {
        break missingId;
      }

      id = R.id.pop_item_random_check;
      ImageView popItemRandomCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popItemRandomCheck == null) {
        break missingId;
      }

      id = R.id.pop_item_random_layout;
      LinearLayout popItemRandomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popItemRandomLayout == null) {
        break missingId;
      }

      // Same title id as the expiration picker, taken from com.vl.sbc.R.
      id = com.vl.sbc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is the only check left after the seven lookups.
      return new PopSharePasswordChooseBinding((LinearLayout) rootView, popClose, popEmpty,
          popItemNoneCheck, popItemNoneLayout, popItemRandomCheck, popItemRandomLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name, wrapped in a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
