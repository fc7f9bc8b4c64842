/*
 * Logs a failed record upload's message and exception at info level.
 */
package tws.iflytek.support.ktx

internal object RecordSyncFailureLogger : (String, String, Throwable?) -> Unit {
    override fun invoke(tag: String, msg: String, e: Throwable?) {
        logInfo("记录同步失败, msg=$msg", e)
    }
}
