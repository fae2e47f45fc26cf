/*
 * When a category is picked, this finds its index in categories and cancels the pending idle
 * handler. It then stores the index as the selected tab and calls onCategoryChanged. An unlisted
 * category gives -1.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.domain.dtos.channels.EpgCategoryDto

internal class ChannelsScreenFragmentUpdateCategoryMenuClosure5(
    private val categories: List<EpgCategoryDto>,
    private val fragment: ChannelsScreenFragment
) : (EpgCategoryDto) -> Unit {
    override fun invoke(category: EpgCategoryDto) {
        val index = categories.indexOf(category)
        fragment.cancelUserIdleHandler()
        fragment.viewModel.setSelectedTab(index)
        fragment.onCategoryChanged(selectedCategoryIndex = index)
    }
}
