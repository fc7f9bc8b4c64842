package tws.iflytek.support.ktx

import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.media3.datasource.cache.Cache
import com.garritia.simple_player.offline.DownloadHelper
import com.garritia.simple_player.offline.DownloadListenerAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.ui.dialog.DialogHelper
import tws.iflytek.ui.dialog.VisionDialog

/**
 * Each callback ignores events whose url differs from sourceUrl.
 */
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
            // Only a cause of Cache.CacheException is shown as storage full. A null e or any other
            // cause gets the generic failure dialog.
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
            // The listener is removed after an error and after onResumed, so later events for this
            // downloadId are not handled here.
            DownloadHelper.removeDownloadListener(downloadId)
        }
    }

    override fun onProgressUpdated(url: String, f: Float) {
        super.onProgressUpdated(url, f)
        if (sourceUrl == url) {
            // f is added as a percent on top of the bar value captured before the download. For
            // example, f = 0.42 with baseProgress 30 gives 72.
            val progress = ((f * 100).toInt()) + baseProgress
            dialog.findView<ProgressBar>(R.id.progress_bar)?.progress = progress
        }
    }

    override fun onResumed(url: String) {
        super.onResumed(url)
        if (sourceUrl == url) {
            // This runs in the activity's lifecycleScope, so the wait is cancelled along with the
            // activity.
            activity.lifecycleScope.launch {
                AwaitExportAndNotify(needZip, filePath, fileName, targetPath, waitingDialog, activity)
            }
            DownloadHelper.removeDownloadListener(downloadId)
        }
    }
}
