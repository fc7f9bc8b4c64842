/*
 * Shows a list of CategoryEntity rows, each with its name and count, and highlights the row whose
 * category id matches selectedCategory. Row taps, long presses and presses on the drag handle go
 * to a CategoryTouchListener; a long press also carries the last recorded press event. removeItem
 * and moveItem change the list object that was passed in, then tell the RecyclerView, so swipe and
 * drag code sees the same list the caller holds.
 */
package app.recordshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import tws.iflytek.headset.R;
import tws.retrofit.bean.responsebody.CategoryEntity;

import app.tortetix.CategoryTouchListener;
import app.tortetix.DragViewHolder;
import app.tortetix.SwipeAdapter;

public class CategoryControlAdapter extends RecyclerView.Adapter<CategoryControlAdapter.CategoryViewHolder> implements SwipeAdapter {

    /**
     * The caller's own list object: removeItem and moveItem change it in place, so the caller sees
     * every removal and swap.
     */
    public List<CategoryEntity> categories;
    public Context context;
    public CategoryTouchListener dragListener;
    /**
     * Matched by category id, not by object identity, in onBindViewHolder; null means no row is
     * highlighted.
     */
    public CategoryEntity selectedCategory;

    /**
     * Holds a copy of the last press seen by any row's touch listener. The long-press handler passes it on,
     * so it holds the press that led to the long click.
     */
    public MotionEvent touchEvent;

    public CategoryControlAdapter(List<CategoryEntity> commonAddressEntityList, Context context,
                                 CategoryTouchListener dragStartListener) {
        this.categories = commonAddressEntityList;
        this.context = context;
        this.dragListener = dragStartListener;
    }

    /**
     * Reads the entity from the tag set in onBindViewHolder; does nothing when no listener was
     * given.
     */
    private void onItemClick(View view){
        if (dragListener != null){
            CategoryEntity appEntity = (CategoryEntity) view.getTag();
            dragListener.onItemClick(appEntity);
        }
    }

    /**
     * Returns true even with no listener, so the long press is consumed and no click fires after
     * it. touchEvent is null if no press has been recorded yet.
     */
    private boolean onItemLongClick(View view){
        if (dragListener != null){
            CategoryEntity appEntity = (CategoryEntity) view.getTag();
            dragListener.onItemTouch(appEntity,touchEvent);
        }
        return true;
    }

    /**
     * A drag starts only when MotionEventCompat.getActionMasked(event) is 0. Returning false leaves the event to the handle's
     * own touch handling.
     */
    private boolean onDragHandleTouch(CategoryViewHolder holder,View view, MotionEvent event){
        // 0 is MotionEvent.ACTION_DOWN, so the drag begins as soon as the finger lands on the
        // handle, before any move.
        if (MotionEventCompat.getActionMasked(event) == 0){
            dragListener.onDragStart(holder);
        }
        return false;
    }

    @Override
    public void removeItem(int position) {
        // The list must already be changed when notifyItemRemoved runs, because the RecyclerView
        // then reads the new size from getItemCount.
        categories.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Swap matches notifyItemMoved for neighbouring rows, which is how a drag advances:
        // [A,B,C] with moveItem(0,1) becomes [B,A,C].
        Collections.swap(categories, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryEntity entity = categories.get(position);
        holder.categoryNameText.setText(entity.getCategory_name());
        // Appending "" turns the count into a String, so the text overload of setText is used.
        holder.categoryCountText.setText(entity.getCategory_count() + "");
        // Needs a non-null id on selectedCategory, because equals is called on it.
        if(selectedCategory != null && selectedCategory.getCategory_id().equals(entity.getCategory_id())){
            // Both branches set a background because holders are reused; without the else a
            // recycled row would keep an old highlight.
            holder.rootView.setBackgroundResource(R.color.category_select);
        }else{
            holder.rootView.setBackgroundResource(R.color.category_nomal);
        }
        // The tag is what onItemClick and onItemLongClick read back.
        holder.rootView.setTag(entity);
        holder.rootView.setOnClickListener(v -> onItemClick(v));
        holder.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only records a copy of the press; returning false lets click and long press still fire.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // obtain makes a copy because the system reuses the event object after
                    // dispatch.
                    touchEvent = MotionEvent.obtain(event);
                }
                return false;
            }
        });
        holder.rootView.setOnLongClickListener(v -> onItemLongClick(v));
        holder.dropView.setOnTouchListener((v, event) -> onDragHandleTouch(holder,v,event));
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // Inflate the row layout from your XML.
        View view = LayoutInflater.from(context).inflate(R.layout.category_control_item,null,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Rebinds every row so the old highlight is cleared and the new one is drawn.
     */
    public void setSelectedCategory(CategoryEntity mCurrentItem) {
        this.selectedCategory = mCurrentItem;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the row's place, not the entity, so it changes when rows move.
        return position;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder implements DragViewHolder {

        public TextView categoryNameText;
        public TextView categoryCountText;
        public RelativeLayout rootView;
        public LinearLayout dropView;

        /**
         * The four views are looked up once per holder and reused on each bind.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.categoryNameText = itemView.findViewById(R.id.name);
            this.categoryCountText = itemView.findViewById(R.id.count);
            this.rootView = itemView.findViewById(R.id.rootview);
            this.dropView = itemView.findViewById(R.id.drop);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }
}
