/*
 * Does the same work as the header base class for ordinary Leanback presenters. bindLayout
 * inflates a binding in onCreateViewHolder, BaseViewHolder stores it, and bind and unbind hand it
 * to the subclass's extension functions.
 */
package com.selrano.descarga.tv.ui.views.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.viewbinding.ViewBinding

abstract class BasePresenterView<VB : ViewBinding> : Presenter() {

    abstract val bindLayout: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> VB

    private var _binding: VB? = null
    protected val binding: VB
        get() = requireNotNull(_binding)

    abstract fun VB.bind(item: Any?)

    abstract fun VB.unbind()

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        _binding = bindLayout(inflater, parent, false)
        return BaseViewHolder(requireNotNull(_binding))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // A null item fails here with IllegalStateException, so subclass bind code never sees
        // null.
        checkNotNull(item)
        // The cast smart-casts viewHolder so that viewBinding can be read. A foreign holder throws
        // ClassCastException.
        val holder = viewHolder as BaseViewHolder
        (viewHolder.viewBinding as VB).bind(item)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val holder = viewHolder as BaseViewHolder
        (viewHolder.viewBinding as VB).unbind()
    }

    /**
     * Holds the binding so later bind and unbind calls reach the views inflated for this holder.
     */
    class BaseViewHolder(binding: ViewBinding) : ViewHolder(binding.root) {
        internal var viewBinding = binding
    }
}
