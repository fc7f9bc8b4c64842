@file:JvmName("ReflectionKt")

package reflection

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The nearest generic superclass of this object's class, e.g. BaseVBDialog<DialogXBinding> for a
 * dialog declared as `class XDialog : BaseVBDialog<DialogXBinding>`.
 */
fun Any.getParameterizedType(): ParameterizedType {
    var clazz: Class<*> = javaClass
    var type: Type? = clazz.genericSuperclass
    while (type !is ParameterizedType) {
        clazz = clazz.superclass ?: throw IllegalStateException("${javaClass.name} has no generic superclass")
        type = clazz.genericSuperclass
    }
    return type
}
