/*
 * Holds typed references to the LinearLayout root of ai_todo_list_item and five of its children.
 * bind looks them up in order and throws naming the first ID not found. checkbox and text resolve
 * through the imported R class. The layout, delete, more and translation_simultaneous_ll resolve
 * through the fully qualified tws.iflytek.headset.R.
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

public final class AiTodoListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox checkbox;

  public final LinearLayout delete;

  public final ImageView more;

  public final TextView text;

  public final LinearLayout translationSimultaneousLl;

  public AiTodoListItemBinding(LinearLayout rootView, CheckBox checkbox,
      LinearLayout delete, ImageView more, TextView text,
      LinearLayout translationSimultaneousLl) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.delete = delete;
    this.more = more;
    this.text = text;
    this.translationSimultaneousLl = translationSimultaneousLl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AiTodoListItemBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  public static AiTodoListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is decided by the flag that follows.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.ai_todo_list_item, parent, false);
    // A true flag with a null parent would call addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AiTodoListItemBinding bind(View rootView) {
    int id;
    // Each null lookup jumps past the return to the error path. Because the checks run in the
    // order written, with both more and text missing, only more is reported.
    missingId: {
      // This ID and text's come from the imported R, while the other three IDs are qualified with
      // tws.iflytek.headset.R.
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

      id = tws.iflytek.headset.R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      // Reached only when all five children exist. The cast requires a LinearLayout root.
      return new AiTodoListItemBinding((LinearLayout) rootView, checkbox, delete, more, text,
          translationSimultaneousLl);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
