/*
 * Holds typed references to the LinearLayout root of ai_todo_list_item_2 and six of its children.
 * inflate passes the inflated root to bind, which finds each child by ID and throws
 * NullPointerException naming the first one missing. The IDs come from two R classes. checkbox and
 * text come from the imported R. The layout and the other four IDs come from the fully qualified
 * tws.iflytek.headset.R.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vl.sbc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AiTodoListItem2Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox checkbox;

  public final LinearLayout delete;

  public final LinearLayout dragLayout;

  public final ImageView pull;

  public final TextView text;

  public final LinearLayout translationSimultaneousLl;

  public AiTodoListItem2Binding(LinearLayout rootView, CheckBox checkbox,
      LinearLayout delete, LinearLayout dragLayout, ImageView pull,
      TextView text, LinearLayout translationSimultaneousLl) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.delete = delete;
    this.dragLayout = dragLayout;
    this.pull = pull;
    this.text = text;
    this.translationSimultaneousLl = translationSimultaneousLl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AiTodoListItem2Binding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static AiTodoListItem2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from the qualified R class, not the imported one. Giving parent with
    // attachToRoot false still yields layout params that match it.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.ai_todo_list_item_2, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AiTodoListItem2Binding bind(View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to that view, so the message after the
    // block names it. A found view proceeds to the next check, in the order written.
    missingId: {
      // checkbox and text resolve through the imported R, while delete, drag_layout, pull and
      // translation_simultaneous_ll use the qualified one. Each must be present under this root.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.drag_layout;
      LinearLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.pull;
      ImageView pull = ViewBindings.findChildViewById(rootView, id);
      if (pull == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.translation_simultaneous_ll;
      LinearLayout translationSimultaneousLl = ViewBindings.findChildViewById(rootView, id);
      if (translationSimultaneousLl == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or a ClassCastException follows.
      return new AiTodoListItem2Binding((LinearLayout) rootView, checkbox, delete, dragLayout, pull,
          text, translationSimultaneousLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
