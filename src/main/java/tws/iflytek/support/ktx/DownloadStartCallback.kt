/*
 * A do-nothing download start callback that takes no arguments and returns Unit.
 */
package tws.iflytek.support.ktx

/**
 * 下载的默认空回调（无参数）
 * */
object DownloadStartCallback : () -> Unit {
    override operator fun invoke() {}
}
