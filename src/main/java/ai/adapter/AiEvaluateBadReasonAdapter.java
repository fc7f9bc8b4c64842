/*
 * Binds each bad-reason entity to one grid cell, showing its English or default description
 * depending on AndroidUtil.isEn() and a checked or unchecked icon taken from the entity's selected
 * flag.
 */
package ai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import binder.RealtimeItemBinder;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.utils.AndroidUtil;

public class AiEvaluateBadReasonAdapter extends BaseQuickAdapter<AiEvaluateBadReasonEntity, BaseViewHolder>implements RealtimeItemBinder {

    /**
     * Registering the cell layout as a child-click view means a tap on it reaches the child-click
     * listener set on this adapter, not the plain item click listener.
     */
    public AiEvaluateBadReasonAdapter() {
        super(R.layout.item_ai_evaluate_bad_reason_grid_view);
        addChildClickViewIds(R.id.item_ai_evaluate_bad_reason_layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AiEvaluateBadReasonEntity data) {
        if (AndroidUtil.isEn()) {
            baseViewHolder.setText(R.id.item_ai_evaluate_bad_reason_text, data.getDescEn());
        } else {
            baseViewHolder.setText(R.id.item_ai_evaluate_bad_reason_text, data.getDesc());
        }
        // The icon only reflects the flag as it is at bind time; nothing here toggles the flag or
        // refreshes the row.
        baseViewHolder.setImageResource(R.id.item_ai_evaluate_bad_reason_check, data.isSelected() ? R.mipmap.ic_check_batch_sel : R.mipmap.ic_check_batch_nor);
    }

}
