/*
 * Shows a ContentCarouselRow's header item name as the row header, and clears that text on unbind.
 * The hideTitle flag is fixed for each instance and also hides the header view.
 */
package com.selrano.descarga.tv.ui.views

import android.view.ViewGroup
import android.view.LayoutInflater
import android.annotation.SuppressLint

import androidx.core.view.isVisible

import com.selrano.descarga.tv.databinding.ViewLiveHeaderBinding
import com.selrano.descarga.tv.models.ContentCarouselRow
import com.selrano.descarga.tv.ui.views.base.BaseHeaderPresenterView

@SuppressLint("ViewConstructor")
class LiveHeaderView(private val hideTitle: Boolean = false) : BaseHeaderPresenterView<ViewLiveHeaderBinding>() {

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewLiveHeaderBinding =
        ViewLiveHeaderBinding::inflate

    override fun ViewLiveHeaderBinding.bind(item: Any?) {
        val binding = this
        (item as? ContentCarouselRow)?.apply {
            if (hideTitle){
                binding.rowHeader.isVisible = false
            }
            with(binding.rowHeader) {
                text = headerItem.name.orEmpty()
            }
        }
    }

    override fun ViewLiveHeaderBinding.unbind() {
        val binding = this
        binding.rowHeader.text = null
    }
}
