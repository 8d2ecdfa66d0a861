package cn.com.torrovo.common.mvvm.base

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The first view-binding class among the type arguments of owner's superclasses, nearest first, each
 * argument read as a class by argClass; throws when there is none.
 */
fun viewBindingClassOf(owner: Class<*>, argClass: (Type) -> Class<*>?): Class<*> {
    var type = owner.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            val bindingClass = type.actualTypeArguments.map(argClass)
                .firstOrNull { it != null && ViewBinding::class.java.isAssignableFrom(it) }
            if (bindingClass != null) {
                return bindingClass
            }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    throw IllegalStateException("No view binding type argument on ${owner.name}")
}
