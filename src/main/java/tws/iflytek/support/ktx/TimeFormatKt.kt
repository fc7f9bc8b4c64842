/*
 * Formats numbers as epoch-millisecond dates in US locale, tests bit flags, and maps values
 * through a fixed level table.
 */
@file:JvmName("TimeFormatKt")

package tws.iflytek.support.ktx

import java.text.SimpleDateFormat
import java.util.Locale

fun Number.formatFileTimestamp() =
    formatTime("yyyy-MM-dd HH_mm_ss")

fun Number.formatTime(pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).format(toLong())

/**
 * Parsed as (flags and flag) == flag, so it is true only when every bit of flag is set; flag 0 is
 * always true.
 */
fun hasFlag(flags: Int, flag: Int) = flags and flag == flag

fun mapToLevel(value: Int) = when (value) {
    4 -> 1
    5, 6 -> 2
    7 -> 3
    8 -> 4
    9 -> 5
    10, 11 -> 6
    12 -> 14
    13 -> 15
    14, 15 -> 16
    else -> 0
}
