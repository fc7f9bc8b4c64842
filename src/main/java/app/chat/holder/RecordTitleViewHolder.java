/*
 * Wraps a record-detail title binding in a view holder and only passes it to the base class.
 */
package app.chat.holder;

import com.garritia.base.BaseViewHolder2;

import tws.iflytek.databinding.RecordDetailTitleBinding;

public class RecordTitleViewHolder extends BaseViewHolder2<RecordDetailTitleBinding> {
  public RecordTitleViewHolder(RecordDetailTitleBinding bind) {
    super(bind);
  }
}
