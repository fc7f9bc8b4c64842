/*
 * Holds typed references to the LinearLayout root of ai_todo_list_item_more and six children,
 * including a ChildSlideRecyclerView and an EditText. Unlike the sibling item bindings, this one
 * imports tws.iflytek.headset.R. It reaches the other R class by its full name for checkbox and
 * text. inflate hands the root to bind, which either returns all views or throws with the first
 * missing ID's name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.fragment.widget.ChildSlideRecyclerView;

public final class AiTodoListItemMoreBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ChildSlideRecyclerView cardList;

  public final CheckBox checkbox;

  public final ImageView close;

  public final EditText editText;

  public final TextView text;

  public final LinearLayout translationSimultaneousLl;

  public AiTodoListItemMoreBinding(LinearLayout rootView,
      ChildSlideRecyclerView cardList, CheckBox checkbox,
      ImageView close, EditText editText, TextView text,
      LinearLayout translationSimultaneousLl) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.checkbox = checkbox;
    this.close = close;
    this.editText = editText;
    this.text = text;
    this.translationSimultaneousLl = translationSimultaneousLl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AiTodoListItemMoreBinding inflate(LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static AiTodoListItemMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives matching layout params while leaving attaching
    // to the flag below.
    View root = inflater.inflate(R.layout.ai_todo_list_item_more, parent, false);
    // When the flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AiTodoListItemMoreBinding bind(View rootView) {
    int id;
    // A null lookup breaks to the error path with id left at that view. Only when all six lookups
    // succeed is the return reached.
    missingId: {
      id = R.id.card_list;
      ChildSlideRecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      // checkbox and text are resolved through the fully qualified R class, while card_list,
      // close, edit_text and translation_simultaneous_ll use the imported one.
      id = com.vl.sbc.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.translation_simultaneous_ll;
      LinearLayout translationSimultaneousLl = ViewBindings.findChildViewById(rootView, id);
      if (translationSimultaneousLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AiTodoListItemMoreBinding((LinearLayout) rootView, cardList, checkbox, close,
          editText, text, translationSimultaneousLl);
    }
    // Looks up the resource name of the failed id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
