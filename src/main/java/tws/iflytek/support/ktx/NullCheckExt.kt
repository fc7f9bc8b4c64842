package tws.iflytek.support.ktx

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Kotlin call forms of ObjectNullCheckKt and SingleValueKt, so Kotlin callers write
 * `value.hasValue()`; after a check the compiler knows the value is not null.
 */
@OptIn(ExperimentalContracts::class)
fun Any?.hasValue(): Boolean {
    contract { returns(true) implies (this@hasValue != null) }
    return ObjectNullCheckKt.hasValue(this)
}

@OptIn(ExperimentalContracts::class)
fun Any?.hasNoValue(): Boolean {
    contract { returns(false) implies (this@hasNoValue != null) }
    return ObjectNullCheckKt.hasNoValue(this)
}

fun Int.isSingleValueOrNothing(): Boolean = SingleValueKt.isOne(this)
