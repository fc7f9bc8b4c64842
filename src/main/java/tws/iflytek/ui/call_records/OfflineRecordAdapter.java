/*
 * Shows offline recordings fetched from the earbuds as cards in a RecyclerView. Each card shows
 * the creation time or a type label, a call or microphone icon, an L/R earbud marker, a duration
 * bucket, and either a plain tip or a download-progress row. The adapter keeps the RecyclerView it
 * is attached to, so click handlers can turn a clicked view back into a position and pass that
 * row's entity to OnRecordActionListener. setRecords swaps the list and setLoading sets the fetch
 * mode; both rebind every row. Whether a row shows progress depends on loading and loadType,
 * matched against that record's earbud side.
 */
package tws.iflytek.ui.call_records;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineType;

import java.util.List;

import log.AppLogger;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;

/**
 * 适配器
 */

public class OfflineRecordAdapter extends RecyclerView.Adapter<OfflineRecordAdapter.RecordViewHolder> {
    /**
     * Backing list for the cards. getItemCount reads its size directly, so it must not be null
     * while the adapter is in use.
     */
    public List<OfflineRecordEntity> records;
    public final Context context;
    public final OnRecordActionListener listener;
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. Both click
     * handlers do nothing while it is null.
     */
    public RecyclerView recyclerView;
    /**
     * Set only through setLoading. Together with loadType it decides which non-recording rows swap
     * their tip for the progress row.
     */
    public boolean loading;
    public int loadType;//获取离线录音数据的类型


