/*
 * Gives typed access to the views of a language-list row whose root is a LinearLayout containing
 * two TextViews and one ImageView. Both inflate methods end in bind, and bind can also take a view
 * inflated elsewhere. bind looks up the three children in a fixed order and returns a new instance
 * only when all three are found. Otherwise it throws, so an instance obtained through bind holds
 * no null view.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * ViewBinding for item_field_language_choose_title.xml
 */
public final class ItemFieldLanguageChooseTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView itemLanguageName;

  @NonNull
  public final ImageView itemLanguageSelected;

  @NonNull
  public final TextView itemOnlyCnSupportField;

  public ItemFieldLanguageChooseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLanguageName, @NonNull ImageView itemLanguageSelected,
      @NonNull TextView itemOnlyCnSupportField) {
    this.root = rootView;
    this.itemLanguageName = itemLanguageName;
    this.itemLanguageSelected = itemLanguageSelected;
    this.itemOnlyCnSupportField = itemOnlyCnSupportField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFieldLanguageChooseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldLanguageChooseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so parent only supplies layout
    // parameters. The addView below does the attaching, and with attachToParent true a null parent
    // makes that call throw.
    View root = inflater.inflate(R.layout.item_field_language_choose_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldLanguageChooseTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a failed lookup breaks out of the block with id
    // still naming the missing view. For example, if item_language_selected is absent, the message
    // ends with id/item_language_selected.
    missingId: {
      id = R.id.item_language_name;
      TextView itemLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageName == null) {
        break missingId;
      }

      id = R.id.item_language_selected;
      ImageView itemLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageSelected == null) {
        break missingId;
      }

      id = R.id.item_only_cn_support_field;
      TextView itemOnlyCnSupportField = ViewBindings.findChildViewById(rootView, id);
      if (itemOnlyCnSupportField == null) {
        break missingId;
      }

      return new ItemFieldLanguageChooseTitleBinding((LinearLayout) rootView, itemLanguageName,
          itemLanguageSelected, itemOnlyCnSupportField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
