/*
 * Pairs a sync reason with a type defaulting to 0, which Java callers may also omit.
 */
package export

data class SyncRequest @JvmOverloads constructor(
    val reason: String,
    val type: Int = 0
)
