/*
 * Shows a grouped language list in which each LanguageEntity's type picks its section title, and
 * entries of the "all" type also carry an alphabet letter mark. onBindViewHolder looks at the
 * previous entry to decide whether a row opens a new section, whether its letter mark starts a new
 * letter group, and how far the title is pushed down. The selected code and the remark switch are
 * adapter state set by callers. Clicks are resolved through the attached RecyclerView and
 * delivered to the listener as the entity.
 */
package language;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import log.AppLogger;

public class LanguageChooseAdapter extends RecyclerView.Adapter<LanguageChooseAdapter.LanguageViewHolder> {
    public Context context;
    public List<LanguageEntity> languages;
    public LanguageItemListener listener;
    public RecyclerView recyclerView;
    public String selectedCode;
    /**
     * Defaults to true; setShowRemark only stores the flag, so it affects rows bound afterwards
     * unless the caller refreshes the adapter.
     */
    public boolean showRemark = true;

    public LanguageChooseAdapter(Context context, List<LanguageEntity> list, LanguageItemListener listener) {
        this.context = context;
        languages = list;
        this.listener = listener;
    }

    private void onItemClick(View v) {
        if (listener != null && recyclerView != null) {
            int position = recyclerView.getChildAdapterPosition(v);
            AppLogger.logVerbose("LanguageChooseAdapter", "onClick:" + position);
            if (position >= 0 && position < languages.size()) {
                listener.onItemSelected(languages.get(position));
            }
        } else {
            AppLogger.logVerbose("LanguageChooseAdapter", "onClick mListener: " + listener + " recyclerView: " + recyclerView);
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
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_language_choose_title, parent, false);
        view.setOnClickListener(this::onItemClick);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageEntity language = languages.get(position);
        String name = language.getName();
        String code = language.getCode();

        String remark = language.getRemark();
        holder.nameView.setText(name);

        // The remark is set to an empty string rather than left alone when it is hidden or empty,
        // because a recycled holder may still show another row's remark.
        if (!TextUtils.isEmpty(remark) && showRemark) {
            holder.remarkView.setText(remark);
        } else {
            holder.remarkView.setText("");
        }

        if (code.equals(selectedCode)) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
        // Type picks the section title; the TYPE_AUTO branch sets no title text, and an "auto" row
        // at position 0 has its title hidden further down.
        if (language.getType() == LanguageEntity.TYPE_NORMAL) {
            holder.titleView.setText(R.string.language_commonly_used);
            holder.markView.setVisibility(View.GONE);
        } else if (language.getType() == LanguageEntity.TYPE_LAST) {
            holder.titleView.setText(R.string.t_last_used);
            holder.markView.setVisibility(View.GONE);
        } else if (language.getType() == LanguageEntity.TYPE_OTHER) {
            holder.titleView.setText(R.string.t_all);
            String firstLetter = language.getFirstLetter();
            if (position == 0) {
                holder.markView.setVisibility(View.VISIBLE);
                holder.markView.setText(firstLetter.toUpperCase());
            } else {
                // For example, with "English"(E), "Estonian"(E), "French"(F), all TYPE_OTHER, the
                // second hides its mark and the third shows "F"; an entry that follows a different
                // type always shows its letter.
                LanguageEntity preLanguage = languages.get(position - 1);
                // the letter mark is shown only on the first entry of each letter group
                if (firstLetter.equalsIgnoreCase(preLanguage.getFirstLetter()) && preLanguage.getType() == LanguageEntity.TYPE_OTHER) {
                    // INVISIBLE rather than GONE keeps the mark's space reserved, so the row lays
                    // out like rows that show a letter.
                    holder.markView.setVisibility(View.INVISIBLE);
                } else {
                    holder.markView.setVisibility(View.VISIBLE);
                    holder.markView.setText(firstLetter.toUpperCase());
                }
            }
        } else if (language.getType() == LanguageEntity.TYPE_AUTO) {
            holder.markView.setVisibility(View.GONE);
        }
        if ("auto".equals(code)) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }

        // Decides whether the row opens a section: the first row shows a title unless it is the
        // "auto" entry, and later rows show one when they follow an "auto" first row or when their
        // type differs from the previous entry's.
        boolean displayTitle = true;
        int topMargin = 0;
        LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
        if (position == 0) {
            displayTitle = !"auto".equals(code);
        } else {
            LanguageEntity preLanguage = languages.get(position - 1);
            // Trace for [auto, en(TYPE_LAST), fr(TYPE_LAST)]: row 1 gets a title with a 14dp top
            // margin because it follows the auto row, even though the types also differ; row 2
            // gets no title and a margin of 0.
            boolean isAuto = (position == 1) && "auto".equals(preLanguage.getCode());
            boolean isShowWaterfall = preLanguage.getType() != language.getType();
            displayTitle = isAuto || isShowWaterfall;
               {
                if (isAuto) {
                    topMargin = AndroidUtil.dip2px(context, 14);
                } else if (isShowWaterfall) {
                    // A section change further down, e.g. from TYPE_LAST to TYPE_NORMAL, gets the
                    // larger 18dp gap.
                    topMargin = AndroidUtil.dip2px(context, 18);
                }
            }
        }
        holder.titleView.setVisibility(displayTitle ? View.VISIBLE : View.GONE);
        // The margin is written on every bind, 0 for untitled rows, so a recycled holder does not
        // keep a previous row's gap.
        titleLp.topMargin = topMargin;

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
        // Rebinds everything so both the old and the new selected rows update their check icon.
        notifyDataSetChanged();
    }

    public void setShowRemark(boolean showRemark) {
        this.showRemark = showRemark;
    }

    public interface LanguageItemListener {
        void onItemSelected(LanguageEntity languageEntity);
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectedIcon;
        public TextView nameView;
        public TextView remarkView;
        public TextView markView;
        public TextView titleView;
        public ImageView iconView;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_language_icon);
            titleView = itemView.findViewById(R.id.item_language_title);
            markView = itemView.findViewById(R.id.item_language_mark);
            nameView = itemView.findViewById(R.id.item_language_name);
            remarkView = itemView.findViewById(R.id.item_language_remark);
            selectedIcon = itemView.findViewById(R.id.item_language_selected);
        }
    }
}
