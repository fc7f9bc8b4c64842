/*
 * Binds the nickname_edit_layout: a LinearLayout root holding an ImageView, an EditText and a
 * TextView found by the delete_search, nick_name and save IDs. inflate inflates the layout,
 * attaches it to the parent only when asked, and passes the root to bind. bind returns a binding
 * only if all three children exist, and otherwise throws, naming the first one missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class NicknameEditLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView deleteSearch;

  public final EditText nickName;

  /**
   * Same LinearLayout as rootView. bind casts the root once for this field and once more for
   * rootView.
   */
  public final LinearLayout rootLayout;

  public final TextView save;

  public NicknameEditLayoutBinding(LinearLayout rootView,
      ImageView deleteSearch, EditText nickName,
      LinearLayout rootview, TextView save) {
    this.rootView = rootView;
    this.deleteSearch = deleteSearch;
    this.nickName = nickName;
    this.rootLayout = rootview;
    this.save = save;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NicknameEditLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NicknameEditLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching is done by the addView call,
    // which throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.nickname_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NicknameEditLayoutBinding bind(View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Lookups run in the order delete_search, nick_name, save, with the root cast between
    // nick_name and save. A wrongly typed root with save missing therefore surfaces as
    // ClassCastException, not as the missing-view error.
    missingId: {
      id = R.id.delete_search;
      ImageView deleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearch == null) {
        break missingId;
      }

      id = R.id.nick_name;
      EditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object, so their relative order has no effect.
      // The other arguments must follow the constructor's order.
      return new NicknameEditLayoutBinding((LinearLayout) rootView, deleteSearch, nickName,
          rootLayout, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
