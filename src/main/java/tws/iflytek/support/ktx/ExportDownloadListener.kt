/*
 * Two download listeners move an export progress dialog forward from download callbacks, and each
 * treats onResumed as the end of the download. ExportDownloadListener acts only on callbacks for
 * its own sourceUrl. It adds its progress to a base value, and when the download finishes it
 * launches AwaitExportAndNotify and unregisters itself by downloadId. ExportItemListener acts on
 * every callback it gets. It fills half or all of the bar depending on the shared zip flag, and
 * when the download finishes it copies the file on IO, then shares it or zips it. The zip flag is
 * a Ref.BooleanRef held by the caller, so clearing it here is visible outside.
 */
package tws.iflytek.support.ktx

import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.media3.datasource.cache.Cache
import com.garritia.simple_player.offline.DownloadHelper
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

class ExportDownloadListener(
        private val sourceUrl: String,
        private val downloadId: String,
        private val dialog: VisionDialog<DialogExportWaitingBinding>,
        private val baseProgress: Int,
        private val activity: RecordDetailActivity,
        private val needZip: Ref.BooleanRef,
        private val filePath: String,
        private val fileName: String,
        private val targetPath: String,
        private val waitingDialog: VisionDialog<DialogExportWaitingBinding>,
        private val errorDialog: VisionDialog<DialogExportWaitingBinding>,
        private val hostActivity: RecordDetailActivity,
        private val sourceName: String,
) : DownloadListenerAdapter() {

    override fun onError(url: String, e: Exception?) {
        super.onError(url, e)
        if (sourceUrl == url) {
            errorDialog.dismiss()
            // Only a Cache.CacheException as the direct cause picks the storage-full text. A null
            // e or any other cause falls through to the generic failure tip.
            if (e?.cause is Cache.CacheException) {
                DialogHelper.createTipsDialog(
                        hostActivity, hostActivity.getString(R.string.t_export_storage_full_title),
                        hostActivity.getString(R.string.t_export_storage_full_desc), hostActivity.getString(R.string.common_btn_know)
                ).showDialog()
            } else {
                DialogHelper.createTipsDialog(
                        hostActivity, hostActivity.getString(R.string.t_export_fail_title),
                        hostActivity.getString(R.string.t_export_fail_desc), hostActivity.getString(R.string.common_btn_know)
                ).showDialog()

            }
            reportWarning("导出失败: $sourceName", e)
            // Removal happens only inside the URL check, so errors from other downloads leave this
            // listener registered.
            DownloadHelper.removeDownloadListener(downloadId)
        }
    }

    override fun onProgressUpdated(url: String, fraction: Float) {
        super.onProgressUpdated(url, fraction)
        if (sourceUrl == url) {
            // fraction is added as a percent on top of the bar value captured before the download.
            // For example, fraction = 0.42 with baseProgress 30 gives 72.
            val progress = ((fraction * 100).toInt()) + baseProgress
            dialog.findView<ProgressBar>(R.id.progress_bar)?.progress = progress
        }
    }

    override fun onResumed(url: String) {
        super.onResumed(url)
        if (sourceUrl == url) {
            // The await runs in the activity's lifecycleScope, so it stops if the activity is
            // destroyed. The listener is removed right after the launch, without waiting for the
            // await to finish.
            activity.lifecycleScope.launch {
                AwaitExportAndNotify(needZip, filePath, fileName, targetPath, waitingDialog, activity)
            }
            DownloadHelper.removeDownloadListener(downloadId)
        }
    }
}

/**
 * Drives the export dialog during the record's audio download (RecordDownloadHelper reports the
 * finished download as onResumed). With zip, the download fills only the first half
 * of the bar.
 */
internal class ExportItemListener(
    val vd: VisionDialog<DialogExportWaitingBinding>,
    val zip: Ref.BooleanRef, val activity: RecordDetailActivity, val target: String, val caf: String, val name: String,
    val downloadPath: String?, private val donePath: String,
) : DownloadListenerAdapter() {

    /**
     * There is no URL check here, so every error sent to this listener counts. With zip set, only
     * a debug log is written and the dialog stays open. The warning is reported in both cases.
     */
    override fun onError(url: String, e: Exception?) {
        if (!zip.element) {
            vd.dismiss()
            DialogHelper.createTipsDialog(
                activity,
                activity.getString(R.string.t_export_fail_title),
                activity.getString(R.string.t_export_fail_desc),
                activity.getString(R.string.common_btn_know)
            ).showDialog()
        } else {
            logDebugIfNotRelease("音频导出失败-下载失败")
        }
        reportWarning("导出失败: $donePath", e)
    }

    override fun onProgressUpdated(url: String, progress: Float) {
        val progressBar = vd.findView<ProgressBar>(R.id.progress_bar)
        // For example, a progress of 0.6 gives 30 when zip is set and 60 when it is not.
        progressBar?.progress = (progress * (if (zip.element) 50 else 100)).toInt()
    }

    override fun onResumed(url: String) {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // downloadPath must be non-null by the time completion is reported, because it is
                // dereferenced with !! inside the coroutine.
                downloadPath!!.copyTo(caf)
                logDebug("导出文件成功")
                if (!zip.element) {
                    // The file is shared only if the coroutine was not cancelled during the save.
                    if (currentCoroutineContext().isActive) {
                        // Share type 1 is the same value that finishExportWaiting passes.
                        target.shareTo(1)
                    }
                    vd.dismiss()
                } else {
                    // A failed write is shown, and the flag cleared, as in finishExportWaiting.
                    caf.writeToZip(name, target).onFailure {
                        // This block runs on Dispatchers.IO, so the dialog work switches to Main.
                        // The flag is cleared only after that switch returns.
                        withContext(Dispatchers.Main) {
                            vd.dismiss()
                            DialogHelper.createTipsDialog(
                                activity,
                                activity.getString(R.string.t_export_storage_full_title),
                                activity.getString(R.string.t_export_storage_full_desc),
                                activity.getString(R.string.common_btn_know),
                            ).showDialog()
                        }
                        zip.element = false
                    }
                }
            }
        }
    }
}
