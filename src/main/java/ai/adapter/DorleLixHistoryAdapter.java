/*
 * Lists chat history as title rows and item rows, where each item row opens or deletes an entry
 * through a listener. The view type is chosen from the entry's class, and the holders bind the
 * text. onBindViewHolder wires the row and delete-icon clicks to the listener. setItems replaces
 * the list and redraws everything, so click handlers are rebuilt with fresh positions.
 */
package ai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garritia.base.BaseBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.databinding.ItemAiHistoryListItemBinding;
import tws.iflytek.databinding.ItemAiHistoryTitleBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixHistoryEntity;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixHistoryItemEntity;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixHistoryTitleItemEntity;

public class DorleLixHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<DorleLixHistoryEntity> items = new ArrayList<>();

    /**
     * May be null, in which case row and delete clicks do nothing.
     */
    public DorleLixHistoryListener listener;

    public interface DorleLixHistoryListener {
        void onItemClick(int position, DorleLixHistoryItemEntity data);

        void onItemDelete(int position, DorleLixHistoryItemEntity data);
    }

    /**
     * The cast is valid only because this is wired up solely for entries already checked to be
     * item entities.
     */
    private void onItemClick(int position, Object item, View v) {
        if (listener != null) {
            listener.onItemClick(position, (DorleLixHistoryItemEntity) item);
        }
    }

    private void onItemDeleteClick(int position, Object item, View v) {
        if (listener != null) {
            listener.onItemDelete(position, (DorleLixHistoryItemEntity) item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only DorleLixHistoryItemEntity rows get type 1, which creates the holder with a delete
        // icon.
        return items.get(position) instanceof DorleLixHistoryItemEntity ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any entry that is not an item entity gets a title holder, but it is bound only if it is
        // a title entity.
        if (viewType == 0) {
            return new DorleLixHistoryTitleViewHolder(ItemAiHistoryTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new DorleLixHistoryItemViewHolder(ItemAiHistoryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Object item = this.items.get(position);
        if (holder instanceof DorleLixHistoryTitleViewHolder) {
            if (item instanceof DorleLixHistoryTitleItemEntity) {
                ((DorleLixHistoryTitleViewHolder) holder).bind((DorleLixHistoryTitleItemEntity) item);
            }
        } else if (holder instanceof DorleLixHistoryItemViewHolder) {
            if (item instanceof DorleLixHistoryItemEntity) {
                ((DorleLixHistoryItemViewHolder) holder).bind((DorleLixHistoryItemEntity) item);
                // Both lambdas capture the position and entry from this bind, so the listener
                // receives the values from the last bind rather than ones looked up at click time.
                holder.itemView.setOnClickListener(v -> onItemClick(position, item, v));
                ((DorleLixHistoryItemViewHolder) holder).getBinding().dorleLixHistoryItemDeleteIv.setOnClickListener(v -> onItemDeleteClick(position, item, v));
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Clears and refills the owned list, then redraws every row, so all click handlers are
     * rebuilt.
     */
    public void setItems(List<DorleLixHistoryEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(final DorleLixHistoryListener listener) {
        this.listener = listener;
    }

    public static class DorleLixHistoryTitleViewHolder extends BaseBindingViewHolder<DorleLixHistoryTitleItemEntity, ItemAiHistoryTitleBinding> {

        public DorleLixHistoryTitleViewHolder(ItemAiHistoryTitleBinding itemBinding) {
            super(itemBinding);
        }

        public void bind(DorleLixHistoryTitleItemEntity data) {
            if (data != null) {
                getBinding().aiHistoryTitleTv.setText(data.getTitle());
            }
        }
    }

    public static class DorleLixHistoryItemViewHolder extends BaseBindingViewHolder<DorleLixHistoryItemEntity, ItemAiHistoryListItemBinding> {

        public DorleLixHistoryItemViewHolder(final ItemAiHistoryListItemBinding itemBinding) {
            super(itemBinding);
        }

        /**
         * A null entity leaves the holder showing whatever it showed before.
         */
        public void bind(DorleLixHistoryItemEntity data) {
            if (data != null) {
                getBinding().dorleLixHistoryItemContentTv.setText(data.getChat_name());
                // The delete icon is reset on every bind rather than relying on the layout's
                // default.
                getBinding().dorleLixHistoryItemDeleteIv.setImageResource(R.drawable.ic_ai_history_item_delete);
            }
        }
    }
}
