package com.selrano.descarga.ui.views.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Epoxy holder that binds an item view with the view-binding class named by its model's
 * [ViewBindingEpoxyModelWithHolder] type argument.
 */
class ViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {

    lateinit var viewBinding: ViewBinding
        private set

    override fun bindView(itemView: View) {
        // The binding's bind is static, so it is invoked with a null receiver.
        viewBinding = bindMethodFor(epoxyModelClass).invoke(null, itemView) as ViewBinding
    }

    companion object {
        // The lookup walks the class hierarchy by reflection, so it is done once per model class.
        private val bindMethods = ConcurrentHashMap<Class<*>, Method>()

        private fun bindMethodFor(modelClass: Class<*>): Method =
            bindMethods.getOrPut(modelClass) {
                bindingClassOf(modelClass).getDeclaredMethod("bind", View::class.java)
            }

        /**
         * Generated models (`X_`) extend the written model, so the type argument is searched up the
         * superclass chain until the view-binding base class is reached.
         */
        private fun bindingClassOf(modelClass: Class<*>): Class<*> {
            var current: Class<*>? = modelClass
            while (current != null) {
                val superType = current.genericSuperclass
                if (superType is ParameterizedType &&
                    superType.rawType == ViewBindingEpoxyModelWithHolder::class.java
                ) {
                    // Index 0 is the single type argument; it must be a concrete binding class,
                    // since a type variable here would fail the cast.
                    return superType.actualTypeArguments[0] as Class<*>
                }
                current = current.superclass
            }
            throw IllegalStateException("${modelClass.name} names no ViewBinding type")
        }
    }
}
