/*
 * Callback that stops a download and the coroutine work driving it together.
 */
package tws.iflytek.support.ktx

import com.garritia.simple_player.offline.DownloadHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class DownloadCancelAction(
    private val urlString: Ref.ObjectRef<String>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The reference is read when invoked, so a URL assigned after construction is the one
        // removed.
        DownloadHelper.removeDownload(urlString.element)
        scope.cancel()
    }
}
