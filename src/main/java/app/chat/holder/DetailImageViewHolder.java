/*
 * Wraps a detail-image item binding in a view holder and passes it straight to the base class.
 */
package app.chat.holder;

import com.garritia.base.BaseViewHolder2;

import tws.iflytek.databinding.ItemDetailImageLayoutBinding;

public class DetailImageViewHolder extends BaseViewHolder2<ItemDetailImageLayoutBinding> {
  public DetailImageViewHolder(ItemDetailImageLayoutBinding bind) {
    super(bind);
  }
}
