/*
 * Encodes a local PCM file into G.722 packets and sends them one at a time to a FreeTalkie device,
 * running queued requests strictly one after another. enqueue encodes on the caller's thread and
 * adds a PlayTask to pendingTasks; startNextLocked launches one coroutine per task, and that
 * coroutine's finally block clears the shared state and starts the next task. The device callbacks
 * in ttsListener complete ackWaiter and playEndWaiter, which sendPacketWithRetry and sendTask
 * suspend on. Every mutable field except the volatile ones is guarded by lock; stopSending drops
 * the queue and the current task, and release also makes the queue refuse new work.
 */
package tws.iflytek.free.talkie

import audio.codec.G722Codec
import com.sun.jna.NativeLong
import com.garritia.bluetooth.ctrl.impl.EmptyExtraDeviceCtrlListener
import com.garritia.bluetooth.entity.MouthDataEntity
import com.garritia.bluetooth.translator.config.BleConstant
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import log.AppLogger
import player.base.PlayCallback
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.ArrayDeque

/**
 * FreeTalkie 本地 TTS 文件发送队列。
 *
 * 逻辑：
 * 1. 读取本地 PCM 文件，按 BleConstant.PCM_LENGTH 切片，不足部分补零后编码。
 * 2. 把编码后的数据按 480 字节切成 MouthDataEntity：首包 flag=0，中间包 flag=3，尾包 flag=2。
 * 3. 逐包发送，等待设备 ACK；每包最多尝试 5 次（每次等待 2 秒），仍失败则上报发送失败。
 * 4. 发送完成后等待播报结束状态，超过 10 秒仍未确认时按播报结束回调。
 */
class FreeTalkieTtsSendQueue(private val mac: String) {

    companion object {
        private const val TAG = "FreeTalkieTtsSendQueue"
    }

    /**
     * SupervisorJob keeps a failing send coroutine from cancelling the scope, so later tasks can
     * still launch until release cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val lock = Any()

    private val pendingTasks = ArrayDeque<PlayTask>()
    private var currentTask: PlayTask? = null
    private var sendJob: Job? = null
    /**
     * ackWaiter and ackPacketIndex are written together under lock once per attempt, so a late ACK
     * for an earlier attempt of the same packet completes the newest waiter.
     */
    private var ackWaiter: CompletableDeferred<Boolean>? = null
    private var ackPacketIndex = -1
    /**
     * Volatile because onTTSPlayStatus reads it without taking lock.
     */
    @Volatile
    private var playEndWaiter: CompletableDeferred<Boolean>? = null
    private var sessionSeq = 0
    private var released = false

    @Volatile
    var listener: PlayCallback? = null

    private val ttsListener = object : EmptyExtraDeviceCtrlListener() {
        override fun onTTSDataAck(deviceMac: String, ok: Boolean, ackIndex: Int): Boolean {
            // An ACK is matched by there being a current task and waiter, and by ackIndex matching
            // the low byte of the index of the packet being waited for.
            val waiter = synchronized(lock) {
                // Worked example: packet index 256 and an ACK index of 0 both reduce to byte 0, so
                // they match.
                if (currentTask == null || ackIndex.toByte() != ackPacketIndex.toByte()) null else ackWaiter
            }
            if (waiter == null) {
                AppLogger.logWarn(TAG, "忽略无待确认任务的FreeTalkie TTS ACK index=$ackIndex")
                return false
            }
            AppLogger.logDebug(TAG, "收到FreeTalkie TTS ACK，确认当前待发送包，ackIndex=$ackIndex")
            // A false ok completes the waiter with false, which sendPacketWithRetry treats like a
            // timeout and retries.
            waiter.complete(ok)
            return true
        }

        override fun onTTSPlayStatus(deviceMac: String, state: Int, sessionId: Int, source: Int, extra: Int): Boolean {
            val task = synchronized(lock) { currentTask }
            if (task == null || task.sessionId != sessionId) {
                AppLogger.logDebug(TAG, "忽略非当前FreeTalkie播报状态 sessionId=$sessionId")
                return false
            }
            AppLogger.logDebug(TAG, "FreeTalkie播报状态 state=$state, sessionId=$sessionId")
            // state 为 1 表示开始播报，其余视为播报结束
            if (state == 1) {
                listener?.onPlayStart(sessionId, source)
            } else {
                listener?.onPlayEnd(sessionId, source)
                // playEndWaiter is only published just before the last packet is sent, so an end
                // state arriving earlier fires onPlayEnd but does not end sendTask's wait.
                playEndWaiter?.complete(true)
            }
            return true
        }
    }

    init {
        FreeTalkieManager.getInstance().addTtsListener(mac, ttsListener)
    }

