/*
 * Lets the user pick transcript sentences by tapping them. Each checked sentence gets a
 * SentenceClickableSpan whose click toggles it in selectedSentences, and onOriginSpanPrepared
 * colors selected text, using the playing color for ids found in highlightIds. notifyHighlightList
 * rebuilds highlightIds from playback positions and refreshes unless fromInterrupt is set. The
 * selectable flag only blocks new additions; removals are always allowed and trigger a refresh.
 */
package audio2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.chat.holder.ContentTextViewHolder;
import log.AppLogger;
import recordui.BaseRecordAdapter;
import recordui.SentenceListener;
import tws.iflytek.databinding.ItemContentTextLayoutBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import com.garritia.ui.view.IndexedClickSpan;

public class SentenceSelectAdapter extends BaseRecordAdapter{

    /**
     * Keyed by sentence id, so a sentence appears at most once; the getter returns this same map,
     * so callers see and share live changes.
     */
    public final Map<String, SentenceEntity> selectedSentences = new LinkedHashMap<>(); // 保持选中顺序
    /**
     * When false, tapping an unselected sentence shows a message instead of adding it.
     */
    public boolean selectable = true; // 表示是否还可以继续选择语句
    /**
     * While true, highlight changes still update highlightIds but skip refreshList.
     */
    public boolean fromInterrupt = false; // 表示刷新是否是从中断返回到页面时的刷新

    public SentenceSelectAdapter(Context context, SentenceListener listener) {
        super(context, listener, false, false);
        this.TAG = "AudioConcatRecycleAdapter";
    }


    @Override
    public void bindTransContent(ContentTextViewHolder holder,CharSequence content, List<Integer[]> timeInfoList,String transContent,boolean isSelectMode,int sentencePosInCache) {
        // Only hides the translation view; the other arguments are not used here.
        ItemContentTextLayoutBinding binding = holder.getBinding();
        //设置翻译不可见
        binding.itemTransView.setVisibility(View.GONE);
    }

    /**
     * Does nothing; selection coloring in this adapter is applied in onOriginSpanPrepared instead.
     */
    @Override
    public void highlightSelectedSpans(SpannableStringBuilder originBuilder, SpannableStringBuilder transBuilder, Integer[] index, Integer[] transIndex) {

    }

    @Override
    public Object createSentenceSpan(SentenceEntity sentence, boolean originChecked) {
        // Unchecked sentences get the inherited whiteSpan, so only checked sentences can be
        // clicked.
        return originChecked ? new SentenceClickableSpan(sentence) : whiteSpan;
    }
    @Override
    public boolean isMarkEnabled() {
        return false;
    }

    @Override
    public void onOriginSpanPrepared(SpannableStringBuilder originBuilder, SentenceEntity sentence, Integer[] index) {
        if (selectedSentences.containsKey(sentence.getSentenceId())) {
            // 应用选中的文字颜色，正在播放的语句使用播放颜色
            if (highlightIds != null && highlightIds.contains("," + sentence.getSentenceId() + ",")) {
                originBuilder.setSpan(new ForegroundColorSpan(getColorValue(R.color.speaker_playing_color)), index[0], index[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                originBuilder.setSpan(new ForegroundColorSpan(getColorValue(R.color.speaker_select_color)), index[0], index[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public Map<String, SentenceEntity> getSelectedSentences() {
        // Returns the live map, not a copy.
        return selectedSentences;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(final boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void notifyHighlightList(List<String> pos,boolean isPlaying) {
        // Positions ["3","7"] become ",3,7,", the comma-wrapped form onOriginSpanPrepared
        // searches; an empty list gives ",,".
        String newHighlight = "," + TextUtils.join(",", pos.toArray()) + ",";
        AppLogger.logDebug(TAG, "setPlayback: pos=" + newHighlight + ", fromInterrupt=" + fromInterrupt);
        // Refreshes only when the highlighted set actually changed, avoiding a redraw on every
        // repeated playback update.
        if (!highlightIds.equals(newHighlight)) {
            highlightIds = newHighlight;
            if (!fromInterrupt) {
                refreshList();
            }
        }
    }

    public void setFromInterrupt(final boolean fromInterrupt) {
        this.fromInterrupt = fromInterrupt;
    }

    /**
     * Inner class, so clicks read and change the enclosing adapter's selectedSentences and
     * selectable.
     */
    public class SentenceClickableSpan extends IndexedClickSpan {
        public final SentenceEntity sentence;

        public SentenceClickableSpan(SentenceEntity sentence) {
            this.sentence = sentence;
        }

        @Override
        public void onSpanClick(View widget, int index) {
            // Both click paths route to the same toggle logic.
            onSentenceClick(widget);
        }

        @Override
        public void onClick(View widget) {
            onSentenceClick(widget);
        }

        public void onSentenceClick(View widget) {
            AppLogger.logDebug(TAG, "SentenceClickableSpan onItemClick");
            boolean needUpdate = false;
            if (selectedSentences.containsKey(sentence.getSentenceId())) {
                // 已选中，取消选择
                AppLogger.logDebug(TAG, "SentenceClickableSpan 移除选中");
                selectedSentences.remove(sentence.getSentenceId());
                needUpdate = true;
            } else {
                AppLogger.logDebug(TAG, "SentenceClickableSpan 选中");
                // 未选中，如果当前可选择模式是true，才能选择
                if (selectable) {
                    // Integer division truncates to whole units: a difference of 1999 gives 1 and
                    // is rejected, 2000 gives 2 and is accepted.
                    long audioDuration = sentence.getAudioEndOffset() - sentence.getAudioStartOffset();
                    if (audioDuration / 1000 < 2) {
                        // 如果语音长度小于2秒
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.voice_less_2));
                    } else {
                        selectedSentences.put(sentence.getSentenceId(), sentence);
                    }
                } else {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.voice_more_delete));
                }
            }
            if (getListenerValue() != null) {
                AppLogger.logDebug(TAG, "SentenceClickableSpan onPlayClick needUpdate=" + needUpdate + ", content=" + sentence.getContent());
                // Reports the state after the toggle, so a rejected addition is reported as false.
                getListenerValue().onSentenceSelected(sentence, selectedSentences.containsKey(sentence.getSentenceId()));
            }
            // Only removals set needUpdate; an added sentence is not refreshed from here.
            if (needUpdate) {
                refreshList();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Reapplies the paint's existing color so the span keeps the surrounding text color,
            // and drops the underline.
            ds.setColor(ds.getColor());
            ds.setUnderlineText(false);  // 去掉下划线
        }

    }

}
