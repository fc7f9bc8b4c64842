/*
 * Lists on-site recording sentences, showing either only the original or only the translation,
 * chosen once by isTranslation. Original and translated text get white spans, and the translation
 * of the sentence matching currentSentenceId has its span swapped for captionSpan.
 * setCurrentSentenceId shortens the id and redraws every row. In translation mode, rows whose
 * translation is empty collapse to zero size.
 */
package ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tws.iflytek.headset.veldebex.SentenceEntity;

import recordui.BaseRecordAdapter;
import recordui.SentenceListener;

import app.voice.FontSizeConfig;

import app.chat.holder.ContentTextViewHolder;
import app.chat.holder.RecordFooterViewHolder;

/**
 * 现场录音的翻译列表
 */
public class OnSiteTranslatingAdapter extends BaseRecordAdapter {

    /**
     * True hides every original-text view and binds translations; false hides every translation
     * view.
     */
    public final boolean isTranslation;
    /**
     * The part of the id before its first underscore, or "" when there is no current sentence.
     */
    public String currentSentenceId;

    public OnSiteTranslatingAdapter(Context context, SentenceListener sentenceListener,
                                     boolean isTranslation, boolean sortSentence) {
        super(context, sentenceListener, false, sortSentence);
        // These spans are only initial values; createSentenceSpan replaces whiteSpan and
        // translateSpan on each call.
        TAG = "OnSiteTranslatingAdapter";
        whiteSpan = new ForegroundColorSpan(getColorValue(com.gallaren.afm.R.color.white));//原文颜色
        translateSpan = new ForegroundColorSpan(getColorValue(com.gallaren.afm.R.color.white));
        captionSpan = new ForegroundColorSpan(getColorValue(tws.iflytek.headset.R.color.on_site_playing));
        this.isTranslation = isTranslation;
    }


    @Override
    public void bindOriginContent(ContentTextViewHolder holder, CharSequence text, List<Integer[]> marks, String highlightIds, boolean translationOn, int playPosition) {
        // In translation mode the original view is hidden instead of bound.
        if (!isTranslation) {
            super.bindOriginContent(holder, text, marks, highlightIds, translationOn, playPosition);
        } else {
            holder.getBinding().itemOriginView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTransSpanPrepared(SpannableStringBuilder spannableStringBuilder, SentenceEntity sentence, Integer[] index) {
        // 重新设定翻译文本颜色
        if (!TextUtils.isEmpty(currentSentenceId) && currentSentenceId.equals(sentence.getSentenceId())) {
            spannableStringBuilder.removeSpan(translateSpan);
            spannableStringBuilder.setSpan(captionSpan, index[0], index[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void bindTransContent(ContentTextViewHolder holder, CharSequence text, List<Integer[]> marks, String highlightIds, boolean translationOn, int playPosition) {
        if (isTranslation) {
            // 设置译文文本样式
            holder.getBinding().itemTransViewEn.setTypeface(Typeface.DEFAULT_BOLD);
            holder.getBinding().itemTransViewCn.resetBuffers();
            super.bindTransContent(holder, text, marks, highlightIds, translationOn, playPosition);
            // 控制布局显示与否
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.getBinding().getRoot().getLayoutParams();
            if (TextUtils.isEmpty(text)) {
                holder.getBinding().getRoot().setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            } else {
                holder.getBinding().getRoot().setVisibility(View.VISIBLE);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } else {
            // In original-only mode no translation is bound at all.
            holder.getBinding().itemTransView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getTransTextScale() {
        return 2;
    }

    /**
     * Creates new span objects on every call, because one span object can be attached at only one
     * range. Setting it again would move it away from the previous sentence. onTransSpanPrepared
     * removes the latest one.
     */
    @Override
    public Object createSentenceSpan(SentenceEntity sentenceEntity, boolean isOrigin) {
        whiteSpan = new ForegroundColorSpan(getColorValue(com.gallaren.afm.R.color.white));//原文颜色
        translateSpan = new ForegroundColorSpan(getColorValue(com.gallaren.afm.R.color.white));
        return isOrigin ? whiteSpan : translateSpan;
    }

    /**
     * 当前要高亮的句子
     */
    public void setCurrentSentenceId(String sentenceId) {
        // Examples: "34_2" becomes "34"; "_5" is kept whole, because an underscore at index 0 is
        // not cut; null and "" become "". Every row is then rebound so the highlight moves.
        if (TextUtils.isEmpty(sentenceId)) {
            currentSentenceId = "";
        } else {
            int index = sentenceId.indexOf("_");
            currentSentenceId = index > 0 ? sentenceId.substring(0, index) : sentenceId;
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindFooter(RecordFooterViewHolder footerHolder) {
        // The placeholder is always hidden. The footer's root and empty views follow
        // translationVisible together.
        footerHolder.getBinding().itemPlaceholder.setVisibility(View.GONE);
        // 展示翻译的内容
        if (translationVisible) {
            footerHolder.getBinding().itemRootView.setVisibility(View.VISIBLE);
            footerHolder.getBinding().itemEmptyView.setVisibility(View.VISIBLE);
        } else {
            // 关闭翻译
            footerHolder.getBinding().itemRootView.setVisibility(View.GONE);
            footerHolder.getBinding().itemEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindContentLayout(ContentTextViewHolder textViewHolder) {
        // Each row except the first is pushed down by one line height of the configured font size.
        textViewHolder.getBinding().getRoot().setPadding(0, textViewHolder.getBindingAdapterPosition() == 0 ? 0 : FontSizeConfig.getInstance().getLineHeightPx(), 0, 0);
    }

    @Override
    public void setSentenceList(List<List<SentenceEntity>> list) {
        // Only stores the list; nothing here notifies the adapter, so rows redraw only on a later
        // notify.
        sentenceList = list;
    }

    public boolean hasSentences() {
        return sentenceList != null && !sentenceList.isEmpty();
    }

}
