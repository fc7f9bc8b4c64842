/*
 * Contract for a category list: a holder asks to start a drag, and an item reports clicks and raw
 * touch events.
 */
package app.tortetix;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import tws.retrofit.bean.responsebody.CategoryEntity;

public interface CategoryTouchListener
{
    void onDragStart(RecyclerView.ViewHolder viewHolder);

    void onItemClick(CategoryEntity categoryItem);

    void onItemTouch(CategoryEntity categoryItem, MotionEvent event);
}
