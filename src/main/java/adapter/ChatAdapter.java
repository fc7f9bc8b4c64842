/*
 * Binds each group of sentences to one translation bubble, reading the groups straight from the
 * list the caller passed in. Two id fields and the sending sentence's id decide which bubble shows
 * as playing. setRecognizing and setSendingSentence redraw every row after a change. The bubble
 * width comes from the RecyclerView captured when the adapter is attached.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.chat.holder.MessageBubbleViewHolder;
import tws.iflytek.databinding.ItemBubbleTranslateLayoutBinding;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

/**
 * The dialog translation conversation: one bubble per group of sentences from the same side. The
 * page adds to the groups list it hands in and then notifies, so the list is read directly. The
 * group holding the sentence being sent (mic side) or received (speaker side) shows as playing.
 */
public class ChatAdapter extends RecyclerView.Adapter<MessageBubbleViewHolder> {

    public final Context context;
    public final RecordCardEntity record;
    public final List<List<SentenceEntity>> sentenceGroups;
    /**
     * One map is shared by every holder that onCreateViewHolder makes, handed to each through
     * setFeedbackStates.
     */
    public final ArrayMap<String, Integer> viewStates = new ArrayMap<>();
    /**
     * Callers set these fields directly; a group holding a sentence with either id is bound as
     * playing.
     */
    public String curSentenceId_sending = "";
    public String curSentenceId_receiving = "";
    public boolean recognizing;
    public SentenceEntity sendingSentence;
    /**
     * Null until onAttachedToRecyclerView runs; until then onBindViewHolder passes a width of 0.
     */
    public RecyclerView recyclerView;

    public ChatAdapter(Context context, RecordCardEntity record, List<List<SentenceEntity>> sentenceGroups) {
        this.context = context;
        this.record = record;
        this.sentenceGroups = sentenceGroups;
    }

    /**
     * Redraws every row, because any group may be affected by the change.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setRecognizing(boolean recognizing) {
        this.recognizing = recognizing;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, since any group may start or stop holding the sending sentence.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSendingSentence(SentenceEntity sentence) {
        sendingSentence = sentence;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public MessageBubbleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageBubbleViewHolder(ItemBubbleTranslateLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
                .setFeedbackStates(viewStates)
                .setLeftSource(1);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBubbleViewHolder holder, int position) {
        List<SentenceEntity> group = sentenceGroups.get(position);
        // Stays null when no sentence in the group matches. The loop does not break, so when
        // several sentences match, the last one wins: for ids a and b with b sending, currentId is
        // b.
        String currentId = null;
        for (SentenceEntity sentence : group) {
            String id = sentence.getSentenceId();
            if (TextUtils.equals(id, curSentenceId_sending) || TextUtils.equals(id, curSentenceId_receiving)
                    || (sendingSentence != null && TextUtils.equals(id, sendingSentence.getSentenceId()))) {
                currentId = id;
            }
        }
        // A null currentId turns the play state off. The width is the list's measured width, which
        // is 0 before the list is attached or measured.
        holder.setBubbleType(1)
                .setParentWidth(recyclerView != null ? recyclerView.getMeasuredWidth() : 0)
                .setCanShowPlayState(currentId != null)
                .setOnlyShowPlaying(true)
                .setOriginalGroupId(currentId)
                .bind(group);
    }

    @Override
    public int getItemCount() {
        return sentenceGroups == null ? 0 : sentenceGroups.size();
    }
}
