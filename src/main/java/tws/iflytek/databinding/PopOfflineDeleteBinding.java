/*
 * Wraps the pop_offline_delete layout. inflate builds the view tree from
 * R.layout.pop_offline_delete and passes it to bind. bind looks up every required child by id and
 * stores it in a final field of a new instance. A caller can either inflate a fresh tree or call
 * bind on a tree inflated elsewhere; in both cases one absent child makes bind throw instead of
 * returning a partly filled object.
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
 * in the pop_offline_delete layout.
 */
public final class PopOfflineDeleteBinding implements ViewBinding {

  /**
   * Top view of the layout; bind only accepts a LinearLayout here, and getRoot returns this same
   * object.
   */
  public final LinearLayout root;

  public final ImageView close;

  public final LinearLayout itemDeleteAll;

  public final LinearLayout itemDeleteLeft;

  public final LinearLayout itemDeleteRight;

  public final TextView title;

  public PopOfflineDeleteBinding(LinearLayout rootView, ImageView close,
      LinearLayout itemDeleteAll, LinearLayout itemDeleteLeft, LinearLayout itemDeleteRight,
      TextView title) {
    this.root = rootView;
    this.close = close;
    this.itemDeleteAll = itemDeleteAll;
    this.itemDeleteLeft = itemDeleteLeft;
    this.itemDeleteRight = itemDeleteRight;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PopOfflineDeleteBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so
    // whoever adds this view must give it params.
    return inflate(inflater, null, false);
  }

  public static PopOfflineDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root instead
    // of the parent; attaching happens by hand below. Passing attachToParent as true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_offline_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopOfflineDeleteBinding bind(View rootView) {
    int id;
    // Each step writes id before the lookup, so a failed lookup breaks out with id still holding
    // the id that was not found. The checks run in a fixed order, so the first absent view is the
    // one reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.item_delete_all;
      LinearLayout itemDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteAll == null) {
        break missingId;
      }

      id = R.id.item_delete_left;
      LinearLayout itemDeleteLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteLeft == null) {
        break missingId;
      }

      id = R.id.item_delete_right;
      LinearLayout itemDeleteRight = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteRight == null) {
        break missingId;
      }

      // This id constant is read from com.vl.sbc.R, not from the headset R class imported above.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PopOfflineDeleteBinding((LinearLayout) rootView, close, itemDeleteAll,
          itemDeleteLeft, itemDeleteRight, title);
    }
    // Turns the numeric id into its resource name, so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
