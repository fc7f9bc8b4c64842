package tws.iflytek.support.ktx

import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.garritia.simple_player.offline.DownloadListenerAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.ui.dialog.DialogHelper
import tws.iflytek.ui.dialog.VisionDialog

/**
 * Drives the export dialog during the download. With zip, the download fills only the first half
 * of the bar.
 */
private class ExportDownloadListener(
    val vd: VisionDialog<DialogExportWaitingBinding>,
    val zip: Ref.BooleanRef, val activity: RecordDetailActivity, val target: String, val caf: String, val name: String,
    val downloadPath: String?, private val donePath: String,
) : DownloadListenerAdapter() {

    override fun onError(url: String, e: Exception?) {
        // Without zip, the waiting dialog is replaced by a failure dialog. With zip, only a toast
        // is shown and the dialog stays open.
        if (!zip.element) {
            vd.dismiss()
            DialogHelper.createTipsDialog(
                activity,
                activity.getString(R.string.t_export_fail_title),
                activity.getString(R.string.t_export_fail_desc),
                activity.getString(R.string.common_btn_know)
            ).showDialog()
        } else {
            showLongToast("音频导出失败-下载失败")
        }
        reportWarning("导出失败: $donePath", e)
    }

    override fun onProgressUpdated(url: String, progress: Float) {
        val progressBar = vd.findView<ProgressBar>(R.id.progress_bar)
        // A progress of 0.4 gives 20 with zip and 40 without.
        progressBar?.progress = (progress * (if (zip.element) 50 else 100)).toInt()
    }

    override fun onTransferred(url: String) {
        // Runs in the activity's lifecycle scope on IO, so the file work is cancelled with the
        // activity.
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                measureTime("RecordDetailActivity", "转储文件") {
                    downloadPath!!.saveToFileAsync(caf)
                    logInfo("导出文件成功")
                }
                if (!zip.element) {
                    // The marker is written only if the coroutine was not cancelled during the
                    // save.
                    if (currentCoroutineContext().isActive) {
                        target.writeIntToFile(1)
                    }
                    vd.dismiss()
                } else {
                    copyFileAsync(caf, name, target)
                }
            }
        }
    }
}
