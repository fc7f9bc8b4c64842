/*
 * Result handler that ignores the zip path and any failure reasons.
 */
package tws.iflytek.support.ktx

internal class ExportNoopResultHandler : suspend (String, List<ExportFailReason>) -> Unit {
    override suspend fun invoke(zipPath: String, failList: List<ExportFailReason>) {
    }
}
