/*
 * Turns the dg_hot_word_create layout into a holder of its root LinearLayout and five child views:
 * cancel and confirm texts, a delete image, an EditText for the hot word, and a title. Either
 * inflate overload builds the view tree and sends it through bind, which resolves each child by id
 * and fails at once if one is absent.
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

public final class DgHotWordCreateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView cancel;

  public final TextView confirm;

  public final ImageView delete;

  public final EditText hotWordContent;

  public final TextView title;

  public DgHotWordCreateBinding(LinearLayout rootView, TextView cancel,
      TextView confirm, ImageView delete, EditText hotWordContent,
      TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.delete = delete;
    this.hotWordContent = hotWordContent;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DgHotWordCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DgHotWordCreateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when asked, so a null parent works
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.dg_hot_word_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cancel, confirm, delete, hot_word_content and title in that order. The first missing
   * one stops the block, and its id is reported by resource name in a NullPointerException. For
   * example, a layout lacking both delete and title reports only delete.
   */
  public static DgHotWordCreateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.hot_word_content;
      EditText hotWordContent = ViewBindings.findChildViewById(rootView, id);
      if (hotWordContent == null) {
        break missingId;
      }

      // The title id is taken from com.vl.sbc.R rather than this app's R, so the layout must hold
      // a view carrying that resource's id.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DgHotWordCreateBinding((LinearLayout) rootView, cancel, confirm, delete,
          hotWordContent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
