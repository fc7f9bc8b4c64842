/*
 * Placeholder row holder that is set up with chainable setters for the icon and the text.
 * updateEmptyView then switches the root, image and text views on or off for the requested mode.
 */
package app.chat.holder;

import android.util.TypedValue;
import android.view.View;

import com.garritia.base.BaseBindingViewHolder;

import app.voice.FontSizeConfig;

import tws.iflytek.databinding.ItemEmptyLayoutBinding;

/**
 * 空数据占位：1 = 显示文字，2 = 显示图片，0 = 隐藏
 */
public class EmptyViewHolder extends BaseBindingViewHolder<Integer, ItemEmptyLayoutBinding> {
  public int emptyIconRes;
  public String emptyText;

  /**
   * Any value other than 0, 1 and 2 leaves all visibilities as they were, and a null Integer fails
   * on unboxing.
   */
  public void updateEmptyView(Integer empty) {
    if (empty == 1) {
      getBinding().getRoot().setVisibility(View.VISIBLE);
      getBinding().ivEmpty.setVisibility(View.GONE);
      getBinding().tvEmpty.setVisibility(View.VISIBLE);
      getBinding().tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getMediumTextPx());
      // A null text keeps whatever the layout or an earlier call put there.
      if (emptyText != null) getBinding().tvEmpty.setText(emptyText);
    } else if (empty == 2) {
      getBinding().getRoot().setVisibility(View.VISIBLE);
      getBinding().ivEmpty.setVisibility(View.VISIBLE);
      getBinding().tvEmpty.setVisibility(View.GONE);
      // Resource id 0 means no icon was set, so the current image stays.
      if (emptyIconRes != 0) getBinding().ivEmpty.setImageResource(emptyIconRes);
    } else if (empty == 0) {
      getBinding().getRoot().setVisibility(View.GONE);
    }
  }

  public EmptyViewHolder(ItemEmptyLayoutBinding binding) {
    super(binding);
  }

  public EmptyViewHolder setEmptyIconRes(int emptyIconRes) {
    this.emptyIconRes = emptyIconRes;
    return this;
  }

  public EmptyViewHolder setEmptyText(String emptyText) {
    this.emptyText = emptyText;
    return this;
  }
}
