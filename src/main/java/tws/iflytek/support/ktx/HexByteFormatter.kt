/*
 * Formats a byte as two lowercase hex digits; -1 becomes ff.
 */
package tws.iflytek.support.ktx

internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return "%02x".format(byte)
    }
}
