/*
 * Wraps a record-detail footer binding in a view holder and only passes it to the base class.
 */
package app.chat.holder;

import com.garritia.base.BaseViewHolder2;

import tws.iflytek.databinding.RecordDetailFooterItemBinding;

public class RecordFooterViewHolder extends BaseViewHolder2<RecordDetailFooterItemBinding> {
  public RecordFooterViewHolder(RecordDetailFooterItemBinding bind) {
    super(bind);
  }
}
