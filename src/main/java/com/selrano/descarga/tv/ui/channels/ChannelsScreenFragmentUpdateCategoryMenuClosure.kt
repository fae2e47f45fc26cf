/*
 * Maps an EpgCategoryDto to its title, using one shared stateless object.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.domain.dtos.channels.EpgCategoryDto

internal object ChannelsScreenFragmentUpdateCategoryMenuClosure : (EpgCategoryDto) -> String {
    override fun invoke(item: EpgCategoryDto): String = item.title
}