    /**
     * Finds every child view once per holder, so binding a recycled holder only updates views and
     * never searches the tree again.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public LottieAnimationView recordingAnimation;
        public LinearLayout normalTipLayout;
        public LinearLayout offlineGetLayout;
        public LinearLayout containerLayout;
        public LinearLayout simultaneousLayout;
        public TextView titleView;
        public TextView recordLengthView;
        public TextView tempContentView;
        public View selectView;
        public ImageView typeIcon;
        public SeekBar progressBar;
        public ImageView getImage;
        public TextView getTextView;
        public TextView headsetView;
        public LinearLayout deleteLayout;
        public ImageView offIcon;

        public RecordViewHolder(final View itemView) {
            super(itemView);
            simultaneousLayout = itemView.findViewById(R.id.translation_simultaneous_ll);
            containerLayout = itemView.findViewById(com.vl.sbc.R.id.container);
            titleView = itemView.findViewById(R.id.card_title);
            recordLengthView = itemView.findViewById(R.id.recoreLength);
            tempContentView = itemView.findViewById(R.id.tempcontent);
            selectView = itemView.findViewById(R.id.select);
            typeIcon = itemView.findViewById(R.id.icon_type);
            recordingAnimation = itemView.findViewById(R.id.cell_recording);
            normalTipLayout = itemView.findViewById(R.id.nomal_tip_layout);
            offlineGetLayout = itemView.findViewById(R.id.offline_get_layout);
            progressBar = itemView.findViewById(R.id.seekbar);
            headsetView = itemView.findViewById(R.id.headset);
            getTextView = itemView.findViewById(R.id.get_tv);
            getImage = itemView.findViewById(R.id.get_image);
            deleteLayout = itemView.findViewById(R.id.delete);
            offIcon = itemView.findViewById(R.id.off_icon);
            // The position is looked up when the click happens, not when the holder is created,
            // because holders are reused for other rows. A detached or removed view gives a
            // negative position, and the bounds check then drops the callback.
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && recyclerView != null) {
                        int adapterPosition = recyclerView.getChildAdapterPosition(itemView);
                        if (adapterPosition >= 0&&adapterPosition < getItemCount()) {
                            listener.onItemDelete(records.get(adapterPosition), adapterPosition);
                        }
                    }
                }
            });
        }
    }

    public OfflineRecordAdapter(Context context, List<OfflineRecordEntity> records, OnRecordActionListener listener) {
        this.context = context;
        this.records = records;
        this.listener = listener;
    }

    @Override
    public OfflineRecordAdapter.RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field is overwritten on every create. The click listener uses the clicked view it
        // receives, so it does not depend on this field.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.translation_offline_card_item, parent, false);
        inflatedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && recyclerView != null) {
                    int adapterPosition = recyclerView.getChildAdapterPosition(view);
                    AppLogger.logVerbose("RecordCardOfflineAdapter", "onClick:" + adapterPosition);
                    // Same bounds check as delete, so a click on a row that is already gone
                    // triggers no callback.
                    if (adapterPosition >= 0 && adapterPosition < records.size()) {
                        listener.onItemClick(records.get(adapterPosition), adapterPosition);
                    }
                } else {
                    AppLogger.logVerbose("RecordCardOfflineAdapter", "onClick mListener: " + listener + " recyclerView: " + recyclerView);
                }
            }
        });
        return new RecordViewHolder(inflatedView);
    }

    public View inflatedView;

    @Override
    public void onBindViewHolder(RecordViewHolder viewHolder, int position) {
        // The row index comes from the holder's layout position through getHolderPosition, not
        // from the position argument.
        int index = getHolderPosition(viewHolder);
        OfflineRecordEntity entity = records.get(index);
        // A null entity returns before any view is touched, so the holder keeps whatever it last
        // showed.
        if (entity == null) {
            return;
        }
        long created = entity.getCreateTime();
        // A createTime of 0 means there is no timestamp. The title then falls back to a label, and
        // every type other than MIC_FAR counts as a call.
        if (0 != created) {
            String format = DateUtil.formatMonthDayTime(created);
            viewHolder.titleView.setText("" + format);
        } else {
            if (entity.getOfflineType() != OfflineType.MIC_FAR) {
                viewHolder.titleView.setText("" + AndroidUtil.getString(R.string.call_record));
            } else {
                viewHolder.titleView.setText("" + AndroidUtil.getString(R.string.live_record));
            }
        }
        if (entity.getOfflineType() != OfflineType.MIC_FAR) {
            //通话
            viewHolder.typeIcon.setImageResource(R.mipmap.icon_list_call);
        } else {
            //麦克风
            viewHolder.typeIcon.setImageResource(R.mipmap.icon_list_mic);
        }
        // Animation, background and text colour are reset on each bind because holders are
        // recycled; the recording branch below turns them on again.
        viewHolder.recordingAnimation.setVisibility(View.GONE);
        viewHolder.containerLayout.setBackgroundResource(R.drawable.call_list_item_selector);
        viewHolder.tempContentView.setTextColor(context.getResources().getColor(R.color.color_card_temp_nomal));
        // Any device value other than LEFT is shown as "R".
        if (records.get(index).getHeadSetBean().getDev() == DevSNType.LEFT) {
            viewHolder.headsetView.setText("L");
        } else {
            viewHolder.headsetView.setText("R");
        }
        AppLogger.logVerbose("RecordCardOfflineAdapter", "更新");
        // The length is divided by 1000 and then cut to whole minutes. For example, 125000 gives
        // 125 seconds, so minute is 2 and the formatted x-minutes text is used. 45000 gives minute
        // 0, which shows "<" plus the under-a-minute text. A zero or negative length shows that
        // same under-a-minute text.
        long len = records.get(index).getTime();
        if (0 < len) {
            len /= 1000;
            int minute = (int) (len / 60);
            int second = (int) len % 60;
            String recordingText;
            if (minute == 0) {
                recordingText = "<" + AndroidUtil.getString(R.string.less_one_min_ago);
            } else {
                recordingText = String.format(AndroidUtil.getString(R.string.less_x_min_ago), minute);
            }
            viewHolder.recordLengthView.setText(recordingText);
        } else {
            viewHolder.recordLengthView.setText("<" + AndroidUtil.getString(R.string.less_one_min_ago));
        }
        // The recording state is checked first, so a recording row never shows the download row,
        // whatever the loading state.
        if (records.get(index).isRecording()) {
            //处于录音状态
            viewHolder.normalTipLayout.setVisibility(View.VISIBLE);
            viewHolder.offlineGetLayout.setVisibility(View.GONE);
            viewHolder.recordingAnimation.setVisibility(View.VISIBLE);
            viewHolder.tempContentView.setText(AndroidUtil.getString(R.string.call_is_recording));
            viewHolder.normalTipLayout.setVisibility(View.VISIBLE);
            viewHolder.offlineGetLayout.setVisibility(View.GONE);
            viewHolder.containerLayout.setBackgroundResource(R.drawable.shape_trans_interpter_card_recording);
        } else {
            // The plain tip is shown when nothing is loading, or when the current mode does not
            // cover this record. MODE_BOTH_EARS covers every record, MODE_LEFT_ONLY covers LEFT
            // records and MODE_RIGHT_ONLY covers RIGHT records. For example, while loading in
            // MODE_LEFT_ONLY, a RIGHT record takes this branch and binding returns here.
            if (!loading || (loadType != OfflineGetDataService.MODE_BOTH_EARS
                    && !(loadType == OfflineGetDataService.MODE_LEFT_ONLY && records.get(index).getHeadSetBean().getDev() == DevSNType.LEFT)
                    && !(loadType == OfflineGetDataService.MODE_RIGHT_ONLY && records.get(index).getHeadSetBean().getDev() == DevSNType.RIGHT))) {
                viewHolder.normalTipLayout.setVisibility(View.VISIBLE);
                viewHolder.offlineGetLayout.setVisibility(View.GONE);
                if (records.get(index).getOfflineType() == OfflineType.MIC_FAR) {
                    viewHolder.tempContentView.setText(AndroidUtil.getString(R.string.live_record));
                } else {
                    viewHolder.tempContentView.setText(AndroidUtil.getString(R.string.call_record));
                }
                viewHolder.containerLayout.setBackgroundResource(R.drawable.call_list_item_selector);
                return;
            }
            viewHolder.normalTipLayout.setVisibility(View.GONE);
            viewHolder.offlineGetLayout.setVisibility(View.VISIBLE);
            // From this point the record is covered by the current fetch. The seek bar shows its
            // progress, and isLoading separates the record being downloaded from the ones still
            // waiting.
            int progress = records.get(index).getProgress();
            viewHolder.progressBar.setProgress(progress);
            viewHolder.containerLayout.setBackgroundResource(R.drawable.call_list_item_selector);
            if (records.get(index).isLoading()) {
                viewHolder.getImage.setImageResource(R.mipmap.offline_get_icon);
                viewHolder.getTextView.setText(AndroidUtil.getString(R.string.flash_record_downloading));
                viewHolder.getTextView.setTextColor(context.getColor(R.color.gray));
            } else {
                //等待
                viewHolder.getImage.setImageResource(R.mipmap.offline_waite_icon);
                viewHolder.getTextView.setText(AndroidUtil.getString(R.string.flash_record_waiting));
                viewHolder.getTextView.setTextColor(context.getColor(R.color.waite_get));
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the reference turns both click handlers into no-ops once the list is detached.
        this.recyclerView = null;
    }

    /**
     * 刷新列表
     */

    public void setRecords(List<OfflineRecordEntity> records) {
        AppLogger.logVerbose("RecordCardOfflineAdapter","refresh");
        this.records = records;
        // There is no diffing; every visible row is rebound against the new list.
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading, int loadType) {
        AppLogger.logVerbose("RecordCardOfflineAdapter", "setLoading:" + loading);
        this.loading = loading;
        this.loadType = loadType;
        // Every row is rebound so each one re-evaluates whether the new loadType covers its earbud
        // side.
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so a given id points at different records once the list
        // changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public int getHolderPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Both callbacks receive the entity together with its adapter position as looked up at click
     * time.
     */
    public interface OnRecordActionListener {
        void onItemClick(OfflineRecordEntity record, int position);

        void onItemDelete(OfflineRecordEntity record, int position);
    }
}
