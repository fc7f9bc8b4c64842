/*
 * Sets the JVM class name to ViewExtKtx, so Java calls these functions as static methods of that
 * class with the receiver as the first argument. Each function forwards to the helper named after
 * it.
 */
@file:JvmName("ViewExtKtx")

package tws.iflytek.support.ktx

import android.view.View

// Kotlin callers' extension forms of the ViewExtKt, ObjectNullCheckKt and NumberFormatKt helpers; each
// forwards to the helper of its name.

fun View.setSelectedState(selected: Boolean) = ViewExtKt.setSelectedState(this, selected)

fun View.setEnabledState(enabled: Boolean, duration: Boolean = true) = ViewExtKt.setEnabledState(this, enabled, duration)

fun View.onAttachedAction(listener: () -> Unit = {}) = ViewExtKt.onAttachedAction(this, listener)

fun View.onLayoutAction(listener: () -> Unit) = ViewExtKt.onLayoutAction(this, listener)

fun View.setPaddingPx(left: Int, top: Int, right: Int, bottom: Int) = ViewExtKt.setPaddingPx(this, left, top, right, bottom)

fun clearFocus(view: View) = ViewExtKt.clearFocus(view)

/**
 * Clicks are throttled by 1000 ms unless a value is given; the Kotlin lambda is wrapped to fit the
 * helper's listener parameter.
 */
fun View.setDebouncedClick(throttleMillis: Long = 1000L, block: (View) -> Unit) =
    ViewExtKt.setDebouncedClickListener(this, throttleMillis) { block(it) }

/**
 * Despite its name, this forwards to ViewExtKt.setVisibility.
 */
fun View.setViewState(enabled: Boolean) = ViewExtKt.setVisibility(this, enabled)

/**
 * Java sees this function as ViewExtKtx.hasValueOf.
 */
@JvmName("hasValueOf")
fun hasValue(value: Any?): Boolean = ObjectNullCheckKt.hasValue(value)

@JvmName("hasNoValueOf")
fun hasNoValue(value: Any?): Boolean = ObjectNullCheckKt.hasNoValue(value)

/**
 * Forwards through setDebouncedClick, with the same 1000 ms default.
 */
fun View.setDebouncedClickListener(throttleMillis: Long = 1000L, block: (View) -> Unit) = setDebouncedClick(throttleMillis, block)

infix fun Int.isMultipleOf(flag: Int): Boolean = NumberFormatKt.isMultipleOf(this, flag)
