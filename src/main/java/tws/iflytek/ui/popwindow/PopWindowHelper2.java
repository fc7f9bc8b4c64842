/*
 * Static Java entry point that forwards every argument unchanged to
 * PopWindowHelperKt.getSelectorSpeakerVoice and returns the PopupWindow it builds.
 */
package tws.iflytek.ui.popwindow;

import android.content.Context;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PopWindowHelper2 {

    public static final PopupWindow createPopWindow(Context context, boolean checkable, boolean searchable, Function2<? super Integer, ? super Integer, Unit> onSelected, Function0<Unit> onDismiss) {
        return PopWindowHelperKt.getSelectorSpeakerVoice(context, checkable, searchable, onSelected, onDismiss);
    }
}
