/*
 * Loads one operation card for a single slot when the page is shown, filters it, and pushes the
 * result to a listener. show() starts a coroutine on the owner's lifecycle scope that fetches the
 * config, drops it if it is invalid or, for the record_list_top slot, if a close flag is stored
 * under its key, and hands the outcome to updateCard, which skips unchanged updates. pause()
 * cancels that load; release() runs once, also on owner destroy, and detaches the observer. Clicks
 * act only while shown and only for the card currently held.
 */
package tws.iflytek.ui.operation

import android.app.Activity
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import storage.PrefsManager
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tws.iflytek.analytics.taskmonitor.TaskMonitor
import tws.iflytek.data.config.ClientConfigManager
import tws.iflytek.data.config.OperationCardConfig
import tws.iflytek.headset.R
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.headset.utils.ToastUtil
import logging.AppLog

class OperationCardController(
    private val activity: Activity,
    private val owner: LifecycleOwner,
    private val slotId: String,
    private val listener: Listener
) : DefaultLifecycleObserver {

    interface Listener {
        fun onCardChanged(card: OperationCardConfig?)
    }

    /**
     * Set on each show() and read by the view to localize text; updateCard stores it as
     * renderedLocale so a language switch re-renders an equal card.
     */
    var locale: String = "zh-CN"
        private set

    private var currentCard: OperationCardConfig? = null
    private var renderedLocale: String? = null
    private var shown = false
    private var released = false
    private var showJob: Job? = null
    private var lastClickTime = 0L
    private val pageSessionId = UUID.randomUUID().toString()
    /**
     * Campaign/content pairs already reported under this controller's pageSessionId.
     */
    private val reportedKeys = linkedSetOf<Pair<String, String>>()

    init {
        // Registering here lets onDestroy call release without the page doing it.
        owner.lifecycle.addObserver(this)
    }

    fun show() {
        // pause() clears shown, so a later show() fetches again; after release nothing reloads.
        if (shown || released) return

        shown = true
        locale = if (AndroidUtil.isEn()) "en" else "zh-CN"
        AppLog.info(TAG, "运营卡片页面显示，slot=$slotId")

        showJob = owner.lifecycleScope.launch {
            try {
                AppLog.info(TAG, "运营卡片配置来源，slot=$slotId，source=server")
                val card = ClientConfigManager.fetchOperationCard(slotId)
                // Only record_list_top honors the close flag, which onCloseClick writes under
                // card.key.
                val closed = card != null &&
                        slotId == "record_list_top" &&
                        PrefsManager.prefs().getBoolean(card.key, false)
                val isValid = card != null && OperationCardHelper.isValid(activity, card)
                AppLog.info(
                    TAG,
                    "运营卡片配置结果，slot=$slotId，hasConfig=${card != null}，valid=$isValid，closed=$closed"
                )
                updateCard(card.takeIf { isValid && !closed })
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                AppLog.error(TAG, "运营卡片加载失败，slot=$slotId", cause)
                // Any other failure hides the card rather than keeping an old one.
                updateCard(null)
            }
        }
    }

    fun pause() {
        shown = false
        showJob?.cancel()
        AppLog.info(TAG, "运营卡片页面暂停，slot=$slotId")
    }

    fun release() {
        if (released) return
        released = true
        pause()
        owner.lifecycle.removeObserver(this)
        AppLog.info(TAG, "运营卡片退出清理，slot=$slotId")
    }

    fun onCardClick(card: OperationCardConfig) {
        // Taps after pause, or on a card that has since been replaced, do nothing.
        if (!shown || card != currentCard) return

        // Ignore repeated taps within 500 ms
        val now = SystemClock.elapsedRealtime()
        // Example: accepted tap at 10000 ms, next at 10300 ms gives 300 < 500 and is dropped; the
        // window counts from the last accepted tap only.
        if (now - lastClickTime < 500) return
        lastClickTime = now

        AppLog.info(
            TAG,
            "点击-${slotLabel()}-运营卡片，campaign=${card.campaign}，content=${card.content}"
        )
        // A failed open shows a toast and reports nothing, so that pair can still be reported
        // later.
        if (!OperationCardHelper.open(activity, card)) {
            ToastUtil.show(R.string.operation_card_open_failed)
            return
        }

        // Report each campaign/content pair only once per page session
        val key = card.campaign to card.content
        // add returns false for a repeated pair, so a second successful jump only logs.
        if (reportedKeys.add(key)) {
            TaskMonitor.reportOperationCardJump(pageSessionId, card.campaign, card.content, slotId, card.extra)
        } else {
            AppLog.info(TAG, "运营卡片成功跳转已记录，pageSessionId=$pageSessionId，slot=$slotId")
        }
    }

    fun onCloseClick(card: OperationCardConfig) {
        if (slotId != "record_list_top" || card != currentCard) return

        AppLog.info(
            TAG,
            "点击-记录列表-关闭运营卡片，campaign=${card.campaign}，content=${card.content}"
        )
        // The flag persists, so the next show() filters this card out.
        PrefsManager.prefs().putBoolean(card.key, true)
        updateCard(null)
    }

    private fun updateCard(card: OperationCardConfig?) {
        // Example: card A rendered in zh-CN, then show() under English sets locale to en; the card
        // is equal but the locales differ, so A is delivered again.
        if (currentCard == card && (card == null || renderedLocale == locale)) {
            AppLog.info(TAG, "运营卡片内容未变化，跳过刷新，slot=$slotId")
            return
        }
        currentCard = card
        renderedLocale = locale
        AppLog.info(
            TAG,
            "运营卡片展示更新，slot=$slotId，visible=${card != null}，language=$renderedLocale"
        )
        listener.onCardChanged(card)
    }

    private fun slotLabel(): String {
        // Every slot other than record_list_top gets the second label.
        return if (slotId == "record_list_top") "记录列表" else "服务与支持"
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    companion object {
        private const val TAG = "OperationCardController"
    }
}
