/*
 * Lists industry entries whose look depends on the selected region. For region "cn" every row is
 * full white; otherwise only the first row stays white and shows its cn-only notice, and the rest
 * are dimmed. setSelection stores the region, works out the selected industry and rebinds, and
 * onBindViewHolder reads both fields to colour rows and place the check icon. Clicks resolve the
 * row through the RecyclerView kept on attach and pass its entity to the listener.
 */
package language;

import android.content.Context;
import android.graphics.Color;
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
import settings.SettingsCache;

public class FieldLanguageChooseAdapter extends RecyclerView.Adapter<FieldLanguageChooseAdapter.FieldViewHolder> {
    public Context context;
    public List<LanguageEntity> languages;
    public FieldItemListener listener;
    public RecyclerView recyclerView;
    /**
     * Null until setSelection runs, which onBindViewHolder treats the same as any region other
     * than "cn".
     */
    public String selectedRegion;
    public String selectedIndustry;

    public FieldLanguageChooseAdapter(Context context, List<LanguageEntity> list, FieldItemListener listener) {
        this.context = context;
        languages = list;
        this.listener = listener;
    }

    private void onItemClick(View v) {
        if (listener != null && recyclerView != null) {
            // NO_POSITION (-1) or an index beyond the list fails the range check, so the click is
            // ignored; rows are not filtered by region here, so dimmed rows still reach the
            // listener.
            int position = recyclerView.getChildAdapterPosition(v);
            AppLogger.logVerbose("FieldLanguageChooseAdapter", "onClick:" + position);
            if (position >= 0 && position < languages.size()) {
                listener.onItemSelected(languages.get(position));
            }
        } else {
            AppLogger.logVerbose("FieldLanguageChooseAdapter", "onClick mListener: " + listener + " recyclerView: " + recyclerView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_field_language_choose_title, parent, false);
        view.setOnClickListener(this::onItemClick);
        return new FieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        LanguageEntity language = languages.get(position);
        String name = language.getName();
        String code = language.getCode();
        holder.nameView.setText(name);
        // Every branch sets both the text colour and the notice visibility, so a recycled holder
        // never keeps values from another row or region.
        if ("cn".equals(selectedRegion)) {
            holder.nameView.setTextColor(Color.WHITE);
            holder.cnOnlyView.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                holder.cnOnlyView.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(0xFFFFFFFF);
            } else {
                holder.cnOnlyView.setVisibility(View.GONE);
                // ARGB colour with alpha 0x66 (102 of 255, about 40% opacity), so rows after the
                // first look dimmed outside the "cn" region.
                holder.nameView.setTextColor(Color.parseColor("#66FFFFFF"));
            }
        }
        // Marks the row whose code equals the industry chosen in setSelection.
        if (code.equals(selectedIndustry)) {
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

    public void setSelection(String region, String industry) {
        selectedRegion = region;
        // only the "cn" region supports a field selection
        if ("cn".equals(region)) {
            if (industry != null) {
                selectedIndustry = industry;
            } else {
                // With no industry passed, falls back to the value cached in SettingsCache under
                // this key, defaulting to an empty string when nothing is stored.
                selectedIndustry = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU", "");
            }
        } else {
            // Any other region drops an earlier industry choice rather than keeping it.
            selectedIndustry = "";
        }
        notifyDataSetChanged();
    }

    public interface FieldItemListener {
        void onItemSelected(LanguageEntity languageEntity);
    }

    public static class FieldViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView selectedIcon;
        public TextView cnOnlyView;

        public FieldViewHolder(View itemView) {
            super(itemView);
            cnOnlyView = itemView.findViewById(R.id.item_only_cn_support_field);
            nameView = itemView.findViewById(R.id.item_language_name);
            selectedIcon = itemView.findViewById(R.id.item_language_selected);
        }
    }
}
