/*
 * Binds groups of translated sentences, one list per row, into message bubble view holders. Each
 * bind reads the selected sentence id and the feedback map, which are set through the two setters
 * that then refresh the list. Every holder created here is given the same viewStates map for its
 * feedback states.
 */
package app.vellalix;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritia.base.BaseBindingViewHolder;

import java.util.List;
import java.util.Map;

import app.chat.holder.MessageBubbleViewHolder;
import recordui.EmptyAwareAdapter;
import tws.iflytek.databinding.ItemBubbleTranslateLayoutBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;

public class TranslationListAdapter extends EmptyAwareAdapter<List<SentenceEntity>> {

  public final boolean isRecording;
  public Map<String, TranslationFeedbackEntity> feedbackMap;
  public final MessageBubbleViewHolder.BubbleActionListener clickListener;
  public String selectedSentenceId;
  /**
   * Created once and handed to each new holder in createItemViewHolder, so feedback state is kept
   * per adapter rather than per holder.
   */
  public final ArrayMap<String, Integer> viewStates = new ArrayMap<>();

  public TranslationListAdapter(List<List<SentenceEntity>> translationData, boolean isRecording, MessageBubbleViewHolder.BubbleActionListener clickListener) {
    super(translationData, 2, R.drawable.ic_call_translation_empty, false);
    this.isRecording = isRecording;
    this.clickListener = clickListener;
  }

  @Override
  public void bindItem(BaseBindingViewHolder<?, ?> holder, List<SentenceEntity> data) {
    if (!(holder instanceof MessageBubbleViewHolder)) {
      return;
    }
    MessageBubbleViewHolder viewHolder = (MessageBubbleViewHolder) holder;
    // Binding stops silently until the adapter is attached, because the bubble needs the list's
    // measured width.
    View recyclerView = getRecyclerView();
    if (recyclerView == null) {
      return;
    }

    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    // The feedback type defaults to 2 when no map is set, the group is empty or its paragraph has
    // no entry.
    int feedback = 2;
    // Selected ids carry a suffix after "_"; only the sentence id part is compared
    boolean isHighlight = !TextUtils.isEmpty(selectedSentenceId) && data.stream()
        .anyMatch(it -> it.getSentenceId().equals(selectedSentenceId.split("_")[0]));
    if (feedbackMap != null && !data.isEmpty()) {
      // A group is looked up by the paragraph id of its first sentence only, so all sentences in a
      // row are treated as one paragraph.
      TranslationFeedbackEntity entity = feedbackMap.get(data.get(0).getParagraphId());
      if (entity != null) {
        feedback = entity.getType();
      }
    }
    // The play state shows only while recording and only on the group holding the selection. For
    // example, a selection of "s12_0" while recording enables it on the row containing sentence
    // "s12".
    viewHolder.setBubbleType(1)
        .setListener(clickListener)
        .setParentWidth(recyclerView.getMeasuredWidth())
        .setCanShowPlayState(isRecording && isHighlight)
        .setOnlyShowPlaying(isRecording)
        .setOriginalGroupId(selectedSentenceId)
        .setFeedbackType(feedback)
        .bind(data);
  }

  public void setFeedbackMap(Map<String, TranslationFeedbackEntity> feedbackMap) {
    this.feedbackMap = feedbackMap;
    // A refresh is skipped when nothing is displayed; otherwise every row is rebound with the new
    // map.
    if (getDisplayCount() != 0) {
      notifyItemRangeChanged(0, getItemCount());
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setSelectedSentence(String selectedSentenceId) {
    this.selectedSentenceId = selectedSentenceId;
    notifyDataSetChanged();
  }

  @Override
  public BaseBindingViewHolder<?, ?> createItemViewHolder(ViewGroup parent) {
    return new MessageBubbleViewHolder(ItemBubbleTranslateLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
        .setFeedbackStates(viewStates)
        .setLeftSource(1);
  }
}
