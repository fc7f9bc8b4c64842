package app.todo;

import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.voice.FontSizeConfig;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.db.veldebex.TodoEntity;

/**
 * Tapping a row or its checkbox flips that item's checked state and redraws only that row.
 */
public class TodoAdapter extends BaseQuickAdapter<TodoEntity, BaseViewHolder> implements DraggableModule, OnItemChildClickListener, OnItemClickListener {
    public TodoAdapter(List<TodoEntity> data){
        super(R.layout.ai_todo_list_item_2, data);
        // Both views are registered for child clicks. onItemChildClick does not check which one
        // fired, so a tap on delete also flips the checked state.
        addChildClickViewIds(com.vl.sbc.R.id.checkbox);
        addChildClickViewIds(R.id.delete);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        AppLogger.logVerbose("DragAndSwipeAdapter","onItemChildClick--"+position);
        // notifyItemChanged(position) rebinds this row so convert shows the new checkbox state and colour;
        // without it the row keeps showing the old state.
        getData().get(position).setChecked(!getData().get(position).isChecked());
        notifyItemChanged(position);
    }

    @Override
    public BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Builds on the interface's default module, then sets the handle view id and enables
        // long-press drag and drag. The returned module carries these settings.
        BaseDraggableModule dragConfig = DraggableModule.super.addDraggableModule(baseQuickAdapter);
        dragConfig.setToggleViewId(R.id.pull);
        dragConfig.setDragOnLongPressEnabled(true);
        dragConfig.setDragEnabled(true);
        return dragConfig;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        AppLogger.logVerbose("DragAndSwipeAdapter","onItemClick--"+position);
        // Same toggle as onItemChildClick, so both paths leave the item in the same state.
        getData().get(position).setChecked(!getData().get(position).isChecked());
        notifyItemChanged(position);
    }

    @Override
    public void convert(BaseViewHolder helper, TodoEntity item) {
        helper.setText(com.vl.sbc.R.id.text, item.getText());
        CheckBox checkBox = (CheckBox) helper.findView(com.vl.sbc.R.id.checkbox);
        // Set from the item on every bind, because a recycled row would otherwise keep the
        // previous item's checkbox state.
        checkBox.setChecked(item.isChecked());
        TextView textView = helper.getView(com.vl.sbc.R.id.text);
        // Reapplied in raw pixels from FontSizeConfig on each bind, so a changed size shows once
        // rows are rebound.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getMediumTextPx());
        // Both branches set a colour, so a recycled row never keeps the colour of the item it
        // showed before.
        if(item.isChecked()){
            helper.setTextColor(com.vl.sbc.R.id.text, getContext().getResources().getColor(R.color.todo_child_check));
        }else {
            helper.setTextColor(com.vl.sbc.R.id.text, getContext().getResources().getColor(R.color.dialog_content));
        }
    }
}
