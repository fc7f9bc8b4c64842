/*
 * Adapter for a reorderable list of record cards, where the user drags a card by its handle to
 * change the merge order. A long press on the handle reports the holder to the drag-start
 * listener. The drag helper then calls moveItem, which reorders the caller's own list in place.
 * Payload-tagged change notifications rebind only the index labels. Swipe-to-remove is a no-op.
 */
package tws.iflytek.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.tortetix.DragViewHolder;
import app.tortetix.SwipeAdapter;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.DateUtil;

public class MergeRecordAdapter extends RecyclerView.Adapter<MergeRecordAdapter.MergeRecordViewHolder> implements SwipeAdapter {

    /**
     * Identity marker passed as a change payload, so partial binds can tell a reorder refresh from
     * any other change.
     */
    public static final Object DRAG_PAYLOAD = new Object();

    public interface OnDragStartListener {

        void onDragStart(RecyclerView.ViewHolder viewHolder);
    }

    public final List<RecordCardEntity> items;
    public final Context context;
    public final OnDragStartListener dragStartListener;

    public MergeRecordAdapter(Context context, List<RecordCardEntity> items, OnDragStartListener dragStartListener) {
        this.context = context;
        this.items = items;
        this.dragStartListener = dragStartListener;
    }

    @Override
    public MergeRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_merge_record_order, parent, false);
        return new MergeRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MergeRecordViewHolder holder, int position) {
        bindItem(holder, position, null);
    }

    /**
     * When a move triggered the change, only the 1-based index is rewritten, which keeps title and
     * time untouched mid-drag. Other changes fall through to a full bind.
     */
    @Override
    public void onBindViewHolder(MergeRecordViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty() && payloads.contains(DRAG_PAYLOAD)) {
            holder.indexText.setText(String.valueOf(position + 1));
            return;
        }
        bindItem(holder, position, null);
    }

    public final void bindItem(MergeRecordViewHolder holder, int position, Object payloads) {
        RecordCardEntity item = items.get(position);
        holder.indexText.setText(String.valueOf(position + 1));
        // A missing title renders as an empty string rather than "null".
        holder.titleText.setText(item.getTitle() != null ? item.getTitle() : "");
        holder.timeText.setText(DateUtil.formatMillis(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

        // The listener is reattached on every full bind so it captures the holder currently bound.
        holder.dragHandle.setOnLongClickListener(v -> startDragFrom(holder, v));
    }

    /**
     * Returns true even with no listener, consuming the long press so no other long-click handling
     * runs.
     */
    private boolean startDragFrom(MergeRecordViewHolder holder, View v) {
        if (dragStartListener != null) {
            dragStartListener.onDragStart(holder);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<RecordCardEntity> getItems() {
        return items;
    }

    /**
     * Swaps the two entries in the list given to the constructor, so the caller's list, also
     * returned by getItems, reflects the new order. Both positions are then refreshed with
     * DRAG_PAYLOAD to renumber them. For example, moving from 2 to 3 leaves the moved card
     * labelled "4" and its neighbour "3".
     */
    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        notifyItemChanged(fromPosition, DRAG_PAYLOAD);
        notifyItemChanged(toPosition, DRAG_PAYLOAD);
        return true;
    }

    @Override
    public void removeItem(int position) {
        // 不支持移除，这里不做任何处理
    }

    /**
     * Holds one row's views and implements the drag-state visuals the drag helper toggles on
     * pick-up and release.
     */
    public static class MergeRecordViewHolder extends RecyclerView.ViewHolder implements DragViewHolder {

        public final FrameLayout rootView;
        public final FrameLayout dragHandle;
        public final TextView indexText;
        public final TextView titleText;
        public final TextView timeText;

        public MergeRecordViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
            dragHandle = itemView.findViewById(R.id.drag_handle);
            indexText = itemView.findViewById(R.id.tv_index);
            titleText = itemView.findViewById(R.id.tv_title);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1f);
            itemView.setElevation(0f);
            itemView.setBackgroundResource(R.color.transparent);
            // The selected state goes to the iv_merge_drag view looked up here, not to the
            // dragHandle field.
            View dragHandle = itemView.findViewById(R.id.iv_merge_drag);
            dragHandle.setSelected(false);
        }

        @Override
        public void onItemSelected() {
            // 拖拽中抬升卡片，提供悬浮感。
            float elevation = 8f * itemView.getResources().getDisplayMetrics().density;
            itemView.setElevation(elevation);
            itemView.setBackgroundResource(R.drawable.shape_r8_ff2b2e3d);
            View dragHandle = itemView.findViewById(R.id.iv_merge_drag);
            dragHandle.setSelected(true);
        }
    }
}
