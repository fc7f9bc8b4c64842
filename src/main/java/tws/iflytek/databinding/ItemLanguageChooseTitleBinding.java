/*
 * Gives typed access to a language-selection row whose LinearLayout root holds two ImageViews and
 * four TextViews. inflate builds the view tree and defers to bind, which resolves the six children
 * one by one against the root. bind returns an instance only when all six resolve. A failed lookup
 * skips construction entirely and throws an exception naming that view's resource, so bind returns
 * no partially filled binding.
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
 * ViewBinding for item_language_choose_title.xml
 */
public final class ItemLanguageChooseTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView itemLanguageIcon;

  @NonNull
  public final TextView itemLanguageMark;

  @NonNull
  public final TextView itemLanguageName;

  @NonNull
  public final TextView itemLanguageRemark;

  @NonNull
  public final ImageView itemLanguageSelected;

  @NonNull
  public final TextView itemLanguageTitle;

  public ItemLanguageChooseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemLanguageIcon, @NonNull TextView itemLanguageMark,
      @NonNull TextView itemLanguageName, @NonNull TextView itemLanguageRemark,
      @NonNull ImageView itemLanguageSelected, @NonNull TextView itemLanguageTitle) {
    this.root = rootView;
    this.itemLanguageIcon = itemLanguageIcon;
    this.itemLanguageMark = itemLanguageMark;
    this.itemLanguageName = itemLanguageName;
    this.itemLanguageRemark = itemLanguageRemark;
    this.itemLanguageSelected = itemLanguageSelected;
    this.itemLanguageTitle = itemLanguageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLanguageChooseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageChooseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent's layout parameters apply to the root
    // while deferring the attach to addView. That call throws if parent is null and attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_language_choose_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageChooseTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit for all six lookups, and id carries the last
    // attempted resource out of it. For example, if only item_language_remark is absent, the first
    // three lookups succeed, the fourth breaks, and the message names item_language_remark.
    missingId: {
      id = R.id.item_language_icon;
      ImageView itemLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageIcon == null) {
        break missingId;
      }

      id = R.id.item_language_mark;
      TextView itemLanguageMark = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageMark == null) {
        break missingId;
      }

      id = R.id.item_language_name;
      TextView itemLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageName == null) {
        break missingId;
      }

      id = R.id.item_language_remark;
      TextView itemLanguageRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageRemark == null) {
        break missingId;
      }

      id = R.id.item_language_selected;
      ImageView itemLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageSelected == null) {
        break missingId;
      }

      id = R.id.item_language_title;
      TextView itemLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemLanguageChooseTitleBinding((LinearLayout) rootView, itemLanguageIcon,
          itemLanguageMark, itemLanguageName, itemLanguageRemark, itemLanguageSelected,
          itemLanguageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
