/*
 * Shows LanguageEntity items as text cells, each with the language name and a background and
 * enabled state taken from the entity's own selected flag. The adapter keeps no selection of its
 * own, so callers change isSelected on the entities and have the view redrawn. getView reuses
 * recycled cells through a holder stored in the view tag.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;

public class LanguageAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference; getCount and getItem read it without a null check.
     */
    public List<LanguageEntity> languages;

    public LanguageAdapter(Context context, List<LanguageEntity> list) {
        this.context = context;
        this.languages = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageViewHolder languageViewHolder = null;
        // The layout is inflated and the name view cached only when no recycled cell is passed in.
        if (convertView == null) {
            languageViewHolder = new LanguageViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_call_language_grid_item_view, null, false);
            languageViewHolder.nameView = (TextView) convertView.findViewById(R.id.item_call_language_name);
            convertView.setTag(languageViewHolder);
        } else {
            languageViewHolder = (LanguageViewHolder) convertView.getTag();
        }
        // Starts empty so a null entry shows no leftover text from a recycled cell.
        String name = "";
        if (this.languages != null && !this.languages.isEmpty()) {
            LanguageEntity language = this.languages.get(position);
            if (language != null) {
                name = language.getName();
                // Selected cells get the sel background and are enabled, others the plain
                // background and disabled; both branches set both values so a recycled cell never
                // keeps the previous state.
                if (language.isSelected()) {
                    languageViewHolder.nameView.setBackgroundResource(R.drawable.shape_corner_language_sel_bg_8);
                    languageViewHolder.nameView.setEnabled(true);
                } else {
                    languageViewHolder.nameView.setBackgroundResource(R.drawable.shape_corner_language_bg_8);
                    languageViewHolder.nameView.setEnabled(false);
                }
            }
        }
        languageViewHolder.nameView.setText(name);
        return convertView;
    }

    @Override
    public int getCount() {
        return this.languages.size();
    }

    @Override
    public Object getItem(int position) {
        return this.languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids.
        return position;
    }

    // Holds the child views of a recycled item view.
    public static class LanguageViewHolder {
        public TextView nameView;

        public LanguageViewHolder() {
        }
    }
}
