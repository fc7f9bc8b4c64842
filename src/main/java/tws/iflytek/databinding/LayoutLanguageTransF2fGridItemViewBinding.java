/*
 * Gives typed access to the four child views of one layout_language_trans_f2f_grid_item_view item,
 * whose top view is a LinearLayout. inflate delegates to bind, which finds the children by id and
 * either builds the binding or throws.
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

public final class LayoutLanguageTransF2fGridItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView itemLanguageNameFrom;

  @NonNull
  public final TextView itemLanguageNameTo;

  @NonNull
  public final ImageView itemMid;

  /**
   * Found under the top view by id item_root_view; it is a separate field from root, which holds
   * the LinearLayout bind received.
   */
  @NonNull
  public final LinearLayout itemRootView;

  /**
   * Stores the references unchecked; bind is the path that ensures none is null.
   */
  public LayoutLanguageTransF2fGridItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLanguageNameFrom, @NonNull TextView itemLanguageNameTo,
      @NonNull ImageView itemMid, @NonNull LinearLayout itemRootView) {
    this.root = rootView;
    this.itemLanguageNameFrom = itemLanguageNameFrom;
    this.itemLanguageNameTo = itemLanguageNameTo;
    this.itemMid = itemMid;
    this.itemRootView = itemRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLanguageTransF2fGridItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageTransF2fGridItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a given parent only shapes layout params. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_language_trans_f2f_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the item's top LinearLayout, or the cast in the return fails with
   * ClassCastException.
   */
  @NonNull
  public static LayoutLanguageTransF2fGridItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_language_name_from;
      TextView itemLanguageNameFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageNameFrom == null) {
        break missingId;
      }

      id = R.id.item_language_name_to;
      TextView itemLanguageNameTo = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageNameTo == null) {
        break missingId;
      }

      id = R.id.item_mid;
      ImageView itemMid = ViewBindings.findChildViewById(rootView, id);
      if (itemMid == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      return new LayoutLanguageTransF2fGridItemViewBinding((LinearLayout) rootView,
          itemLanguageNameFrom, itemLanguageNameTo, itemMid, itemRootView);
    }
    // Example: if item_language_name_from and item_language_name_to are found but item_mid is not,
    // the break leaves id at item_mid, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
