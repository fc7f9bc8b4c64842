package com.garritia.offline

import java.io.Closeable

/**
 * Runs one offline-record task (1 transcription, 2 translation); block reports progress.
 */
interface TaskExecutor : Closeable {
    suspend fun execute(record: DownloadRecord, block: suspend () -> Unit)
}