    /**
     * Returns the new sessionId, or -1 when the path is empty, encoding yields nothing or the
     * queue is released.
     */
    fun enqueue(path: String?, source: Int): Int {
        if (path.isNullOrEmpty()) {
            AppLogger.logWarn(TAG, "FreeTalkie TTS 文件路径为空")
            return -1
        }
        val packets = encodeFile(path, source)
        if (packets.isNullOrEmpty()) {
            AppLogger.logWarn(TAG, "FreeTalkie TTS 编码结果为空")
            return -1
        }
        val task = PlayTask(packets.first().sessionId, source, packets)
        val accepted = synchronized(lock) {
            if (released) {
                false
            } else {
                pendingTasks.offer(task)
                true
            }
        }
        if (!accepted) {
            AppLogger.logWarn(TAG, "FreeTalkie TTS 队列已释放，忽略播放请求")
            return -1
        }
        // Reported on enqueue even when the task still waits behind a running one.
        listener?.onSendStart(task.sessionId)
        // If a send job is active this returns at once; the queued task is started later from that
        // job's finally block.
        synchronized(lock) { startNextLocked() }
        AppLogger.logDebug(TAG, "FreeTalkie TTS 入队 sessionId=${task.sessionId}, packets=${task.packets.size}")
        return task.sessionId
    }

    fun stopSending() {
        val oldJob: Job?
        synchronized(lock) {
            AppLogger.logDebug(TAG, "FreeTalkie TTS 停止发送")
            pendingTasks.clear()
            oldJob = sendJob
            sendJob = null
            currentTask = null
            ackWaiter?.cancel()
            ackWaiter = null
            playEndWaiter?.cancel()
            playEndWaiter = null
        }
        // Cancelled after leaving the lock; its finally block then sees currentTask changed and
        // leaves the state and queue alone.
        oldJob?.cancel()
        FreeTalkieManager.getInstance().stopTts(mac)
    }

    fun release() {
        // Set before stopSending so a concurrent enqueue is rejected and startNextLocked launches
        // nothing more.
        synchronized(lock) {
            released = true
        }
        stopSending()
        FreeTalkieManager.getInstance().removeTtsListener(mac)
        scope.cancel()
        AppLogger.logDebug(TAG, "FreeTalkie TTS 队列已释放")
    }

    /**
     * Must be called with lock held.
     */
    private fun startNextLocked() {
        if (released || sendJob?.isActive == true) return
        val task = pendingTasks.poll() ?: return
        currentTask = task
        sendJob = scope.launch {
            try {
                sendTask(task)
            } finally {
                synchronized(lock) {
                    // Only the job that still owns currentTask resets state, so a stopped job
                    // cannot wipe out a newer task's fields.
                    if (currentTask == task) {
                        currentTask = null
                        sendJob = null
                        ackWaiter = null
                        playEndWaiter = null
                        // sendJob was set to null just above, so the active-job guard lets the
                        // next task launch.
                        startNextLocked()
                    }
                }
            }
        }
    }

    private suspend fun sendTask(task: PlayTask) {
        AppLogger.logDebug(TAG, "FreeTalkie TTS 开始发送 sessionId=${task.sessionId}")
        // Created before the loop but published only at the last packet, so end statuses during
        // earlier packets are ignored.
        val playEndDeferred = CompletableDeferred<Boolean>()
        var failedPacket: MouthDataEntity? = null
        for ((index, packet) in task.packets.withIndex()) {
            if (!scope.isActive) return
            if (index == task.packets.lastIndex) {
                synchronized(lock) {
                    if (currentTask == task) playEndWaiter = playEndDeferred
                }
            }
            if (!sendPacketWithRetry(task, packet)) {
                failedPacket = packet
                break
            }
        }
        // A failed packet ends the task without waiting for playback.
        if (failedPacket != null) {
            AppLogger.logWarn(TAG, "FreeTalkie TTS 包发送失败 sessionId=${task.sessionId}, index=${failedPacket.index}")
            listener?.onSendTimeout(task.sessionId)
            return
        }
        listener?.onSendEnd(task.sessionId, task.source)
        // If no end status arrives within 10 s, onPlayEnd is reported here instead, but only while
        // the task is still current.
        val playEnded = withTimeoutOrNull(10_000L) { playEndDeferred.await() }
        // When playEnded is true, onTTSPlayStatus has already called onPlayEnd, so it is not
        // repeated.
        if (playEnded != true && isCurrent(task)) {
            AppLogger.logWarn(TAG, "FreeTalkie TTS 等待播报完成超时 sessionId=${task.sessionId}")
            listener?.onPlayEnd(task.sessionId, task.source)
        }
    }

