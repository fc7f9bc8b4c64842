/*
 * Checks that resource numbers fixed in code still point at the resources they mean. It inflates
 * layouts by number and finds views by number, and reads resource type and entry names back from
 * the table, which throws NotFoundException for a number the table lacks. It also builds an
 * attribute set and reads it through styleable arrays at fixed positions, so reordering an array
 * moves the value and a read falls back to its default.
 */
package app.resources.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import res.StyleableAttrs;

/** The numbers the code holds name the resources it means, and styleables read by position give those positions. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    /**
     * The test application's resource table, shared by both tests.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void toastAndMarkdownNumbersNameTheirResources() {
        // ToastUtil inflates its two layouts by number and finds their views by number
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Inflated with no parent. Only the view tree matters here, not the layout params.
        View message = inflater.inflate(LayoutIds.firstLayoutId, null);
        assertTrue(message.findViewById(ViewIds.firstViewId) instanceof TextView);
        View action = inflater.inflate(LayoutIds.secondLayoutId, null);
        // The second layout must contain this view, whatever its type.
        assertNotNull(action.findViewById(ViewIds.secondViewId));
        assertTrue(action.findViewById(ViewIds.thirdViewId) instanceof ImageView);
        assertTrue(action.findViewById(ViewIds.fourthViewId) instanceof TextView);
        // The first view number is found in both layouts, as a TextView each time.
        assertTrue(action.findViewById(ViewIds.firstViewId) instanceof TextView);
        // the window animation it sets by number
        assertEquals("style/ToastAnimation", resources.getResourceTypeName(StringIds.firstStringId) + "/"
                + resources.getResourceEntryName(StringIds.firstStringId));
        // com.gallaren.afm.R is a source file: its numbers must be the table's
        assertEquals(0xFFFFFFFF, resources.getColor(com.gallaren.afm.R.color.white, null));
        // getResourceEntryName throws for an unknown number, so a stale id fails the test instead
        // of passing by accident.
        assertEquals("mk_textView", resources.getResourceEntryName(com.gallaren.afm.R.id.mk_textView));
        assertEquals("jlmv_latex", resources.getResourceEntryName(com.gallaren.afm.R.attr.jlmv_latex));
        assertEquals("copied", resources.getResourceEntryName(com.gallaren.afm.R.string.copied));
    }

    @Test
    public void viewsReadingAttributesByPositionGetThem() {
        // Values are given in px, so the dimension reads come back exact whatever the screen
        // density.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(tws.iflytek.headset.R.attr.tsb_trackHeight, "7px")
                .addAttribute(tws.iflytek.headset.R.attr.el_hasIcon, "true")
                .addAttribute(tws.iflytek.headset.R.attr.viewTextSize, "9px")
                .build();
        // Position 44 in this styleable array must still be trackHeight. If it is not, the read
        // returns the default 0 instead of 7.
        TypedArray seekBar = resources.obtainAttributes(attrs, tws.iflytek.R.styleable.TimerSeekBar);
        assertEquals(7, seekBar.getDimensionPixelSize(44, 0));          // TimerSeekBar's trackHeight
        TypedArray layout = resources.obtainAttributes(attrs, tws.iflytek.R.styleable.ExpandableLayout);
        // Reading with a default of false means true can only come from the attribute set at index
        // 11.
        assertEquals(true, layout.getBoolean(11, false));               // ExpandableLayout's hasIcon
        // MessageBubbleView and SqueezeTextView share StyleableAttrs.textSize
        assertEquals(9, resources.obtainAttributes(attrs, StyleableAttrs.MessageBubbleView)
                .getDimensionPixelSize(StyleableAttrs.textSize, 0));
        // The same StyleableAttrs.textSize index must hold for this second array as well as for
        // MessageBubbleView's.
        assertEquals(9, resources.obtainAttributes(attrs, StyleableAttrs.attributes)
                .getDimensionPixelSize(StyleableAttrs.textSize, 0));
    }
}
