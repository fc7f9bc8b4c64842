package tws.iflytek.ui.view

import androidx.annotation.IntDef

object ViewType {
    /** DialogContainer's indicatorType: 0 hides the top indicator, 1 shows it. */
    @IntDef(0, 1)
    @Retention(AnnotationRetention.SOURCE)
    annotation class IndicatorType
}
