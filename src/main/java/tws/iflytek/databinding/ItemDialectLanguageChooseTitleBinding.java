/*
 * Wraps item_dialect_language_choose_title, a LinearLayout row holding a text view and an image
 * view. Both inflate overloads call bind. bind finds item_language_name and then
 * item_language_selected, and it builds the holder only if both are present.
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

public final class ItemDialectLanguageChooseTitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Looked up first, so a layout missing both ids reports this one.
   */
  public final TextView itemLanguageName;

  /**
   * An ImageView. What it shows is left to the caller.
   */
  public final ImageView itemLanguageSelected;

  public ItemDialectLanguageChooseTitleBinding(LinearLayout rootView,
      TextView itemLanguageName, ImageView itemLanguageSelected) {
    this.rootView = rootView;
    this.itemLanguageName = itemLanguageName;
    this.itemLanguageSelected = itemLanguageSelected;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDialectLanguageChooseTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDialectLanguageChooseTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the row's own root; it is attached below only on request.
    View root = inflater.inflate(R.layout.item_dialect_language_choose_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDialectLanguageChooseTitleBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_language_name;
      TextView itemLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageName == null) {
        break missingId;
      }

      id = R.id.item_language_selected;
      ImageView itemLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      // Reached only if item_language_name was found, so a null here means only the second id is
      // missing.
      if (itemLanguageSelected == null) {
        break missingId;
      }

      // The given view must be a LinearLayout for this cast to pass.
      return new ItemDialectLanguageChooseTitleBinding((LinearLayout) rootView, itemLanguageName,
          itemLanguageSelected);
    }
    // id holds whichever of the two lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
