/*
 * Shows a single-choice list of OptionEntity rows and reports the row the user picks. The
 * constructor finds the starting selection from the entities' own select flags. A click moves the
 * flag from the old row to the new one, redraws both rows and passes the choice to the optional
 * listener. The view holder shows the value, a remark line only when one exists, and a check icon
 * only on the selected row.
 */
package selratia.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.garritia.base.BaseBindingViewHolder;
import tws.iflytek.databinding.ItemAiSettingsSelectItemBinding;
import tws.iflytek.ui.selratia.entity.OptionEntity;

/**
 * 选项菜单列表
 */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    /**
     * The caller's list is used directly, and clicks change the select flag on its entities.
     */
    public final List<OptionEntity> items;

    /**
     * -1 means no row is selected. Example: flags [false, true, true] give 1.
     */
    public int selectedIndex = -1;

    public OptionSelectListener listener;

    public OptionAdapter(List<OptionEntity> items) {
        this.items = items;
        // The first flagged entity wins, and any later flagged entities keep their flag.
        for(int i=0;i< this.items.size();i++){
            if(this.items.get(i).isSelect()){
                selectedIndex = i;
                break;
            }
        }
    }

    private void onItemClick(OptionViewHolder holder, OptionEntity item, View view) {
        // The position is read when the click happens rather than taken from bind time, so a row
        // that has moved still resolves to its current index.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        int lastPosition = selectedIndex;
        selectedIndex = position;
        // Example: row 1 selected and row 3 clicked gives lastPosition 1 and selectedIndex 3, row
        // 3 set true and row 1 set false. Clicking the selected row again leaves it selected.
        item.setSelect(true);

        if(lastPosition != -1 && lastPosition != position){
            items.get(lastPosition).setSelect(false);
        }

        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedIndex);

        if (listener != null) {
            listener.onSelected(position, item);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        OptionEntity item = items.get(position);
        holder.bind(item);

        // Holders are recycled, so the listener is set again on every bind to capture the current
        // item.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, item, v));
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAiSettingsSelectItemBinding binding = ItemAiSettingsSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OptionViewHolder(binding);
    }

    public void setOnSelectListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    public interface OptionSelectListener {
        void onSelected(int position, OptionEntity selectedItem);
    }

    public static class OptionViewHolder extends BaseBindingViewHolder<OptionEntity, ItemAiSettingsSelectItemBinding> {
        public OptionViewHolder(ItemAiSettingsSelectItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(OptionEntity data) {
            if (data != null) {
                getBinding().selraTiaSelectItemTv.setText(data.getValue());
                // An empty remark hides the tip line, so an empty gap never shows.
                if(data.getRemark() == null || TextUtils.isEmpty(data.getRemark())) {
                    getBinding().selraTiaSelectItemTipTv.setVisibility(View.GONE);
                } else {
                    getBinding().selraTiaSelectItemTipTv.setVisibility(View.VISIBLE);
                    getBinding().selraTiaSelectItemTipTv.setText(data.getRemark());
                }

                getBinding().selraTiaSelectItemIv.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
