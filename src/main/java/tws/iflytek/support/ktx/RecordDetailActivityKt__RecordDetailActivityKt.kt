/*
 * Wires the record detail screen to its view models through extension functions on
 * RecordDetailActivity. Each collect function reads one view-model flow, pauses it below a
 * lifecycle state with flowWithLifecycle and launches it in lifecycleScope. Each emitted value
 * becomes a play-bar update or a progress dialog through showShareDialog, and an upstream
 * exception ends that collector without being rethrown. initRecordListener routes the play bar's
 * taps, swipes, buttons and drags to the record presenter or view model. updateMarks merges
 * record-level and sentence-level marks into the ranges drawn on the progress bar.
 */
@file:JvmName("RecordDetailActivityKt__RecordDetailActivityKt")

package tws.iflytek.support.ktx

import adapter.ProgressInfo
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.call.HeadsetCallManager
import com.garritia.base.Outcome
import export.ExportType
import export.PlayStatus
import export.SyncRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.AppLogger
import logging.Logger
import settings.SettingsCache
import tws.iflytek.base.call.CallStateManager
import tws.iflytek.headset.R
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.headset.recoder.HeadSetSpeechController
import tws.iflytek.headset.veldebex.MarkEntity
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.headset.utils.FileSizeFormatter
import tws.iflytek.headset.utils.TransitionUtil
import tws.iflytek.ui.dialog.DialogHelper
import tws.iflytek.ui.view.MarkInfo
import tws.iflytek.ui.view.ProgressView
import tws.iflytek.ui.viewmodel.AppViewModel
import tws.iflytek.support.ktx.BitFieldKt.isSelected
import tws.iflytek.support.ktx.BitFieldKt.setEnabledFlag
import tws.iflytek.support.ktx.RecordViewModelKt.bindOfflineModel
import tws.iflytek.support.ktx.RecordViewModelKt.initRecordViewModel
import tws.iflytek.support.ktx.ToastKt.showShortToast

/**
 * Logs at debug level through AppLogger under a fixed tag, whatever the function name suggests;
 * only an empty message is skipped, since the tag is a non-empty literal.
 */
private fun logDetailError(message: String, throwable: Throwable? = null) {
    if ("RecordDetailActivity".isNotEmpty() && message.isNotEmpty()) {
        AppLogger.logDebugThrowable("RecordDetailActivity", message, throwable)
    }
}

/**
 * Same check as logDetailError, but logs at warn level and is used for error codes.
 */
private fun logWarning(message: String, throwable: Throwable? = null) {
    if ("RecordDetailActivity".isNotEmpty() && message.isNotEmpty()) {
        AppLogger.logWarnThrowable("RecordDetailActivity", message, throwable)
    }
}

/**
 * Only Outcome.Success values reach the play bar and the callback; other outcomes are just logged.
 * The controller is updated before the action runs, so the callback sees the play bar already in
 * the new state.
 */
internal fun RecordDetailActivity.collectPlayStatus(action: (PlayStatus) -> Unit) {
    getRecordViewModel().getPlayStatusFlow()
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .catch { }
        .onEach {
            logDetailError("播放状态: $it")
            when (it) {
                is Outcome.Success -> {
                    val playStatus = it.data
                    getPlayLayoutController().updatePlayStatus(playStatus) // 更新基本的播放状态
                    action(playStatus)
                }
                else -> {
                }
            }
        }.launchIn(lifecycleScope)
}

/**
 * State codes, as the branch comments show: 1 means downloading, 2 means failed and 3 means done;
 * any other value is only logged.
 */
internal fun RecordDetailActivity.collectDownloadState() {
    getRecordViewModel().getDownloadStateFlow()
        .flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED)
        .catch { }
        .onEach {
            logDetailError("下载状态变化: $it")
            when (it) {
                1 -> {
                    getPlayLayoutController().setPlayState(2) // 下载中
                    getPlayLayoutController().setText(this.getString(R.string.common_toast_loading))
                }
                2 // 下载失败
                -> {
                    showShareDialog(ProgressInfo.create(5, 0, getString(R.string.data_sync_failed), 2000))
                    getPlayLayoutController().setImage(R.drawable.ic_record_download)
                    // With no record card the size falls back to 0, so the button still shows a
                    // download label with a formatted zero and the "M" suffix.
                    val fileSize = getRecordCardEntity()?.cloudFileSize ?: 0L
                    getPlayLayoutController().setText(getString(R.string.download_audio) + " ${FileSizeFormatter.format(fileSize, 3)}M")
                }
                3 -> {
                    getPlayLayoutController().setPlayState(3)
                    logDetailError("下载完成")
                    // The success branch updates both the play bar (state 3) and the presenter's
                    // downloaded flag.
                    getRecordPresenter().setAudioDownloaded(true)
                }
            }
        }
        .launchIn(lifecycleScope)
}

