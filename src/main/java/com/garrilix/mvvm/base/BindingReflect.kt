/*
 * Reflection helpers for base classes. genericClass walks up from the runtime class until some
 * superclass is declared with a concrete class at the given type-argument position. inflateBinding
 * builds a ViewDataBinding from a layout id through DataBindingUtil, or, when layoutId is 0, by
 * calling the binding class's static inflate(LayoutInflater, ViewGroup, boolean), which needs the
 * primitive boolean type to be found. Both paths pass false, so parent is never attached.
 */
package com.garrilix.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * 取子类声明的第 index 个泛型参数（ViewModel 或 Binding 的类）
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.genericClass(index: Int): Class<T> {
    var type: Class<*>? = javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            val arg = superType.actualTypeArguments.getOrNull(index)
            // A type variable left open by an intermediate generic base is not a Class, and
            // neither is an out-of-range index (null), so the search moves one level up.
            if (arg is Class<*>) return arg as Class<T>
        }
        type = type.superclass
    }
    throw IllegalStateException("${javaClass.name} declares no generic argument $index")
}

/**
 * layoutId 为 0 时用 Binding 类自带的 inflate(LayoutInflater, ViewGroup, boolean)
 */
@Suppress("UNCHECKED_CAST")
internal fun <DB : ViewDataBinding> inflateBinding(
    clazz: Class<DB>, layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?
): DB = if (layoutId != 0) DataBindingUtil.inflate(inflater, layoutId, parent, false)
else clazz.getMethod(
    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
).invoke(null, inflater, parent, false) as DB
