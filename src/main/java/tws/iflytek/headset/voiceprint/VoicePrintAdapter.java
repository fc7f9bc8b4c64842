/*
 * Shows VoicePrintEntity names as single text rows in a RecyclerView and reports a tapped row's
 * entity to an OnItemClickListener. During binding, each entity is stored as its TextView's tag,
 * so the one shared click handler can read it back from whichever view was clicked. The list is
 * kept by reference, so a caller that changes it must notify the adapter itself.
 */
package tws.iflytek.headset.voiceprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import log.AppLogger;

import tws.iflytek.headset.R;
import tws.retrofit.bean.responsebody.VoicePrintEntity;

/**
 * 录音卡片音频适配器
 *
 */

public class VoicePrintAdapter extends RecyclerView.Adapter<VoicePrintAdapter.BaseViewHolder2> {
    public final Activity context;
    /**
     * May be null; getItemCount then reports 0 rows and onBindViewHolder binds nothing.
     */
    public List<VoicePrintEntity> voicePrintList;
    public OnItemClickListener listener;

    public VoicePrintAdapter(Activity context, List<VoicePrintEntity> voicePrintList, OnItemClickListener listener) {
        this.context = context;
        this.voicePrintList = voicePrintList;
        this.listener = listener;
    }

    /**
     * Reads the entity back from the tag that onBindViewHolder set, and does nothing when no
     * listener was supplied.
     */
    private void dispatchClick(View v) {
        if (null != listener) {
            listener.onItemClick((VoicePrintEntity) v.getTag());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so onCreateViewHolder always builds a NameViewHolder.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift when items are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        // Measures the bind time for the log line below only.
        long start = System.currentTimeMillis();
        if (holder instanceof NameViewHolder) {
            NameViewHolder viewHolder = (NameViewHolder) holder;
            if (voicePrintList == null) return;
            VoicePrintEntity item = voicePrintList.get(position);
            viewHolder.nameView.setText(item.getName());
            viewHolder.nameView.setTag(item);
            // The listener is set again on every bind, so a recycled row dispatches the item
            // currently bound to it.
            viewHolder.nameView.setOnClickListener(view -> dispatchClick(view));
        }
        AppLogger.logVerbose("RecordCardDetailRecycleAdapter", "onBindViewHolder：" + position + "  耗时：" + (System.currentTimeMillis() - start));

    }


    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout parameters but not attached;
        // RecyclerView attaches it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.audio_record_item, parent, false);
        return new NameViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return voicePrintList != null ? voicePrintList.size() : 0;
    }

    public class NameViewHolder extends BaseViewHolder2 {
        public TextView nameView;

        public NameViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    public class BaseViewHolder2 extends RecyclerView.ViewHolder {
        @SuppressLint("ResourceType")
        public BaseViewHolder2(@NonNull View itemView) {
            super(itemView);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(VoicePrintEntity item);
    }

}
