/*
 * Binds a list of offline language-pair models to RecyclerView rows, showing each model's name, a
 * status line and the action buttons that fit its numeric model state. The adapter keeps its own
 * copy of the list, filled by the constructor and replaced by setModels, which rebinds every row.
 * Each bind picks button visibility and status text from the state and attaches click listeners.
 * Those listeners pass the entity at the row's bound position to the ModelActionListener's
 * download, cancel, update or delete callback. formatProgress turns byte counts into the
 * percentage shown while a download or update runs.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.translate.model.LanguagePairEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class OfflineModelAdapter extends RecyclerView.Adapter<OfflineModelAdapter.ModelViewHolder> {
    /**
     * The adapter's own list: the constructor copies the caller's elements into it, so later
     * changes to the caller's list do not reach the rows until setModels is called.
     */
    public final List<LanguagePairEntity> models = new ArrayList<>();
    public final ModelActionListener listener;
    public final Context context;

    public OfflineModelAdapter(Context context, List<LanguagePairEntity> models, ModelActionListener listener) {
        this.context = context;
        this.models.addAll(models);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still passed so the item layout's parameters are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_offline_model_item, parent, false);
        ModelViewHolder holder = new ModelViewHolder(view);
        return holder;
    }

    public static String formatProgress(long completeSize, long totalSize) {
        // Without this guard the double division would give Infinity or NaN and the text would not
        // be a number, so an unknown or empty total shows as zero.
        if (totalSize == 0) {
            return "0.00%";
        }
        // Converts to double before dividing so integer division does not truncate; for example
        // 512 of 2048 bytes gives 25.0, which formats as "25.00%".
        double progress = (double) completeSize / totalSize * 100.0;
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(progress) + "%";
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {
        LanguagePairEntity model = models.get(position);
        holder.nameView.setText(model.getName());

        //0:模型未下载，1:模型已下载，2:模型需要更新，3:模型下载中，4:模型下载失败，5:模型下载成功，解压中
        //6:模型更新中， 7:模型更新失败，8:模型更新成功，解压中
        if (model.getModelState() == 0 ||
                model.getModelState() == 4) {
            // In states 0 and 4 only the download button is offered, so a failed download looks
            // the same as one never started.
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.updateButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.stateView.setText(AndroidUtil.getString(R.string.t_offline_not_download));
        } else if (model.getModelState() == 1) {
            holder.downloadButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.updateButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.stateView.setText(AndroidUtil.getString(R.string.t_offline_downloaded));
        } else if (model.getModelState() == 2 ||
                model.getModelState() == 7) {
            holder.downloadButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            // In states 2 and 7 the model is still usable, so the status reads as downloaded while
            // update and delete are both offered.
            holder.updateButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.stateView.setText(AndroidUtil.getString(R.string.t_offline_downloaded));
        } else if (model.getModelState() == 3 ||
                model.getModelState() == 6) {
            holder.downloadButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            // Re-enables cancel because a recycled holder may last have shown states 5 or 8, where
            // cancel is disabled.
            holder.cancelButton.setEnabled(true);
            holder.updateButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            String downloadState = AndroidUtil.getString(R.string.t_offline_downloading);
            // The progress percentage is appended straight after the localized text, for example
            // the downloading text followed by "25.00%".
            downloadState += formatProgress(model.getCompleteSize(), model.getTotalSize());
            holder.stateView.setText(downloadState);
        } else if (model.getModelState() == 5) {
            holder.downloadButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            // Cancel stays visible but disabled while the downloaded files are unzipped, so the
            // row layout matches the downloading state without allowing a cancel.
            holder.cancelButton.setEnabled(false);
            holder.updateButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.stateView.setText(AndroidUtil.getString(R.string.t_offline_uzipping));
        } else if (model.getModelState() == 8) {
            holder.downloadButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setEnabled(false);
            holder.updateButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.stateView.setText(AndroidUtil.getString(R.string.t_offline_uzipping));
        }

        // Each listener captures the position from this bind; setModels calls
        // notifyDataSetChanged, which rebinds the rows, so the captured index matches the current
        // list.
        holder.downloadButton.setOnClickListener(v ->
                dispatchDownload(position, v));
        holder.cancelButton.setOnClickListener(v ->
                dispatchCancel(position, v));
        holder.updateButton.setOnClickListener(v ->
                dispatchUpdate(position, v));
        holder.deleteButton.setOnClickListener(v ->
                dispatchDelete(position, v));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the item id, so ids follow positions rather than the entities
        // themselves.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public static class ModelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView stateView;
        public TextView updateButton;
        public TextView deleteButton;
        public TextView cancelButton;
        public TextView downloadButton;

        public ModelViewHolder(final View convertView) {
            super(convertView);

            nameView = convertView.findViewById(R.id.model_name_id);
            stateView = convertView.findViewById(R.id.download_state_id);
            updateButton = convertView.findViewById(R.id.update_btn_id);
            deleteButton = convertView.findViewById(R.id.delete_btn_id);
            cancelButton = convertView.findViewById(R.id.cancel_btn_id);
            downloadButton = convertView.findViewById(R.id.download_btn_id);
        }
    }

    public interface ModelActionListener {
        public void onDownload(LanguagePairEntity languagePair);

        public void onCancel(LanguagePairEntity languagePair);

        public void onUpdate(LanguagePairEntity languagePair);

        public void onDelete(LanguagePairEntity languagePair);
    }

    public void setModels(List<LanguagePairEntity> models) {
        // Clearing before adding replaces the list instead of appending; a full data-set change is
        // sent because no per-item diff is computed.
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    private void dispatchDownload(int position, View v) {
        // Looks up the entity at click time from the adapter's list, using the position captured
        // when the row was bound.
        listener.onDownload(models.get(position));
    }

    private void dispatchCancel(int position, View v) {
        listener.onCancel(models.get(position));
    }

    private void dispatchUpdate(int position, View v) {
        listener.onUpdate(models.get(position));
    }

    private void dispatchDelete(int position, View v) {
        listener.onDelete(models.get(position));
    }

}
