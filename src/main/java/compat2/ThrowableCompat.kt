/*
 * Finds Throwable's addSuppressed and getSuppressed methods once by reflection, keeps them in a
 * nested holder, and calls addSuppressed through the cached Method with the exception as its
 * argument; newRandom adapts a fresh java.util.Random to kotlin.random.Random.
 */
package compat2

import java.lang.reflect.Method
import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * 通过反射调用 Throwable 的 addSuppressed；运行时没有该方法时不做任何事。
 */
open class ThrowableCompat {

    object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.lastOrNull() == Throwable::class.java }

        @JvmField
        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newRandom(): Random = java.util.Random().asKotlinRandom()
}
