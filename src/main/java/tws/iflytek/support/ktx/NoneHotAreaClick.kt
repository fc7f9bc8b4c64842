/*
 * Logs the type name of the clicked non-hot area. Only when the detail screen's play controller is
 * showing does it call TransitionUtil.applyTransition on the window decor view, and then
 * resetLayout.
 */
package tws.iflytek.support.ktx

import android.view.ViewGroup
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.headset.detail.view.RecordAppbarLayoutViewController
import tws.iflytek.headset.utils.TransitionUtil

/**
 * 处理点击非热区域
 */
public fun onNornalAreaClick(activity: RecordDetailActivity, type: Int) {
    printLog("点击非热区: ${RecordAppbarLayoutViewController.typeName(type)}")
    if (activity.getPlayController().isShowing) {
        val rootView = activity.getWindow().getDecorView() as ViewGroup
        TransitionUtil.applyTransition(rootView)
        activity.getPlayController().resetLayout()
    }
}
