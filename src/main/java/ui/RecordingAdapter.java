/*
 * Lists sentences while a recording runs, with colors fixed at construction and translation marks
 * disabled. In the last item, its last sentence becomes highlightIds instead of being marked.
 * Every other sentence is marked when flagged or when its row is role-tagged. The translation
 * whose sentence id equals highlightSentenceId gets captionSpan.
 */
package ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.SentenceEntity;

import recordui.BaseRecordAdapter;
import recordui.SentenceListener;

import app.chat.holder.ContentTextViewHolder;
import app.chat.holder.RecordFooterViewHolder;

/**
 * 录音中的内容展示
 */
public class RecordingAdapter extends BaseRecordAdapter {

    /**
     * Compared with the whole sentence id. It is separate from highlightIds, which
     * collectSentenceMarks sets.
     */
    public String highlightSentenceId;

    public RecordingAdapter(Context context, SentenceListener sentenceListener) {
        super(context, sentenceListener, false, true);
        whiteSpan = new ForegroundColorSpan(getColorValue(R.color.c_text_icon_base_text_2));//原文颜色
        translateSpan = new ForegroundColorSpan(getColorValue(R.color.c_text_icon_base_text_3));//译文颜色
        captionSpan = new ForegroundColorSpan(getColorValue(R.color.c_text_icon_colorful_blue));//字幕颜色
        highlightSpan = new ForegroundColorSpan(getColorValue(R.color.c_text_icon_colorful_tangerine));//字幕高亮颜色
        defaultTextColor = getColorValue(R.color.c_text_icon_base_text_4);//字幕默认颜色
        TAG = "RecordingAdapter";
    }

    @Override
    public boolean isTransMarkEnabled() {
        return false;
    }

    /**
     * The mark flag is refreshed from recordEntity first, so the checks below see the current
     * state.
     */
    @Override
    public void collectSentenceMarks(ContentTextViewHolder textViewHolder, List<SentenceEntity> sentences, int itemPosition,
                                     int sentencePosition, Integer[] sentenceIndex, List<Integer[]> markIndexList,
                                     SentenceEntity sentence, int start, int end) {
        // 是否标记
        sentence.setMark(recordEntity.isMark(sentence));
        // Example with three items: in item index 2 with four sentences, sentences 0 to 2 go
        // through the mark check, and sentence 3 only sets highlightIds.
        if (itemPosition == sentenceList.size() - 1) {// 在此条数据里面内
            if (sentencePosition != sentences.size() - 1) {// 不是最后一句文字
                if (sentence.isMark() || isRoleTagged(textViewHolder)) {
                    markIndexList.add(sentenceIndex);
                }
            } else {// 是最后一句文字
                // The id is wrapped in commas, e.g. "7" gives ",7,". This overwrites any earlier
                // value, and this sentence is never added to markIndexList, even when marked.
                highlightIds = "," + sentence.getSentenceId() + ",";
            }
        } else {// 没在此条数据内，直接进行标记判断
            if (sentence.isMark() || isRoleTagged(textViewHolder)) {
                markIndexList.add(sentenceIndex);
            }
        }
    }

    @Override
    public void onTransSpanPrepared(SpannableStringBuilder builder, SentenceEntity sentence, Integer[] sentenceIndex) {
        if (!TextUtils.isEmpty(highlightSentenceId) && highlightSentenceId.equals(sentence.getSentenceId())) {
            builder.setSpan(captionSpan, sentenceIndex[0], sentenceIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The empty-translation hint appears only when translation is on, the translation is empty and
     * the original is not.
     */
    @Override
    public void bindTransSwitch(ContentTextViewHolder textViewHolder, boolean translationOn,
                                CharSequence originText, CharSequence translationText) {
        if (translationOn && TextUtils.isEmpty(translationText)) {
            if (TextUtils.isEmpty(originText)) {
                textViewHolder.getBinding().itemTranslateEmpty.setVisibility(View.GONE);
            } else {
                textViewHolder.getBinding().itemTranslateEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            textViewHolder.getBinding().itemTranslateEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public Object createSentenceSpan(SentenceEntity sentenceEntity, boolean isOrigin) {
        return null;
    }

    @Override
    public void bindFooter(RecordFooterViewHolder footerHolder) {
        footerHolder.getBinding().itemPlaceholder.setVisibility(View.GONE);
        // 展示翻译的内容
        if (translationVisible) {
            footerHolder.getBinding().itemEmptyView.setVisibility(View.VISIBLE);
        } else {
            // 关闭翻译
            footerHolder.getBinding().itemEmptyView.setVisibility(View.GONE);
        }
    }

    public boolean hasSentences() {
        return sentenceList != null && !sentenceList.isEmpty();
    }
}
