/*
 * Binds a language picker whose rows are grouped by entity type. Type 0 rows sit under a "commonly
 * used" title, type 2 rows under an "all" title with first-letter markers, and type 4 rows show
 * neither. A section title appears on the first row and wherever the type differs from the row
 * above. Clicks are turned into positions through the RecyclerView stored on attach and cleared on
 * detach, and the matching entity goes to the listener. selectedCode decides which row shows the
 * check icon.
 */
package app.face2face;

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

public class FaceToFaceLanguageAdapter extends RecyclerView.Adapter<FaceToFaceLanguageAdapter.LanguageViewHolder> {

    public Context context;
    public List<LanguageEntity> languages;
    /**
     * Compared with each entity's code. When it is null, no row is marked.
     */
    public String selectedCode;
    public LanguageClickListener listener;
    /**
     * Non-null only between attach and detach; click handling depends on it.
     */
    public RecyclerView recyclerView;

    public FaceToFaceLanguageAdapter(Context context, List<LanguageEntity> languages, LanguageClickListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    public interface LanguageClickListener {
        void onLanguageSelected(LanguageEntity entity);
    }

    /**
     * The position comes from the attached RecyclerView, so clicks are only logged while there is
     * no listener or the adapter is detached. RecyclerView.NO_POSITION (-1) and stale positions
     * beyond the list are ignored.
     */
    private void onItemClick(View view) {
        if (listener != null && recyclerView != null) {
            int position = recyclerView.getChildAdapterPosition(view);
            AppLogger.logVerbose("FaceToFaceLanguageAdapter", "onClick:" + position);
            if (position >= 0 && position < languages.size()) {
                listener.onLanguageSelected(languages.get(position));
            }
        } else {
            AppLogger.logVerbose("FaceToFaceLanguageAdapter", "onClick mListener: " + listener + " recyclerView: "
                    + recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, final int position) {
        LanguageEntity entity = languages.get(position);
        final String name = entity.getName();
        final String code = entity.getCode();
        String remark = entity.getRemark();
        holder.tvName.setText(name);
        // Both branches set the text, so a reused holder never keeps an earlier row's remark.
        if (TextUtils.isEmpty(remark)) {
            holder.tvRemark.setText("");
        } else {
            holder.tvRemark.setText(remark);
        }

        // Entity codes must be non-null, since equals is called on them.
        if (code.equals(selectedCode)) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }

        if (entity.getType() == 0) {
            holder.tvTitle.setText(R.string.language_commonly_used);
            holder.tvMark.setVisibility(View.GONE);
        } else if (entity.getType() == 2) {
            holder.tvTitle.setText(R.string.t_all);
            String mark = entity.getFirstLetter();
            // Reads the previous row, so a type-2 entity can never be at position 0.
            LanguageEntity beforeItem = languages.get(position - 1);
            // Repeated letters keep the marker's space but hide it. Example: letters "b" then "B"
            // among type-2 rows leave the second marker invisible.
            if (mark.equalsIgnoreCase(beforeItem.getFirstLetter()) && beforeItem.getType() == 2) {
                holder.tvMark.setVisibility(View.INVISIBLE);
            } else {
                holder.tvMark.setVisibility(View.VISIBLE);
                holder.tvMark.setText(mark.toUpperCase());
            }
        } else if (entity.getType() == 4) {
            //类型4不显示标题和字母标记
            holder.tvMark.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.GONE);
        }

        // Rows of type 4 skip this block because their title was already hidden above.
        if (entity.getType() != 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();
            if (position == 0) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                layoutParams.topMargin = 0;
            } else if (languages.get(position - 1).getType() != entity.getType()) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                // A new section after another gets an 18dp gap above its title, while the first
                // row's title has none.
                layoutParams.topMargin = AndroidUtil.dip2px(context, 18.0F);
            } else {
                holder.tvTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LanguageViewHolder holder = new LanguageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language_choose_title, parent, false));
        // Each holder is given its click listener only once, at creation.
        holder.itemView.setOnClickListener(this::onItemClick);
        return holder;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow rows, not entities.
        return position;
    }

    /**
     * Every row may gain or lose the check icon, so the whole list is rebound.
     */
    public void setSelectedCode(String mCode) {
        this.selectedCode = mCode;
        notifyDataSetChanged();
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


    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvMark;
        public TextView tvName;
        public TextView tvRemark;
        public ImageView ivSelected;


        public LanguageViewHolder(final View convertView) {
            super(convertView);
            tvTitle = convertView.findViewById(R.id.item_language_title);
            tvMark = convertView.findViewById(R.id.item_language_mark);
            tvName = convertView.findViewById(R.id.item_language_name);
            tvRemark = convertView.findViewById(R.id.item_language_remark);
            ivSelected = convertView.findViewById(R.id.item_language_selected);
        }
    }
}
