package com.selrano.descarga.ui.views.base

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Epoxy model base for items drawn from a view binding: subclasses bind and unbind on the binding
 * itself, and the holder creates it from the model's type argument.
 */
abstract class ViewBindingEpoxyModelWithHolder<in T : ViewBinding> :
    EpoxyModelWithHolder<ViewBindingHolder>() {

    abstract fun T.bind()

    open fun T.unbind() {}

    /**
     * Unchecked cast; the holder built the binding from this model's type argument, so it is a T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).bind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun unbind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).unbind()
    }

    /**
     * javaClass may be a generated subclass; the holder searches up from it.
     */
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder =
        ViewBindingHolder(javaClass)
}
