/*
 * Backs a RecyclerView list of languages: marks the entry whose code equals selectedCode and
 * reports taps to a LanguageSelectListener. Rows are grouped by type. A section title appears on
 * the first row of each run of one type, and TYPE_OTHER rows show an initial letter only where it
 * differs from the previous row's. The adapter keeps the RecyclerView it is attached to, so a
 * tapped item view can be mapped back to its position; after detachment, taps are ignored. The
 * list is stored as given, so changes to it need a notify call to appear.
 */
package ui;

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

import log.AppLogger;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.AndroidUtil;

/**
 * 语言选择列表 adapter
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private static final String TAG = "OnSiteLanguageAdapter";

    public Context context;
    public List<LanguageEntity> languages;
    public LanguageSelectListener listener;

    /**
     * Compared with each row's code; null matches no row.
     */
    public String selectedCode;
    public RecyclerView recyclerView;

    public LanguageAdapter(Context context, List<LanguageEntity> languages, LanguageSelectListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    /**
     * Maps the tapped view to its adapter position; an unknown position such as -1 fails the range
     * check and is ignored.
     */
    private void onItemClick(View v) {
        if (listener == null || recyclerView == null) {
            AppLogger.logVerbose(TAG, "onClick mListener: " + listener + " recyclerView: " + recyclerView);
            return;
        }
        int position = recyclerView.getChildAdapterPosition(v);
        AppLogger.logVerbose(TAG, "onClick:" + position);
        if (position >= 0 && position < languages.size()) {
            listener.onLanguageSelected(languages.get(position));
        }
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_language_choose_title, parent, false);
        view.setOnClickListener(v -> onItemClick(v));
        return new LanguageViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves.
        return position;
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {

        LanguageEntity language = languages.get(position);
        String title = language.getName();
        String code = language.getCode();
        String path = language.getRemark();

        holder.nameView.setText(title);

        // A null or empty remark clears the text, so a recycled row never keeps an old remark.
        if (TextUtils.isEmpty(path)) {
            holder.remarkView.setText("");
        } else {
            holder.remarkView.setText(path);
        }

        // The row's code must be non-null, or this comparison throws.
        if(code.equals(selectedCode)){
            holder.selectedView.setVisibility(View.VISIBLE);
        }else{
            holder.selectedView.setVisibility(View.GONE);
        }

        // NORMAL rows have no letter; OTHER rows group by initial letter; OFFLINE rows show
        // neither a title nor a letter.
        if (language.getType() == LanguageEntity.TYPE_NORMAL) {
            holder.titleView.setText(R.string.language_commonly_used);
            holder.markView.setVisibility(View.GONE);
        } else if (language.getType() == LanguageEntity.TYPE_OTHER) {
            holder.titleView.setText(R.string.t_all);
            String mark = language.getFirstLetter();
            // Reads the previous item; the first row has none and always shows its letter.
            LanguageEntity last = position > 0 ? languages.get(position - 1) : null;
            // The letter is hidden when the previous row is also OTHER with the same letter,
            // ignoring case. For example, after "english", "Estonian" hides its "E". INVISIBLE
            // keeps the space, so names stay aligned.
            if (last != null && mark.equalsIgnoreCase(last.getFirstLetter()) && last.getType() == LanguageEntity.TYPE_OTHER) {
                holder.markView.setVisibility(View.INVISIBLE);
            } else {
                holder.markView.setVisibility(View.VISIBLE);
                holder.markView.setText(mark.toUpperCase());
            }
        } else if (language.getType() == LanguageEntity.TYPE_OFFLINE) {
            // 不展示标题
            holder.markView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.GONE);
        }

        // For non-offline rows, the title shows at position 0 with no top margin, or after a
        // change of type with an 18 dp margin; otherwise it is hidden. For example, with types
        // NORMAL, NORMAL, OTHER, titles appear on rows 0 and 2.
        if (language.getType() != LanguageEntity.TYPE_OFFLINE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
            if (position == 0) {
                holder.titleView.setVisibility(View.VISIBLE);
                params.topMargin = 0;
            } else if (languages.get(position - 1).getType() != language.getType()) {
                holder.titleView.setVisibility(View.VISIBLE);
                params.topMargin = AndroidUtil.dip2px(context, 18);
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Rebinds every row so the selection mark moves to the new code.
     */
    public void setSelectedCode(String code) {
        this.selectedCode = code;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept only for onItemClick's position lookup; cleared again on detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Holds the row's title, letter, name, remark and selection-mark views, looked up once per
     * created view.
     */
    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView markView;
        public TextView nameView;
        public TextView remarkView;
        public ImageView selectedView;

        public LanguageViewHolder(View convertView) {
            super(convertView);
            titleView = (TextView) convertView.findViewById(R.id.item_language_title);
            markView = (TextView) convertView.findViewById(R.id.item_language_mark);
            nameView = (TextView) convertView.findViewById(R.id.item_language_name);
            remarkView = (TextView) convertView.findViewById(R.id.item_language_remark);
            selectedView = (ImageView) convertView.findViewById(R.id.item_language_selected);
        }
    }

    /**
     * Called with the tapped entry; the adapter does not change selectedCode itself.
     */
    public interface LanguageSelectListener {
        /**
         * 选择语言
         *
         * @param language 语言
         */
        void onLanguageSelected(LanguageEntity language);
    }
}
