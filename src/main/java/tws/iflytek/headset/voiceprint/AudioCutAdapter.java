/*
 * Shows a list of VoicePrintWaveEntity items, each drawn by an AudioCutView, and passes taps and
 * seeks on a row to an AudioCutListener. It also tracks which row is playing. onBindViewHolder
 * records each sentence id's view in viewMap. setPlaying then uses that map to find the view for
 * the playing entity, and updatePlayback sends the playback position only to that view. Views are
 * recycled, so each bind first clears any leftover playing state on the view. It marks the view
 * again only when its new entity has the same sentence id as playingEntity.
 */
package tws.iflytek.headset.voiceprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import audio2.VoicePrintWaveEntity;

import log.AppLogger;

import tws.iflytek.headset.R;

public class AudioCutAdapter extends RecyclerView.Adapter<AudioCutAdapter.WaveViewHolder> {
    /**
     * Held by reference, not copied. When it is null, getItemCount returns 0 and binding does
     * nothing.
     */
    public List<VoicePrintWaveEntity> entities;
    public final Activity context;
    public int playPos;

    public AudioCutListener listener;

    public interface AudioCutListener {
        void onSeek(VoicePrintWaveEntity o);

        void onItemClick(VoicePrintWaveEntity o);
    }

    public AudioCutView playingView;
    public VoicePrintWaveEntity playingEntity;
    /**
     * Maps a sentence id to the last view bound for it. Binding the same id again overwrites the
     * entry. setPlaying reads this map to find the row to highlight.
     */
    public Map<String, AudioCutView> viewMap = new HashMap<>();

    public AudioCutAdapter(Activity context, List<VoicePrintWaveEntity> entities, AudioCutListener listener) {
        this.context = context;
        this.entities = entities;
        this.listener = listener;
    }

    /**
     * The tag was set to the entity during binding, so the cast gets back the entity of the tapped
     * row.
     */
    private void onItemClick(View view) {
        if (listener != null) {
            listener.onItemClick((VoicePrintWaveEntity) view.getTag());
        }
    }

    private void onItemSeek(VoicePrintWaveEntity entity) {
        if (listener != null) {
            listener.onSeek(entity);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WaveViewHolder holder1, final int position) {
        long now = System.currentTimeMillis();

        if (holder1 instanceof AudioCutViewHolder) {
            AudioCutViewHolder holder = (AudioCutViewHolder) holder1;
            if (entities == null)
                return;
            VoicePrintWaveEntity entity = entities.get(position);
            holder.cutView.setData(entity);
            holder.cutView.setTag(entity);
            holder.cutView.setIsSpeaker(false);
            // A recycled view may have shown the playing sentence before. Resetting it to -1 and
            // dropping the reference stops the highlight and playback mark from moving to an
            // unrelated row.
            if (holder.cutView == playingView) {
                playingView.setPlayback(-1);
                playingView = null;
            }
            // Rows are matched by sentence id, not by object identity, so a new entity instance
            // for the same sentence still gets the highlight back. Objects.equals also copes with
            // null ids.
            if (playingEntity != null && Objects.equals(playingEntity.getSentence().getSentenceId(), entity.getSentence().getSentenceId())) {
                playingView = holder.cutView;
                playingView.setIsSpeaker(true);
            }
            viewMap.put(entity.getSentence().getSentenceId(), holder.cutView);
            holder.cutView.setOnClickListener(v -> onItemClick(v));

            holder.cutView.setListener((e) -> onItemSeek(e));
        }

        // Logs how many milliseconds this bind took, measured from the timestamp taken at entry.
        AppLogger.logVerbose("RecordCardDetailRecycleAdapter", "onBindViewHolder：" + position + "  耗时：" + (System.currentTimeMillis() - now));
    }

    @NonNull
    @Override
    public WaveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.audio_cut_item, parent, false);
        return new AudioCutViewHolder(view);
    }


    public class AudioCutViewHolder extends WaveViewHolder {

        public AudioCutView cutView;

        public AudioCutViewHolder(@NonNull View itemView) {
            super(itemView);
            cutView = itemView.findViewById(R.id.audio_concat_view);
        }
    }

    public class WaveViewHolder extends RecyclerView.ViewHolder {

        @SuppressLint("ResourceType")
        public WaveViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Only the view marked as playing gets the position. If that row is not bound, the update is
     * dropped.
     */
    public void updatePlayback(int playPos) {
        if (playingView != null) {
            playingView.setPlayback(playPos);
        }
    }

    /**
     * playingEntity must not be null, because its sentence is dereferenced. The old view is
     * cleared first. If the new entity's row has not been bound yet, playingView stays null until
     * binding finds it through playingEntity.
     */
    public void setPlaying(VoicePrintWaveEntity playingEntity, int currentPos) {
        if (playingView != null) {
            playingView.setPlayback(-1);
            playingView.setIsSpeaker(false);
        }
        this.playingEntity = playingEntity;
        this.playPos = currentPos;
        playingView = viewMap.get(playingEntity.getSentence().getSentenceId());

        if (playingView != null) {
            playingView.setIsSpeaker(true);
        }
    }

    @Override
    public int getItemCount() {

        return entities != null ? entities.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder always creates an AudioCutViewHolder.
        return 0;
    }
}
