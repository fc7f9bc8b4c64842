/*
 * Shows a categorised list that mixes title entities and selectable item entities, with at most
 * one item tracked as selected. Selection state is held in two places, selectedPosition and each
 * item entity's selected flag, and the click handler updates both before notifying the changed
 * rows and the listener. setItems rebuilds the list and derives selectedPosition from the incoming
 * flags, while items whose count is zero show a toast instead of being selected.
 */
package ai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dorlelix.DorleLixCategory;
import dorlelix.DorleLixCategoryItemEntity;
import dorlelix.DorleLixCategoryTitleEntity;

import com.garritia.base.BaseBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

import tws.iflytek.databinding.ItemDorleLixCategoryListItemBinding;
import tws.iflytek.databinding.ItemDorleLixCategoryTitleBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ToastUtil;

public class DorleLixCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index into items of the selected item entity, or -1 when nothing is selected; set by
     * setItems and by item clicks.
     */
    public int selectedPosition = -1;
    /**
     * Holds both title and item entities; the view type of each row is chosen from the runtime
     * class of its entry.
     */
    public final List<DorleLixCategory> items = new ArrayList<>();
    public DorleLixCategoryListener listener;

    public interface DorleLixCategoryListener {
        void onCategoryClick(int position, DorleLixCategoryItemEntity data);
    }

    /**
     * Only the listener is kept; the context argument is not stored.
     */
    public DorleLixCategoryListAdapter(Context context, DorleLixCategoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Title entities get type 0 and every other entry gets type 1, so an entry of neither
        // class gets an item holder that onBindViewHolder then leaves unbound.
        return items.get(position) instanceof DorleLixCategoryTitleEntity ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemDorleLixCategoryTitleBinding binding = ItemDorleLixCategoryTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CategoryTitleViewHolder(binding);
        } else {
            ItemDorleLixCategoryListItemBinding binding = ItemDorleLixCategoryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CategoryItemViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Object item = items.get(position);
        if (holder instanceof CategoryTitleViewHolder) {
            if (item instanceof DorleLixCategoryTitleEntity) {
                ((CategoryTitleViewHolder) holder).bind((DorleLixCategoryTitleEntity) item);
            }
        } else if (holder instanceof CategoryItemViewHolder) {
            if (item instanceof DorleLixCategoryItemEntity) {
                CategoryItemViewHolder itemHolder = (CategoryItemViewHolder) holder;
                final DorleLixCategoryItemEntity entity = (DorleLixCategoryItemEntity) item;
                itemHolder.bind(entity);
                // Zero-count items can be tapped but never selected; bind also dims them to 0.4
                // alpha so this is visible.
                if (entity.getCategoryCount() == 0) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLogger.logDebug("DorleLixCategoryListAdapter", "当前没有记录，不允许选择");
                            ToastUtil.showResMessage(R.string.t_ai_ask_category_without_records);
                        }
                    });
                } else {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the holder's current adapter position instead of the captured
                            // bind position, which can be outdated after the list shifts;
                            // NO_POSITION is returned while the holder has no valid position.
                            int newPosition = holder.getAdapterPosition();
                            if (newPosition == RecyclerView.NO_POSITION) {
                                return;
                            }

                            int oldPosition = selectedPosition;
                            selectedPosition = newPosition;
                            entity.setSelected(true);
                            // The old entry is cast to an item entity, so selectedPosition must
                            // only ever point at an item row. Tapping the already selected row
                            // skips the clear, and the row stays selected.
                            if (oldPosition != -1 && oldPosition != newPosition) {
                                DorleLixCategoryItemEntity oldEntity = (DorleLixCategoryItemEntity) items.get(oldPosition);
                                oldEntity.setSelected(false);
                            }
                            // Both the old and the new rows are rebound so their check icons
                            // reflect the updated flags.
                            notifyItemChanged(oldPosition);
                            notifyItemChanged(selectedPosition);

                            if (listener != null) {
                                listener.onCategoryClick(newPosition, entity);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given entries into the owned list and selects the first item entity whose flag is
     * set. For example, if the items at 1 and 3 are both flagged, selectedPosition becomes 1 while
     * entry 3 keeps its flag. No notify call is made here, so the view refreshes only when one is
     * issued separately.
     */
    public void setItems(List<DorleLixCategory> items) {
        this.items.clear();
        this.items.addAll(items);
        selectedPosition = -1;
        int size = this.items.size();
        for (int i = 0; i < size; ++i) {
            Object item = this.items.get(i);
            if (item instanceof DorleLixCategoryItemEntity && ((DorleLixCategoryItemEntity) item).isSelected()) {
                selectedPosition = i;
                break;
            }
        }
    }

    public static class CategoryTitleViewHolder extends BaseBindingViewHolder<DorleLixCategoryTitleEntity, ItemDorleLixCategoryTitleBinding> {

        public CategoryTitleViewHolder(ItemDorleLixCategoryTitleBinding itemBinding) {
            super(itemBinding);
        }

        public void bind(DorleLixCategoryTitleEntity data) {
            if (data != null) {
                getBinding().categoryTv.setText(data.getTitle());
            }
        }
    }

    public static class CategoryItemViewHolder extends BaseBindingViewHolder<DorleLixCategoryItemEntity, ItemDorleLixCategoryListItemBinding> {

        public CategoryItemViewHolder(ItemDorleLixCategoryListItemBinding itemBinding) {
            super(itemBinding);
        }

        public void bind(DorleLixCategoryItemEntity data) {
            if (data != null) {
                // Matches the click rule above: zero-count items are drawn at 0.4 alpha, and all
                // others at full opacity.
                if (data.getCategoryCount() == 0) {
                    getBinding().getRoot().setAlpha(0.4f);
                } else {
                    getBinding().getRoot().setAlpha(1f);
                }
                getBinding().contentTv.setText(data.getCategoryName());
                // An empty or null remark collapses its view so no blank line is left.
                if (TextUtils.isEmpty(data.getRemark())) {
                    getBinding().remarkTv.setVisibility(View.GONE);
                } else {
                    getBinding().remarkTv.setVisibility(View.VISIBLE);
                    getBinding().remarkTv.setText(data.getRemark());
                }
                getBinding().selectItemIv.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
