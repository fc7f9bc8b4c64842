/*
 * Record list adapter for content without translation: the base is built with false and true, and
 * createSentenceSpan returns null for every sentence.
 */
package ui;

import android.content.Context;

import tws.iflytek.headset.veldebex.SentenceEntity;

import recordui.BaseRecordAdapter;
import recordui.SentenceListener;

/**
 * 无翻译的列表展示
 */
public class NoTranslationAdapter extends BaseRecordAdapter {

    public NoTranslationAdapter(Context context, SentenceListener listener) {
        super(context, listener, false, true);
    }

    @Override
    public Object createSentenceSpan(SentenceEntity sentenceEntity, boolean isOrigin) {
        return null;
    }
}
