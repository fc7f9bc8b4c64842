/*
 * Record list adapter that colours the selected span in either the original or the translated
 * text, and drops highlight refreshes that come too fast.
 */
package app.vellalix;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.TextUtils;

import java.util.List;

import log.AppLogger;
import recordui.BaseRecordAdapter;
import recordui.SentenceListener;

public class VellaLixRecordAdapter extends BaseRecordAdapter {
    public long lastHighlightNotifyTime;
    /**
     * Chooses which builder receives the highlight span, and is also compared against the incoming
     * flag to detect a mode switch.
     */
    public boolean showOrigin = true;

    public VellaLixRecordAdapter(Context context, SentenceListener listener) {
        super(context, listener, true, true);
        TAG = "VellaLixRecordAdapter";
    }

    @Override
    public void highlightSelectedSpans(SpannableStringBuilder codeBuilder, SpannableStringBuilder transBuilder, Integer[] originIndex, Integer[] transIndex) {
        if (showOrigin) {
            codeBuilder.setSpan(new ForegroundColorSpan(captionSpan.getForegroundColor()), originIndex[0], originIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            transBuilder.setSpan(new ForegroundColorSpan(captionSpan.getForegroundColor()), transIndex[0], transIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void notifyHighlightList(List<String> sentenceIdList, boolean showOrigin) {
        // Ids are joined with a comma before, between and after them, so ["a","b"] becomes
        // ",a,b,". This key is then compared to the stored one.
        String newHighlightId = "," + TextUtils.join(",", sentenceIdList.toArray()) + ",";
        if (!highlightIds.equals(newHighlightId) || this.showOrigin != showOrigin) {
            long currentTimeMillis = System.currentTimeMillis();
            // Throttle refreshes that arrive within 500 ms of the previous one
            if (currentTimeMillis - lastHighlightNotifyTime < 500) {
                AppLogger.logDebug(TAG, "notifyList so fast ");
                return;
            }
            lastHighlightNotifyTime = currentTimeMillis;
            highlightIds = newHighlightId;
            refreshList();
        }
        // Stored only after the comparison above, which needs the previous value. The early return
        // also skips this, so a throttled change is compared again on the next call.
        this.showOrigin = showOrigin;
    }

    @Override
    public boolean canLongClick() {
        // Long press is turned off for this list.
        return false;
    }
}
