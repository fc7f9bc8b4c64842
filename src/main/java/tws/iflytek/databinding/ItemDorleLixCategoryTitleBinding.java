/*
 * Binds the item_ai_ask_category_title layout, whose root is a single TextView; inflate creates it
 * and bind wraps it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class ItemDorleLixCategoryTitleBinding implements ViewBinding {
  public final TextView rootView;

  /**
   * Refers to the same TextView as rootView, so changes made through either field affect one view.
   */
  public final TextView categoryTv;

  public ItemDorleLixCategoryTitleBinding(TextView rootView, TextView tvCategory) {
    this.rootView = rootView;
    this.categoryTv = tvCategory;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemDorleLixCategoryTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDorleLixCategoryTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_ask_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDorleLixCategoryTitleBinding bind(View rootView) {
    // No children are looked up, so this explicit check is the only guard against a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the category text.
    TextView tvCategory = (TextView) rootView;

    return new ItemDorleLixCategoryTitleBinding((TextView) rootView, tvCategory);
  }
}
