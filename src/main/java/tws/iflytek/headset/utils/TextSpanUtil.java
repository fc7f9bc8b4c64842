/*
 * Shows text in a TextView with the first occurrence of a keyword drawn in a given colour and made
 * clickable, reporting taps through KeywordClickListener.
 */
package tws.iflytek.headset.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class TextSpanUtil {

    /**
     * Falls back to plain text when the content or keyword is empty or the keyword is absent. Only
     * the first match is spanned: for content "read the terms" and keyword "terms", the span
     * covers indices 9 to 14.
     */
    public static void highlightKeyword(TextView tvContent, String content, String keyword, int color,
                                        final KeywordClickListener listener) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            tvContent.setText(content);
            return;
        }
        int index = content.indexOf(keyword);
        if (index == -1) {
            tvContent.setText(content);
            return;
        }

        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // updateDrawState applies the colour after super sets the default link colour, and turns
        // off the underline. A null listener makes taps do nothing.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

        }, index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod delivers touches to the ClickableSpan, and the transparent highlight
        // hides the pressed-state background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style);
        tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    public interface KeywordClickListener {
        void onClick();
    }
}
