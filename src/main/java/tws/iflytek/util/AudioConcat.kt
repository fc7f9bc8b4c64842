/*
 * Builds one FFmpeg command from ordered groups of audio files: groups of two or more files are
 * mixed with amix, then all segments are joined in group order by concat into a 32 kbps mp3. With
 * a listener the command runs asynchronously. A process-wide statistics callback turns processed
 * time into percentages of the FFprobe-summed duration, and the caller blocks on a latch until the
 * command finishes.
 */
package tws.iflytek.util

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object AudioConcat {

    fun quote(path: String) = "\"$path\""

    fun interface ProgressListener {
        fun onProgress(percent: Int)
    }

    /**
     * 按外层顺序拼接音频；同一组内有多个文件时先用 amix 混音，再整体 concat。
     * @param inputs 格式：[outerIndex][innerIndex][mp3Files]
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun concatAudio(
        inputs: Array<Array<String>>,
        out: String,
        listener: ProgressListener?,
    ): Int {
        if (inputs.isEmpty()) return 1
        val inputArgs = StringBuilder()
        val mixFilters = StringBuilder()
        val finalSegments = StringBuilder()
        // segmentIndex is FFmpeg's input index counted across all groups; totalSegments counts
        // non-empty groups, and each of those groups is one concat input.
        var segmentIndex = 0
        var totalSegments = 0

        for (outerIdx in inputs.indices) {
            val group = inputs[outerIdx]
            if (group.isEmpty()) continue

            totalSegments++
            for (f in group) {
                inputArgs.append(" -i ").append(quote(f))
            }

            if (group.size > 1) {
                val label = "mix$outerIdx"
                repeat(group.size) {
                    mixFilters.append("[$segmentIndex:a]")
                    segmentIndex++
                }
                mixFilters.append("amix=inputs=${group.size}:duration=longest[$label];")
                finalSegments.append("[$label]")
            } else {
                finalSegments.append("[$segmentIndex:a]")
                segmentIndex++
            }
        }
        if (totalSegments == 0) return 1

        // Example: [[a],[b,c],[]] gives inputs a, b, c and the graph
        // [1:a][2:a]amix=inputs=2:duration=longest[mix1];[0:a][mix1]concat=n=2:v=0:a=1[out].
        val filterComplex = "${mixFilters}${finalSegments}concat=n=$totalSegments:v=0:a=1[out]"
        // -b:a 32k 降低输出码率；-y 覆盖已存在的输出文件。
        val cmd = inputArgs.toString() +
                " -filter_complex \"$filterComplex\"" +
                " -map \"[out]\"" +
                " -f mp3 -b:a 32k -y " + quote(out)

        if (listener == null) {
            return FFmpeg.execute(cmd)
        }

        val totalMillis = totalDurationMillis(inputs).toFloat()
        val latch = CountDownLatch(1)
        // The completion callback writes this before countDown, so the value read after await is
        // that execution's return code.
        val returnCode = Ref.IntRef().apply { element = 1 }
        val lastProgress = AtomicInteger(-1)
        val handle = FFmpeg.executeAsync(cmd) { _, returnCodeFromExec ->
            returnCode.element = returnCodeFromExec
            listener.onProgress(100)
            latch.countDown()
        }
        val sessionId = handle
        val hadProgressCallback = AtomicBoolean(false)
        // Events from other executions are dropped by id, and the callback is cleared once this
        // execution completes.
        Config.enableStatisticsCallback { progressData ->
            if (progressData.executionId != sessionId) {
                return@enableStatisticsCallback
            }
            val current = progressData.time
            // When the total duration is unknown, no intermediate progress is sent, only the final
            // 100.
            if (totalMillis <= 0f || current <= 0f) {
                return@enableStatisticsCallback
            }
            // 按已处理时长占总时长的比例计算进度，限制在 0..99
            val percent = (current / totalMillis * 100).toInt().coerceIn(0, 99)
            // 首次回调先报告 1%
            if (!hadProgressCallback.getAndSet(true)) {
                lastProgress.set(1)
                listener.onProgress(1)
                return@enableStatisticsCallback
            }
            // getAndUpdate stores the maximum and returns the old value, so only rising
            // percentages are reported: after 40, a 38 is dropped.
            if (percent > lastProgress.getAndUpdate { prev -> percent.coerceAtLeast(prev) }) {
                listener.onProgress(percent)
            }
        }
        latch.await()
        Config.enableStatisticsCallback(null)
        return returnCode.element
    }

    /**
     * Sums the longest file of each group, matching amix duration=longest; a group whose probe
     * throws counts as 0. [[a 2s],[b 3s, c 5s]] gives 7000.
     */
    fun totalDurationMillis(a: Array<Array<String>>): Long {
        return a.sumOf { group ->
            try {
                group.maxOfOrNull { durationMillis(it) } ?: 0L
            } catch (_: Exception) {
                0L
            }
        }
    }

    /**
     * FFprobe gives the duration in seconds as text, so "12.345" becomes 12345 ms; a missing or
     * unparsable value gives 0.
     */
    private fun durationMillis(path: String): Long {
        return FFprobe.getMediaInformation(path)
            ?.duration
            ?.toDoubleOrNull()
            ?.times(1000)
            ?.toLong()
            ?: 0L
    }
}