internal fun RecordDetailActivity.getRecordCardEntity(): RecordCardEntity? {
    return getRecordViewModel().getRecordCard()
}

/**
 * Runs while at least CREATED, unlike the STARTED collectors, so offline progress is still
 * received while the screen is stopped.
 */
internal fun RecordDetailActivity.collectOffline() {
    getRecordViewModel().getActionFlow().flowWithLifecycle(this.lifecycle, Lifecycle.State.CREATED)
        .catch { }
        .onEach {
            // Only actions of type 2 drive the dialog; task types 1 and 2 show ongoing progress
            // with duration 0, while 3 (success) and 4 (failure) use 500.
            if (it.getType() != 2) return@onEach
            when (it.getTaskType()) {
                1,
                2 -> {
                    // Progress is scaled to a percent and truncated by toInt; for example, 0.457
                    // gives 45.
                    showShareDialog(
                        ProgressInfo.create(
                            3,
                            (it.getProgress() * 100).toInt(),
                            getString(R.string.t_translating),
                            0
                        )
                    )
                }
                3 -> {
                    showShareDialog(
                        ProgressInfo.create(
                            7,
                            (it.getProgress() * 100).toInt(),
                            getString(R.string.t_translate_success),
                            500
                        )
                    )
                }
                4 -> {
                    showShareDialog(
                        ProgressInfo.create(
                            5,
                            (it.getProgress() * 100).toInt(),
                            getString(R.string.t_translate_fail),
                            500
                        )
                    )
                }
                else -> {}
            }
        }
        .launchIn(lifecycleScope)
    // Runs once per call after the collector is launched; calling collectOffline twice would add a
    // second collector.
    bindOfflineModel(getRecordViewModel(), getOfflineViewModel())
}

internal fun RecordDetailActivity.collectExport() {
    getExportViewModel().exportFlow
        .flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED)
        .catch { }
        .onEach {
            logDetailError("详情页-导出: $it")
            // Mind-map-linked states never show a dialog here. A chosen export type (not one of
            // the progress states listed below) is handed on to exportRecord.
            if (!it.isMindMapLinked) {
                // Each emission starts its own child coroutine; the else branch returns from that
                // coroutine, so a chosen export type goes to exportRecord and no dialog is shown.
                lifecycleScope.launch {
                    val info: ProgressInfo = when (it) {
                        ExportType.LINKED -> ProgressInfo.create(3, 100,
                            getString(R.string.t_export_type_start_desc),
                            5000
                        )

                        // Link failure reports progress 0, while a failed export (FAIL) reports
                        // 100; both use the same failure style code 5 and differ only in text and
                        // duration.
                        ExportType.LINK_FAIL -> ProgressInfo.create(5, 0,
                            getString(R.string.t_export_create_fail),
                            2000
                        )

                        ExportType.SUCCESS -> ProgressInfo.create(7, 100,
                            getString(R.string.completed),
                            300
                        )

                        ExportType.FAIL -> ProgressInfo.create(5, 100,
                            getString(R.string.t_export_fail_desc),
                            300
                        )

                        else -> {
                            exportRecord(this@collectExport, it)
                            return@launch
                        }
                    }
                    // 显示进度提示
                    showShareDialog(info)
                }
            }
        }
        .launchIn(this.lifecycleScope)
}

/**
 * The emitted page type is only logged: every emission dismisses what is showing and then opens a
 * new cancelable export dialog.
 */
internal fun RecordDetailActivity.collectExportEvent() {
    getRecordViewModel().getPageTypeFlow()
        .flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED)
        .catch { }
        .onEach {
            logDetailError("详情页-导出: 当前页面:$it")
            onDismiss()
            val dialog = DialogHelper.createExportDialog(this, this, true, cancelable = true)
            dialog.showDialog()
        }
        .launchIn(lifecycleScope)
}

/**
 * Sorting by start, then end, lets one pass merge everything: a range joins the current one when
 * it starts at or before the current end, so touching ranges merge too. Example: (0,5),(3,8) with
 * (10,12),(8,9) sorts to (0,5),(3,8),(8,9),(10,12). Then (0,5)+(3,8) gives (0,8), adding (8,9)
 * gives (0,9), and (10,12) starts a new range, so the result is [(0,9),(10,12)]. Empty input on
 * both sides gives an empty list.
 */
