/*
 * Applies a language choice. It stores the two chosen entities as PopWindowHelper's shared source
 * and target languages. It then saves the source code in SettingsCache under a fixed key and
 * writes a label to the given TextView.
 */
package tws.iflytek.ui.popwindow;

import android.widget.TextView;

import settings.SettingsCache;

import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.LanguageUtil;

public class TransferLanguageSelectListener implements PopWindowHelper.LanguageSelectListener {
    public final TextView transferLanguage;

    @Override
    public void onDismiss() {

    }

    @Override
    public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
        PopWindowHelper.setSourceLanguage(language);
        PopWindowHelper.setTargetLanguage(industry);
        String text;
        // Only the code "cn" adds a domain after a dash, for example "Source-Target"; any other
        // code shows just the source name.
        if ("cn".equals(language.getCode())) {
            String domain = LanguageUtil.getDomainName("");
            // The target was set from industry just above, so it is null only when industry was
            // null; the domain then falls back to LanguageUtil.getDomainName("").
            if (PopWindowHelper.getTargetLanguage() != null)
                domain = PopWindowHelper.getTargetLanguage().getName();
            text = PopWindowHelper.getSourceLanguage().getName() + "-" + domain;
        } else {
            text = PopWindowHelper.getSourceLanguage().getName();
        }
        SettingsCache.getInstance().putString("tws.iflytek.headsetOFFLINE_TRANSFER_LANGUAGE", PopWindowHelper.getSourceLanguage().getCode());
        transferLanguage.setText(text);
    }

    public TransferLanguageSelectListener(final TextView transferLanguage) {
        this.transferLanguage = transferLanguage;
    }
}
