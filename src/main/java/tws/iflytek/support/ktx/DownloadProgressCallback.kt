/*
 * A do-nothing download progress callback that discards each reported Float value.
 */
package tws.iflytek.support.ktx

/**
 * 下载进度的默认空回调
 * */
object DownloadProgressCallback : (Float) -> Unit {
    override operator fun invoke(value: Float) {}
}
