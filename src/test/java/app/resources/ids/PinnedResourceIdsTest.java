package app.resources.ids;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import res.StyleableAttrs;

/** The numbers the code holds name the resources it means, and styleables read by position give those positions. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void toastAndMarkdownNumbersNameTheirResources() {
        // ToastUtil: views it looks up by number, the window animation it sets by number
        assertEquals("toast_message_text", resources.getResourceEntryName(ViewIds.firstViewId));
        assertEquals("toast_action_area", resources.getResourceEntryName(ViewIds.secondViewId));
        assertEquals("toast_action_icon", resources.getResourceEntryName(ViewIds.thirdViewId));
        assertEquals("toast_action_title", resources.getResourceEntryName(ViewIds.fourthViewId));
        assertEquals("style/ToastAnimation", resources.getResourceTypeName(StringIds.firstStringId) + "/"
                + resources.getResourceEntryName(StringIds.firstStringId));
        // com.gallaren.afm.R is a source file: its numbers must be the table's
        assertEquals(0xFFFFFFFF, resources.getColor(com.gallaren.afm.R.color.white, null));
        assertEquals("mk_textView", resources.getResourceEntryName(com.gallaren.afm.R.id.mk_textView));
        assertEquals("jlmv_latex", resources.getResourceEntryName(com.gallaren.afm.R.attr.jlmv_latex));
        assertEquals("copied", resources.getResourceEntryName(com.gallaren.afm.R.string.copied));
    }

    @Test
    public void viewsReadingAttributesByPositionGetThem() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(tws.iflytek.headset.R.attr.tsb_trackHeight, "7px")
                .addAttribute(tws.iflytek.headset.R.attr.el_hasIcon, "true")
                .addAttribute(tws.iflytek.headset.R.attr.viewTextSize, "9px")
                .build();
        TypedArray seekBar = resources.obtainAttributes(attrs, tws.iflytek.R.styleable.TimerSeekBar);
        assertEquals(7, seekBar.getDimensionPixelSize(44, 0));          // TimerSeekBar's trackHeight
        TypedArray layout = resources.obtainAttributes(attrs, tws.iflytek.R.styleable.ExpandableLayout);
        assertEquals(true, layout.getBoolean(11, false));               // ExpandableLayout's hasIcon
        // MessageBubbleView and SqueezeTextView share StyleableAttrs.textSize
        assertEquals(9, resources.obtainAttributes(attrs, StyleableAttrs.MessageBubbleView)
                .getDimensionPixelSize(StyleableAttrs.textSize, 0));
        assertEquals(9, resources.obtainAttributes(attrs, StyleableAttrs.attributes)
                .getDimensionPixelSize(StyleableAttrs.textSize, 0));
    }
}