private fun mergeRanges(intervals1: List<MarkInfo>, intervals2: List<MarkInfo>): List<MarkInfo> {
    val combined = intervals1 + intervals2
    if (combined.isEmpty()) return emptyList()
    val sorted = combined.sortedWith(compareBy<MarkInfo> { it.start }.thenBy { it.end })
    val result = mutableListOf<MarkInfo>()
    var current = sorted[0]
    for (i in 1 until sorted.size) {
        val next = sorted[i]
        if (next.start <= current.end) {
            // 重叠或相邻，合并，结束时间取最大
            current = current.copy(current.start, maxOf(current.end, next.end))
        } else {
            result.add(current)
            current = next
        }
    }
    result.add(current)
    return result
}

internal fun RecordDetailActivity.updateMarks() {
    // Works on Dispatchers.Default; the finally block logs the elapsed time even when the early
    // return fires because there is no record card.
    lifecycleScope.launch(Dispatchers.Default) {
        // 设置标记信息
        val st = System.currentTimeMillis()
        try {
            val entity1 = getRecordViewModel().getRecordCard() ?: return@launch
            val sentences = entity1.getSentenceList() ?: emptyList()
            // Null record-level marks become an empty list only at the merge below.
            val records: List<MarkInfo>? = entity1.getMarkEntityList()?.toMarkRanges()
            val sentenceList: MutableList<MarkInfo> = mutableListOf<MarkInfo>()
            for (sentence in sentences) {
                // A sentence whose mark list is null is skipped outright, even if the card would
                // report it as marked.
                val marks = sentence.getSentenceMarkEntityList() ?: continue
                // A sentence counts when it has at least one sentence mark or the card flags it,
                // and it contributes its audio start and end offsets as one range.
                if (!marks.isEmpty() || entity1.isMark(sentence)) {
                    sentenceList.add(
                        MarkInfo(
                            sentence.getAudioStartOffset(),
                            sentence.getAudioEndOffset()
                        )
                    )
                }
            }
            logDetailError("记录标记: $records")
            logDetailError("句子标记: $sentenceList")
            val ranges: List<MarkInfo> = mergeRanges(records ?: emptyList(), sentenceList)
            logDetailError("合并标记信息: $ranges")
            getPlayLayoutController().setMarks(ranges)
        } finally {
            val et = System.currentTimeMillis()
            Logger.info(
                "RecordDetailActivity",
                "更新标记信息 " + "耗时: " + (et - st) + " ms"
            )
        }
    }
}

internal fun RecordDetailActivity.showSpeedDialog() {
    // The dialog gets the current speed and calls setPlaySpeed with the user's choice.
    val playSpeedDialog = DialogHelper.createPlaySpeedDialog(this, getPlaySpeed(), ::setPlaySpeed)
    playSpeedDialog.showDialog()
}

internal fun RecordDetailActivity.showAiPlayDialog() {
    // The flag is cleared through setEnabledFlag before the tip is built, and nothing happens
    // unless isSelected reports it set.
    if (isSelected(SettingsCache.getInstance())) {
        setEnabledFlag(SettingsCache.getInstance(), false)
        val t = DialogHelper.createTipsDialog(
            context = this,
            title = getString(R.string.details_aiplay_title),
            message = getString(R.string.details_aiplay_desc),
            btnText = getString(R.string.common_btn_know)
        )
        t.showDialog()
    }
}

/**
 * Reports downloading whenever the view model has any offline task.
 */
internal fun RecordDetailActivity.isRecordDownloading(): Boolean {
    return getRecordViewModel().hasOfflineTask()
}

internal fun RecordDetailActivity.handlePlayClick() {
    // Checks run in order: an active or idle-less call, or an open headset call dialog, shows a
    // toast. An active caption recording returns silently. Only after both does playback or the
    // download start.
    if (!CallStateManager.getInstance().isIdle() || HeadsetCallManager.getInstance().isDialogActive()) {
        showShortToast(AndroidUtil.getString(R.string.recording_toast_in_call))
        logDetailError("通话中不处理")
        return
    }
    if(HeadSetSpeechController.getInstance().hasCaptionRecord()) {
        logDetailError("录音中不处理")
        return
    }
    // Local audio starts playback; otherwise initRecordViewModel is called, which the log message
    // describes as downloading the audio.
    if (getRecordViewModel().getRecordCard()?.isAudioLoacl() == true)
    {
        getRecordPresenter().startPlay()
    } else {
        logDetailError("音频不存在, 下载音频")
        initRecordViewModel(getRecordViewModel())
    }
}

