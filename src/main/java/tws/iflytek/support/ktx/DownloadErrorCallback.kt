/*
 * A do-nothing download error callback that ignores the Throwable, which may be null.
 */
package tws.iflytek.support.ktx

/**
 * 下载错误的默认空回调
 * */
object DownloadErrorCallback : (Throwable?) -> Unit {
    override operator fun invoke(value: Throwable?) {}
}
