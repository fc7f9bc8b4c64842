/*
 * Binds one category list row whose ConstraintLayout root holds two TextViews and an ImageView,
 * loaded from R.layout.item_ai_ask_category_list_item. inflate builds the row, and bind finds the
 * three children by their ai_ask ids in order, throwing with the name of the first missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemDorleLixCategoryListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Field names drop the parameter prefixes: contentTv, remarkTv and selectItemIv take the first,
   * second and third constructor views.
   */
  public final TextView contentTv;

  public final TextView remarkTv;

  public final ImageView selectItemIv;

  public ItemDorleLixCategoryListItemBinding(ConstraintLayout rootView,
      TextView dorleLixCategoryItemContentTv, TextView dorleLixCategoryItemRemarkTv,
      ImageView dorleLixSelectItemIv) {
    this.rootView = rootView;
    this.contentTv = dorleLixCategoryItemContentTv;
    this.remarkTv = dorleLixCategoryItemRemarkTv;
    this.selectItemIv = dorleLixSelectItemIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDorleLixCategoryListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDorleLixCategoryListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout parameters here; the row is attached by addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_ask_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDorleLixCategoryListItemBinding bind(View rootView) {
    // Leaves the block at the first missing child; its id is then reported.
    int id;
    missingId: {
      id = R.id.ai_ask_category_item_content_tv;
      TextView dorleLixCategoryItemContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dorleLixCategoryItemContentTv == null) {
        break missingId;
      }

      id = R.id.ai_ask_category_item_remark_tv;
      TextView dorleLixCategoryItemRemarkTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dorleLixCategoryItemRemarkTv == null) {
        break missingId;
      }

      // Checked last, so when both TextViews exist but this image is missing, the message names
      // ai_ask_select_item_iv.
      id = R.id.ai_ask_select_item_iv;
      ImageView dorleLixSelectItemIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dorleLixSelectItemIv == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes after the lookups; a root of another type
      // throws ClassCastException here.
      return new ItemDorleLixCategoryListItemBinding((ConstraintLayout) rootView,
          dorleLixCategoryItemContentTv, dorleLixCategoryItemRemarkTv, dorleLixSelectItemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
