@file:JvmName("MeasureCostKt")

package com.garritia.base

import android.os.SystemClock
import log.AppLogger

/** Runs block and logs how long it took under tag, after msg. */
inline fun <T> measureCost(tag: String, msg: String, block: () -> T): T {
    val start = SystemClock.elapsedRealtime()
    try {
        return block()
    } finally {
        AppLogger.logDebug(tag, "$msg 耗时: ${SystemClock.elapsedRealtime() - start} ms")
    }
}
