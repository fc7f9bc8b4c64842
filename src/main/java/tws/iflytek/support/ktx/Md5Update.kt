/*
 * Feeds the first read bytes of a buffer into the held MessageDigest.
 */
package tws.iflytek.support.ktx

import java.security.MessageDigest

internal class Md5Update(
    private val md: MessageDigest,
) : (ByteArray, Int) -> Unit {
    override fun invoke(buffer: ByteArray, read: Int) {
        md.update(buffer, 0, read)
    }
}
