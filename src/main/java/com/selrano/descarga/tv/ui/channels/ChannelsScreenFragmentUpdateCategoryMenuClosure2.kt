/*
 * Checks whether a category is selected by comparing its index in categories with the view model's
 * selected tab index. An absent category gives -1.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.domain.dtos.channels.EpgCategoryDto

internal class ChannelsScreenFragmentUpdateCategoryMenuClosure2(
    private val categories: List<EpgCategoryDto>,
    private val fragment: ChannelsScreenFragment
) : (EpgCategoryDto) -> Boolean {
    override fun invoke(category: EpgCategoryDto): Boolean {
        return categories.indexOf(category) == fragment.viewModel.getSelectedTabIndex()
    }
}
