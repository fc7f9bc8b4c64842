/*
 * Immutable playback snapshot, with times in milliseconds, a buffered fraction and status codes.
 * Helpers derive the buffered position, format the displayed time and detect the end of playback.
 */
package export

import java.util.Locale

class PlayStatus(
    val currentPosition: Long,
    val duration: Long,
    val cached: Float,
    val status: Int,
    // 如果当前状态不是播放中，则需要这个字段来判断当前播放状态
    val lastStatus: Int
) {

    /**
     * Scales the cached fraction by the duration, e.g. cached 0.5 with duration 200000 gives
     * 100000.
     */
    val bufferedPosition: Long get() = (cached * duration).toLong()

    /**
     * Shows duration instead of position when not ended and position is 0 or less; e.g. 3725000 ms
     * formats as 01:02:05.
     */
    fun formatTime(): String {
        val time = if (isEnded()) {
            currentPosition
        } else {
            if (currentPosition > 0)
                currentPosition
            else
                duration
        }
        return String.format(
            Locale.US,
            "%02d:%02d:%02d",
            time / (60 * 60 * 1000), ((time / (60 * 1000)) % 60), ((time / 1000) % 60)
        )
    }

    fun isEnded(): Boolean {
        // && binds tighter than ||, so status 5 alone counts, and status 8 counts only when
        // lastStatus is 5.
        return status == 5 || status == 8 && lastStatus == 5
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlayStatus

        if (currentPosition != other.currentPosition) return false
        if (duration != other.duration) return false
        // Float compareTo treats NaN as equal to itself and separates 0.0 from -0.0, matching
        // Float hashCode below.
        if (cached.compareTo(other.cached) != 0) return false
        if (status != other.status) return false
        if (lastStatus != other.lastStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentPosition.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + cached.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + lastStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayStatus(current=$currentPosition, duration=$duration, cached=$cached, status=$status, " +
                "lastStatus=$lastStatus)"
    }
}
