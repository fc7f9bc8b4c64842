/*
 * Progress callback that discards every update it receives.
 */
package tws.iflytek.support.ktx

internal object ExportNoProgress : (Int, Int, Int, Int) -> Unit {
    override fun invoke(done: Int, fail: Int, left: Int, total: Int) {
    }
}