    private suspend fun sendPacketWithRetry(task: PlayTask, packet: MouthDataEntity): Boolean {
        // Worst case per packet is five 2-second waits, about 10 s, before the task fails.
        repeat(5) { attempt ->
            if (!scope.isActive || !isCurrent(task)) return false
            val deferred = CompletableDeferred<Boolean>()
            synchronized(lock) {
                ackWaiter = deferred
                // Set before sendTtsData so an ACK that arrives immediately already finds its
                // waiter.
                ackPacketIndex = packet.index
            }
            AppLogger.logDebug(TAG, "发送FreeTalkie TTS包 sessionId=${task.sessionId}, index=${packet.index}, flag=${packet.flag}, attempt=${attempt + 1}")
            FreeTalkieManager.getInstance().sendTtsData(mac, packet)
            val ack = withTimeoutOrNull(2_000L) { deferred.await() }
            // Both a false ACK and a timeout fall through to the next attempt.
            if (ack == true) return true
            AppLogger.logWarn(TAG, "FreeTalkie TTS包ACK失败，准备重试 sessionId=${task.sessionId}, index=${packet.index}, attempt=${attempt + 1}")
        }
        return false
    }

    private fun isCurrent(task: PlayTask): Boolean {
        return synchronized(lock) { currentTask == task && !released }
    }

    /**
     * Returns null when the file is missing, an exception is thrown or no encoded bytes are
     * produced.
     */
    private fun encodeFile(path: String, source: Int): List<MouthDataEntity>? {
        val file = File(path)
        if (!file.exists()) {
            AppLogger.logWarn(TAG, "FreeTalkie TTS 文件不存在 path=$path")
            return null
        }
        // Declared outside try so the finally block can destroy whatever codec was created.
        var codec: NativeLong? = null
        return try {
            codec = G722Codec.createCodec()
            val encodedBytes = FileInputStream(file).use { input ->
                ByteArrayOutputStream().use { output ->
                    val pcm = ByteArray(BleConstant.PCM_LENGTH)
                    while (true) {
                        val read = input.read(pcm)
                        if (read <= 0) break
                        if (read < BleConstant.PCM_LENGTH) {
                            // A short final read is zero-padded so the encoder always receives a
                            // full PCM_LENGTH frame.
                            pcm.fill(0, read, BleConstant.PCM_LENGTH)
                        }
                        val encoded = G722Codec.encode(codec, pcm)
                        // Null or empty encoder output is skipped rather than written.
                        if (encoded != null && encoded.isNotEmpty()) {
                            output.write(encoded)
                        }
                    }
                    output.toByteArray()
                }
            }
            if (encodedBytes.isEmpty()) null else encodePackets(encodedBytes, source)
        } catch (e: Exception) {
            AppLogger.logErrorThrowable(TAG, "FreeTalkie TTS 编码失败", e)
            null
        } finally {
            G722Codec.destroy(codec)
        }
    }

    /**
     * Worked example: 1000 encoded bytes give three packets carrying 480, 480 and 40 bytes, the
     * last zero-padded to 480, with flags 0, 3 and 2.
     */
    private fun encodePackets(encodedBytes: ByteArray, source: Int): List<MouthDataEntity> {
        val sessionId = nextSessionId()
        val packets = mutableListOf<MouthDataEntity>()
        ByteArrayInputStream(encodedBytes).use { input ->
            val block = ByteArray(480)
            var index = 0
            while (true) {
                val read = input.read(block)
                if (read <= 0) break
                // A fresh array per packet, so packets never share the reused block buffer.
                val data = ByteArray(480)
                System.arraycopy(block, 0, data, 0, read)
                val packet = MouthDataEntity().apply {
                    this.sessionId = sessionId
                    this.index = index
                    // Low byte of index, the same byte onTTSDataAck compares.
                    littleIndex = index.toByte()
                    type = source
                    flag = 3
                    this.data = data
                }
                packets.add(packet)
                index++
                block.fill(0)
            }
        }
        // For a single packet first and last are the same object, so the flag ends up 2.
        packets.first().flag = 0
        packets.last().flag = 2
        return packets
    }

    /**
     * Counts 1 to 15 and wraps, so after 15 comes 1; 0 is never returned and IDs repeat every 15
     * tasks.
     */
    private fun nextSessionId(): Int {
        synchronized(lock) {
            sessionSeq++
            if (sessionSeq > 15) sessionSeq = 1
            return sessionSeq
        }
    }

    /**
     * Holds the sessionId that the status callbacks match against, plus the source and the packets
     * to send.
     */
    private data class PlayTask(val sessionId: Int, val source: Int, val packets: List<MouthDataEntity>)
}
