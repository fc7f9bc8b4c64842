/*
 * Keeps a list of relax entries in which no two share an id, and binds each adapter position to
 * one entry. Each picture is loaded with Glide into a full-size, centre-cropped ImageView built in
 * code. Adding or removing an entry redraws the whole list.
 */
package relax;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.ui.releax.RelaxEntity;

/**
 * The full-screen pictures behind the relax music list, one per entry. Positions wrap the same way
 * as the music list's, so the two lists scroll page for page.
 */
public class RelaxBgAdapter extends RecyclerView.Adapter<RelaxBgAdapter.BgHolder> {
    private final Context context;
    private final List<RelaxEntity> entities = new ArrayList<>();

    public RelaxBgAdapter(Context context) {
        this.context = context;
    }

    /** Entries already held (same id, any case) are not added twice. */
    public void addEntity(RelaxEntity entity) {
        if (indexOf(entity) >= 0) {
            return;
        }
        entities.add(entity);
        notifyDataSetChanged();
    }

    public void removeEntity(RelaxEntity entity) {
        // addEntity keeps ids unique, so at most one entry can match and be removed.
        int index = indexOf(entity);
        if (index >= 0) {
            entities.remove(index);
            notifyDataSetChanged();
        }
    }

    private int indexOf(RelaxEntity entity) {
        for (int i = 0; i < entities.size(); i++) {
            // Ids are compared ignoring case, so "Abc" and "ABC" count as the same entry.
            if (entities.get(i).getId().equalsIgnoreCase(entity.getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // With two or more entries the count is Integer.MAX_VALUE, so scrolling runs on without
        // end; with none or one the real size is used, so a single picture does not repeat.
        return entities.size() <= 1 ? entities.size() : Integer.MAX_VALUE;
    }

    @Override
    public BgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BgHolder(view);
    }

    @Override
    public void onBindViewHolder(BgHolder holder, int position) {
        // Positions wrap onto the list: with 3 entries, position 7 shows entry 7 % 3 = 1. An empty
        // list has a count of 0, so this line never divides by zero.
        RelaxEntity entity = entities.get(position % entities.size());
        Glide.with(context).load(entity.getImagePath()).into((ImageView) holder.itemView);
    }

    public static class BgHolder extends RecyclerView.ViewHolder {
        public BgHolder(ImageView view) {
            super(view);
        }
    }
}
