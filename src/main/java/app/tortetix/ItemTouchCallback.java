/*
 * Drives drag-to-reorder and swipe-to-remove for a RecyclerView through ItemTouchHelper, and hands
 * every data change to a SwipeAdapter. Moves reach the adapter as moveItem with adapter positions,
 * and swipes reach it as removeItem. Holders that implement DragViewHolder get a hook when
 * selected and another when cleared. An optional DragListener hears a start when an interaction
 * leaves idle and an end from clearView. Long-press drag and touch swipe are both disabled, so
 * each interaction has to be started explicitly on the helper.
 */
package app.tortetix;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallback extends ItemTouchHelper.Callback
{
    public final SwipeAdapter adapter;
    /**
     * Mutable and may be null; every use checks it first.
     */
    public DragListener listener;

    public ItemTouchCallback(SwipeAdapter adapter, DragListener listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled()
    {
        // With false, a long press alone never starts a drag; drags begin only through the
        // helper's startDrag call.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled()
    {
        // With false, touch gestures never start a swipe, even though linear lists declare swipe
        // directions below.
        return false;
    }
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        // Grids drag in all four directions and declare no swipe; any other layout manager drags
        // vertically and declares start/end swipe.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
        {
            return ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    0);
        }
        else
        {
            return ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                             RecyclerView.ViewHolder source,
                             RecyclerView.ViewHolder target)
    {
        // Items of different view types never trade places; returning false leaves both where they
        // are.
        if (source.getItemViewType() != target.getItemViewType())
            return false;
        // The boolean from moveItem is ignored; returning true tells the helper the move happened,
        // so dragging continues from the new slot.
        adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onChildDraw(Canvas c,
                                RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
        {
            // Fades the item as it slides: on a 400 px wide view a dX of 100 gives alpha 0.75, and
            // a full-width swipe gives 0.
            float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drags and idle drawing keep the default translation behaviour.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {
        // Removes by the holder's current adapter position, not the position it had when bound.
        adapter.removeItem(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
    {
        // Only a move out of idle selects a holder; the holder's hook runs before the default
        // handling and before the listener is told.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
        {
            if (viewHolder instanceof DragViewHolder)
            {
                ((DragViewHolder) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
        // Called when leaving the idle state, not on the return to idle. clearView reports the end.
        if (null != listener && actionState != ItemTouchHelper.ACTION_STATE_IDLE)
            listener.onDragStarted();
    }

    @Override
    public void clearView(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder)
    {
        // Full opacity is restored because onChildDraw may have faded the view during a swipe;
        // then the holder undoes its selected look.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof DragViewHolder)
            ((DragViewHolder) viewHolder).onItemClear();
        // Runs after any finished interaction, a swipe as well as a drag.
        if (null != listener)
            listener.onDragEnded();
    }

    public interface DragListener
    {
        void onDragStarted();
        void onDragEnded();
    }
}
