package app.todo;

import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.voice.FontSizeConfig;
import k6.b_2;
import k6.d_2;
import log.AppLogger;
import m6.c_2;
import m6.j_2;

import tws.iflytek.headset.R;
import tws.iflytek.headset.db.veldebex.TodoEntity;

/**
 * Tapping a row through either c or f flips that item's checked state and redraws only that row.
 */
public class TodoAdapter extends BaseQuickAdapter<TodoEntity, BaseViewHolder> implements j_2, b_2, d_2 {
    public TodoAdapter(List<TodoEntity> data){
        super(R.layout.ai_todo_list_item_2, data);
        o(com.vl.sbc.R.id.checkbox);
        o(R.id.delete);
    }

    @Override
    public void c(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        AppLogger.logVerbose("DragAndSwipeAdapter","onItemChildClick--"+i);
        // notifyItemChanged(i) rebinds this row so y shows the new checkbox state and colour;
        // without it the row keeps showing the old state.
        G().get(i).setChecked(!G().get(i).isChecked());
        notifyItemChanged(i);
    }

    @Override
    public c_2 e(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        c_2 dragConfig = j_2.super.e(baseQuickAdapter);
        dragConfig.B(R.id.pull);
        dragConfig.x(true);
        dragConfig.w(true);
        return dragConfig;
    }

    @Override
    public void f(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        AppLogger.logVerbose("DragAndSwipeAdapter","onItemClick--"+i);
        // Same toggle as c, so both paths leave the item in the same state.
        G().get(i).setChecked(!G().get(i).isChecked());
        notifyItemChanged(i);
    }

    @Override
    public void y(BaseViewHolder helper, TodoEntity item) {
        helper.setText(com.vl.sbc.R.id.text, item.getText());
        CheckBox checkBox = (CheckBox) helper.findView(com.vl.sbc.R.id.checkbox);
        checkBox.setChecked(item.isChecked());
        TextView textView = helper.getView(com.vl.sbc.R.id.text);
        // The size is in raw pixels, so getMediumTextPx must already be a pixel value. It is set
        // on every bind because row views are reused.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getMediumTextPx());
        // Both branches set a colour so a reused row never keeps the previous item's colour.
        if(item.isChecked()){
            helper.setTextColor(com.vl.sbc.R.id.text, F().getResources().getColor(R.color.todo_child_check));
        }else {
            helper.setTextColor(com.vl.sbc.R.id.text, F().getResources().getColor(R.color.dialog_content));
        }
    }
}
