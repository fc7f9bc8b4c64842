/*
 * Computes the on-screen rectangle that covers the lines holding a text range in a TextView, for
 * placing a popup near a selection.
 */
package tws.iflytek.headset.utils;

import android.graphics.Rect;
import android.text.Layout;
import android.widget.TextView;

import log.AppLogger;

public class TextSelectionUtil {
    /**
     * 计算textView上文字所在的屏幕绝对位置
     */
    public static PopViewPosition getTextSelectionPos(TextView textView, int start, int end) {
        // Line bounds give the horizontal extent of whole lines, not of the selected characters.
        // For example, with the view at (100,200), a start line of left 0, right 300, top 0 and an
        // end line of left 0, right 250, bottom 120, the result is left 100, top 200, right 400,
        // bottom 320.
        PopViewPosition popViewPosition = new PopViewPosition();
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        int textViewInScreenX = location[0];
        int textViewInScreenY = location[1];
        AppLogger.logDebug("TEXTPOS", "getTextView pos in screen  x: " + textViewInScreenX + " y: " + textViewInScreenY);
        // getLayout returns a layout only after the view has been laid out, so this must be called
        // after layout.
        Layout layout = textView.getLayout();
        Rect lineBounds = new Rect();
        int lineForOffset = layout.getLineForOffset(start);
        layout.getLineBounds(lineForOffset, lineBounds);

        int left1 = lineBounds.left + textViewInScreenX;
        int right1 = lineBounds.right + textViewInScreenX;
        int top1 = lineBounds.top + textViewInScreenY;
        // The Rect is reused, so from here on lineBounds holds the end line, which supplies the
        // bottom edge.
        layout.getLineBounds(layout.getLineForOffset(end), lineBounds);
        int left2 = lineBounds.left + textViewInScreenX;
        int right2 = lineBounds.right + textViewInScreenX;

        popViewPosition.left = Math.min(left1, left2);
        popViewPosition.top = top1;
        popViewPosition.bottom = lineBounds.bottom + textViewInScreenY;
        popViewPosition.right = Math.max(right1, right2);
        AppLogger.logDebug("TEXTPOS", "getTextViewSelectionPos  pos: " + popViewPosition);
        return popViewPosition;
    }

}
