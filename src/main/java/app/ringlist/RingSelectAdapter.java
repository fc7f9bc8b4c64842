/*
 * Shows ring entries in a RecyclerView. Each row has a name that depends on the locale, a check
 * box that mirrors the entry's checked flag, and a divider line. The adapter works on the very
 * list given to its constructor, so removeItem and moveItem (called through SwipeAdapter) change
 * the caller's list before notifying the view. Row clicks reach the listener through the row
 * layout's tag.
 */
package app.ringlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.tortetix.DragViewHolder;
import app.tortetix.SwipeAdapter;
import tws.iflytek.headset.R;
import tws.retrofit.bean.responsebody.RingEntity;

public class RingSelectAdapter extends RecyclerView.Adapter<RingSelectAdapter.RingViewHolder> implements SwipeAdapter {

    public interface OnItemClickListener{
        void onItemClick(RingEntity ringEntity);
    }

    /**
     * Keeps the list reference, not a copy, so outside changes to it must also be followed by a
     * notify call.
     */
    public RingSelectAdapter(List<RingEntity> commonAddressEntityList, Context context,OnItemClickListener listener) {
        this.ringEntities = commonAddressEntityList;
        this.context = context;
        this.listener=listener;
    }

    public List<RingEntity> ringEntities;
    public Context context;
    public OnItemClickListener listener;


    /**
     * Reads back the entity that onBindViewHolder stored as the tag; with a null listener, clicks
     * are ignored.
     */
    private void onViewClick(View v){
        if(listener!=null){
            listener.onItemClick((RingEntity) v.getTag());
        }
    }

    @Override
    public void removeItem(int position) {
        ringEntities.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Swaps the two entries rather than shifting the ones between them; for a one-slot drag
        // such as 2 to 3 both give the same order. Always reports success.
        Collections.swap(ringEntities,fromPosition,toPosition);
        notifyItemMoved(fromPosition,toPosition);
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull RingViewHolder ringViewHolder, int position) {
        RingEntity ringEntity = ringEntities.get(position);

        // Any language code ending in "en", such as "en" itself, picks the English name; every
        // other language falls back to the Chinese name.
        String languageStr = context.getResources().getConfiguration().locale.getLanguage();
        if(languageStr.endsWith("en")){
            ringViewHolder.name.setText(ringEntity.getEn_name());
        }else {
            ringViewHolder.name.setText(ringEntity.getCn_name());
        }

        if (ringEntity.isChecked()) {
            ringViewHolder.checkBox.setChecked(true);
        } else {
            ringViewHolder.checkBox.setChecked(false);
        }

        ringViewHolder.layout.setTag(ringEntity);
        ringViewHolder.layout.setOnClickListener(v -> {onViewClick(v);});

        // Only the row at position 0 hides its divider; all later rows show it.
        if(position==0){
            ringViewHolder.line.setVisibility(View.GONE);
        }else{
            ringViewHolder.line.setVisibility(View.VISIBLE);
        }
    }


    @NonNull
    @Override
    public RingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with no parent and not attached; RecyclerView attaches the row itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.ring_item,null,false);
        return new RingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return ringEntities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an entry's id changes after it moves or a row above it
        // is removed.
        return position;
    }


    public static class RingViewHolder extends RecyclerView.ViewHolder implements DragViewHolder {
        public LinearLayout layout;
        public TextView name;
        public CheckBox checkBox;
        public View line;

        public RingViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.ring_lay);
            name = itemView.findViewById(R.id.ring_name);
            checkBox = itemView.findViewById(R.id.ring_check);
            line=itemView.findViewById(R.id.ring_line);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }
}