internal fun RecordDetailActivity.initRecordListener() {
    // A plain tap only acts while playing, toggling the bar after the transition is registered.
    getPlayLayoutController().setOnClickListener {
        if (getPlayLayoutController().isPlaying()) {
            val root = window.decorView as ViewGroup
            TransitionUtil.applyTransition(root) // 先添加动画
            getPlayLayoutController().toggle() // 后触发状态变化
        }
    }
    getPlayLayoutController().setOnSwipeListener {
        val g = getPlayLayoutController().isPlaying()
        // A swipe with true expands only when not playing and audio is local; a swipe with false
        // collapses only while playing. Any other combination, including true with no local audio,
        // does nothing.
        if (it && !g) {
            if (getRecordViewModel().getRecordCard()?.isAudioLoacl() == true) {
                val root = window.decorView as ViewGroup
                TransitionUtil.applyTransition(root) // 先添加动画
                getPlayLayoutController().toggle() // 后触发状态变化
                return@setOnSwipeListener
            }
        }
        if (!it && g) {
            val root = window.decorView as ViewGroup
            TransitionUtil.applyTransition(root) // 先添加动画
            getPlayLayoutController().toggle() // 后触发状态变化
        }
    }
    getPlayLayoutController().setOnRecordPlayClickListener { buttonType ->
        when (buttonType) {
            0 -> {
                // The flag is flipped first so that both the play-bar indicator and the tip use
                // the new value; the tip appears only when AI play was just turned on.
                setAiPlayOpen(!isAiPlayOpen())
                getPlayLayoutController().setAiPlaying(isAiPlayOpen())
                if (isAiPlayOpen())
                    showAiPlayDialog()
            }
            // 快退15s
            1 -> {
                getRecordPresenter().seekBy(-15000)
            }
            2 -> {
                handlePlayClick()
            }
            // 快进15s
            3 -> {
                getRecordPresenter().seekBy(15000) // 快进
            }
            // Button types run from 0 to 4; any other value is ignored.
            4 -> {
                showSpeedDialog()
            }
        }
    }
    getPlayLayoutController().setOnViewClickListener {
        // View 0 plays local audio or triggers the download path. View 2 toggles the bar when
        // audio is local, otherwise it takes the same download path. Other view ids are ignored.
        if (it == 0) {
            if (getRecordViewModel().getRecordCard()?.isAudioLoacl() == true) {
                getRecordPresenter().startPlay()
                return@setOnViewClickListener
            }
            initRecordViewModel(getRecordViewModel())
            return@setOnViewClickListener
        }
       if (it == 2) {
           if (getRecordViewModel().getRecordCard()?.isAudioLoacl() == true) {
               val root = window.decorView as ViewGroup
               TransitionUtil.applyTransition(root) // 先添加动画
               getPlayLayoutController().toggle() // 后触发状态变化
               return@setOnViewClickListener
           }
           initRecordViewModel(getRecordViewModel())
            return@setOnViewClickListener
        }
    }

// 拖动
    getPlayLayoutController().setProgressChangeListener(object : ProgressView.ProgressListener{
        // Holds the last value from onProgressChanged. The seek happens in onTrackingStart with
        // whatever value was stored at that moment; changes during the drag are only stored, and
        // onTrackingStop does nothing.
        var progress: Int = 0
        override fun onTrackingStart() {
            getRecordPresenter().seekTo(progress)
        }

        override fun onProgressChanged(progress: Int) {
            this.progress = progress
        }

        override fun onTrackingStop() {
        }

        override fun onMarkSelected(playTime: Long) {
            // Mark times arrive as Long and are narrowed to Int for the presenter.
            getRecordPresenter().seekTo(playTime.toInt())
        }
    })
}

internal suspend fun RecordDetailActivity.processErrorCode(
    resultCode: String,
    success: Boolean = false,
    getResultMessage: String? = null,
    throwable: Throwable? = null,
) {
    logWarning("处理错误码: code=$resultCode, msg=$getResultMessage", throwable)
    // Code "010312" shows the server message, asks the shared AppViewModel to resync the list and
    // schedules a refresh, returning before any dialog. Every other code falls through to the
    // generic export-failure dialog.
    when (resultCode) {
        "010312" -> {
            showShortToast(getResultMessage)
            AppViewModel.obtainViewModel().syncList(SyncRequest("数据加载失败, 需要刷新列表"))
            scheduleRefresh()
            return
        }
    }
    // The dialog is built and shown on the main dispatcher because this suspend function can be
    // called from any context.
    withContext(Dispatchers.Main) {
        val dialog = DialogHelper.createTipsDialog(
            context = this@processErrorCode,
            title = getString(R.string.t_export_fail_title),
            message = getString(R.string.t_export_fail_desc),
            btnText = getString(R.string.common_btn_know)
        )
        dialog.showDialog()
    }
}

/**
 * Maps each mark entity's start and end time to a MarkInfo, keeping input order; mergeRanges sorts
 * them later.
 */
private fun List<MarkEntity>.toMarkRanges(): List<MarkInfo> = map {
    MarkInfo(it.getStart_time(), it.getEnd_time())
}.toList()
