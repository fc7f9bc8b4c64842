/*
 * Base adapter for RecyclerView lists that show an optional header plus items, or a single empty
 * view in place of both. New data goes through updateDataAsync, which runs updateData on the work
 * handler; that replaces the source list there and posts the swap of the shown copy, with a full
 * notify, to the main handler. Counts, view types and binding read displayItems under its own
 * lock, while subclasses supply item holders, item binding and optionally copyItems.
 */
package recordui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.base.BaseBindingViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.holder.EmptyViewHolder;
import app.util.HandlerProxy;
import tws.iflytek.databinding.ItemEmptyLayoutBinding;

/**
 * allItems holds the source and displayItems the copyItems result. updateData runs on the work
 * handler but posts its change of displayItems to the main thread, where binding reads it.
 */
public abstract class EmptyAwareAdapter<T> extends RecyclerView.Adapter<BaseBindingViewHolder<?, ?>> {

    public RecyclerView recyclerView;

    public final List<T> allItems = new ArrayList<>();

    public final List<T> displayItems = new ArrayList<>();

    public int emptyViewType;

    public int emptyViewResId;

    public final boolean hasHeader;

    public EmptyAwareAdapter(List<T> items, int emptyViewType, int emptyViewResId, boolean hasHeader) {
        this.emptyViewType = emptyViewType;
        this.emptyViewResId = emptyViewResId;
        // copyItems is called here from the constructor, before a subclass's own fields are set. A
        // null list leaves both lists empty.
        this.displayItems.addAll(items == null ? Collections.emptyList() : copyItems(items));
        this.allItems.addAll(items == null ? Collections.emptyList() : items);
        this.hasHeader = hasHeader;
    }

    /**
     * Runs on the work thread. onDataChanged is called here right after the update is posted,
     * possibly before it runs on the main thread.
     */
    private void updateData(List<T> items) {
        allItems.clear();
        allItems.addAll(items != null ? items : Collections.emptyList());
        // The shown items change on the main thread together with their notify, so no layout or
        // bind there sees a count the list has not been told of.
        runOnMainThread(() -> {
            synchronized (displayItems) {
                displayItems.clear();
                // copyItems runs here on the main thread while the lock is held.
                displayItems.addAll(items != null ? copyItems(items) : Collections.emptyList());
            }
            notifyRangeChanged();
        });
        onDataChanged(items);
    }

    public final boolean isShowingEmpty() {
        synchronized (displayItems) {
            // A zero emptyViewType turns the empty view off, so an empty list then shows only the
            // header, if any.
            return emptyViewType != 0 && displayItems.isEmpty();
        }
    }

    @Override
    public int getItemCount() {
        synchronized (displayItems) {
            int count = displayItems.size();
            if (hasHeader) {
                count++;
            }
            // isShowingEmpty takes the same lock again, which Java monitors allow. Example: three
            // items with a header give 4, while no items with a nonzero emptyViewType give 1 even
            // with a header.
            if (isShowingEmpty()) {
                count = 1;
            }
            return count;
        }
    }

    // 0: empty view, 1: item, 2: header
    @Override
    public final int getItemViewType(int position) {
        // The empty check comes first, so while empty every position is type 0 and no header is
        // shown.
        if (isShowingEmpty()) {
            return 0;
        } else if (hasHeader && position == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    public void bindHeader(BaseBindingViewHolder<?, ?> holder) {
        // Only an EmptyViewHolder, the default from createHeaderViewHolder, gets styled, with 1
        // passed as its empty-view type.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).setEmptyIconRes(emptyViewResId).updateEmptyView(1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so binding can switch the overscroll mode, and cleared on detach so the adapter
        // holds no view afterwards.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * 扩展复制函数
     * @param items 原始数据源
     * @return 返回一个复制后的（更生的）数据按
     */
    public List<T> copyItems(List<T> items) {
        // The default returns the same list, so displayItems holds the same element objects as
        // allItems; override it to hand back fresh copies.
        return items;
    }

    public void bindEmptyView(EmptyViewHolder holder) {
        holder.setEmptyIconRes(emptyViewResId).updateEmptyView(emptyViewType);
    }

    public abstract void bindItem(BaseBindingViewHolder<?, ?> holder,T data);

    public abstract BaseBindingViewHolder<?, ?> createItemViewHolder(ViewGroup parent);

    public EmptyViewHolder createEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(ItemEmptyLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public BaseBindingViewHolder<?, ?> createHeaderViewHolder(ViewGroup parent) {
        return createEmptyViewHolder(parent);
    }

    public final void refreshItems() {
        // Rebuilds the shown items from allItems but sends no notification, so a caller whose
        // count changes must notify RecyclerView itself.
        synchronized (displayItems) {
            displayItems.clear();
            displayItems.addAll(copyItems(allItems));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseBindingViewHolder<?, ?> holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                // Overscroll effects are off while the empty view shows and are turned back on
                // when any item binds.
                if (recyclerView != null) {
                    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                }
                bindEmptyView((EmptyViewHolder) holder);
                break;
            case 1:
                if (recyclerView != null) {
                    recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                }
                T t ;
                synchronized (displayItems) {
                    // With a header, position 1 maps to displayItems index 0.
                    t = hasHeader ? displayItems.get(position - 1) : displayItems.get(position);
                }
                bindItem(holder, t);
                break;
            case 2:
                bindHeader(holder);
                break;
        }
    }

    @NonNull
    @Override
    public final BaseBindingViewHolder<?, ?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return createEmptyViewHolder(parent);
            case 2:
                return createHeaderViewHolder(parent);
            case 1:
            // Unknown view types fall through to an item holder.
            default:
                return createItemViewHolder(parent);
        }
    }

    private void notifyRangeChanged() {
        // The count may have changed too, so the whole list is reported as changed.
        notifyDataSetChanged();
    }

    public void onDataChanged(List<T> data) {
    }

    public void runOnMainThread(Runnable runnable) {
        // Posting defers the runnable to a later pass of the main looper, even when called from
        // the main thread.
        HandlerProxy.getInstance().getMainHandler().post(runnable);
    }

    public final void updateDataAsync(List<T> list) {
        // Returns at once; the update and its onDataChanged callback run later on the work
        // handler.
        HandlerProxy.getInstance().getWorkHandler().post(() -> updateData(list));
    }

    public final int getDisplayCount() {
        // Counts only the items, without the header or empty view that getItemCount adds.
        return displayItems.size();
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
