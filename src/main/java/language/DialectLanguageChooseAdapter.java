/*
 * Backs a RecyclerView list of dialect languages, showing each entry's name and a check icon on
 * the row whose code matches the selected code. A click is mapped back to an adapter position
 * through the RecyclerView kept from onAttachedToRecyclerView, then handed to the listener as the
 * matching LanguageEntity. setSelectedCode moves the mark and rebinds every row.
 */
package language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import log.AppLogger;

public class DialectLanguageChooseAdapter extends RecyclerView.Adapter<DialectLanguageChooseAdapter.DialectViewHolder> {
    public Context context;
    /**
     * Held by reference, not copied; clicks and binding index straight into this list, so a caller
     * that changes it must notify the adapter.
     */
    public List<LanguageEntity> languages;
    public DialectItemListener listener;
    public RecyclerView recyclerView;
    /**
     * Compared with each row's code in onBindViewHolder; while it is null, String.equals returns
     * false for every row, so no icon shows.
     */
    public String selectedCode;

    public DialectLanguageChooseAdapter(Context context, List<LanguageEntity> list, DialectItemListener listener) {
        this.context = context;
        languages = list;
        this.listener = listener;
    }

    private void onItemClick(View v) {
        if (listener != null && recyclerView != null) {
            // Resolves the clicked view to its current adapter position; NO_POSITION (-1) or a
            // stale index past the list end fails the range check below, and the click is dropped.
            int position = recyclerView.getChildAdapterPosition(v);
            AppLogger.logVerbose("DialectLanguageChooseAdapter", "onClick:" + position);
            if (position >= 0 && position < languages.size()) {
                listener.onItemSelected(languages.get(position));
            }
        } else {
            AppLogger.logVerbose("DialectLanguageChooseAdapter", "onClick mListener: " + listener + " recyclerView: " + recyclerView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onItemClick can turn a clicked view into a position; it is cleared on detach, so
        // later clicks are only logged.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public DialectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialect_language_choose_title, parent, false);
        view.setOnClickListener(this::onItemClick);
        return new DialectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DialectViewHolder holder, int position) {
        LanguageEntity language = languages.get(position);
        String name = language.getName();
        String code = language.getCode();
        holder.nameView.setText(name);
        if (code.equals(selectedCode)) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedCode(String mSelectedCode) {
        selectedCode = mSelectedCode;
        // Rebinds all rows because both the newly selected row and the previously selected row
        // need their icon updated.
        notifyDataSetChanged();
    }

    public interface DialectItemListener {
        void onItemSelected(LanguageEntity languageEntity);
    }

    public static class DialectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView selectedIcon;

        public DialectViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_language_name);
            selectedIcon = itemView.findViewById(R.id.item_language_selected);
        }
    }
}
