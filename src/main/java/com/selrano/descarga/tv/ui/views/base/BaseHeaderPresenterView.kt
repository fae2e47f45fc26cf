/*
 * Adapts ViewBinding layouts to Leanback row headers. Subclasses supply bindLayout plus bind and
 * unbind extensions on their binding type. onCreateViewHolder inflates through bindLayout and
 * wraps the result in BaseViewHolder. The bind and unbind callbacks read that binding back from
 * the holder and hand it to the subclass.
 */
package com.selrano.descarga.tv.ui.views.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter
import androidx.viewbinding.ViewBinding

abstract class BaseHeaderPresenterView<VB : ViewBinding> : RowHeaderPresenter() {

    /**
     * Has the same shape as a generated binding's inflate function. It is called with attachToRoot
     * false, so the header view comes back detached for Leanback to attach.
     */
    abstract val bindLayout: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ) -> VB

    private var _binding: VB? = null
    protected val binding: VB
        get() = requireNotNull(_binding)

    abstract fun VB.bind(item: Any?)

    abstract fun VB.unbind()

    override fun onCreateViewHolder(parent: ViewGroup): RowHeaderPresenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        _binding = bindLayout(inflater, parent, false)
        return BaseViewHolder(requireNotNull(_binding))
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // A null item throws IllegalStateException before the subclass bind runs.
        checkNotNull(item)
        // The cast also smart-casts viewHolder, which lets the next line read viewBinding. A
        // holder not created here throws ClassCastException.
        val holder = viewHolder as BaseViewHolder
        (viewHolder.viewBinding as VB).bind(item)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        val holder = viewHolder as BaseViewHolder
        (viewHolder.viewBinding as VB).unbind()
    }

    class BaseViewHolder(binding: ViewBinding) : RowHeaderPresenter.ViewHolder(binding.root) {
        internal var viewBinding = binding
    }
}
