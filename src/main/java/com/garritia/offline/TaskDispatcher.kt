/*
 * Routes each download record to the executor registered for its type, and closes all registered
 * executors together.
 */
package com.garritia.offline

class TaskDispatcher : TaskExecutor {
    val executors = mutableMapOf<Int, TaskExecutor>()
    override suspend fun execute(record: DownloadRecord, block: suspend () -> Unit) {
        // A type with no registered executor throws NotImplementedError.
        val executor = executors[record.type] ?: throw NotImplementedError("未实现的操作")
        executor.execute(record, block)
    }

    fun registerExecutor(type: Int, executor: TaskExecutor) {
        synchronized(executors) {
            executors[type] = executor
        }
    }

    override fun close() {
        synchronized(executors) {
            executors.values.forEach {
                // Close failures are swallowed so one executor cannot stop the others from
                // closing.
                runCatching {
                    it.close()
                }
            }
        }
    }
}
