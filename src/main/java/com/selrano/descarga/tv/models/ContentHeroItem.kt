/*
 * Pairs a hero action type, SEE_NOW or MORE_INFO, with an Int titleRes and its content items.
 */
package com.selrano.descarga.tv.models

import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto

class ContentHeroItem(
    val type: HeroItemType,
    val titleRes: Int,
    val itemList: List<ContentsEdgeDto>
) {
    enum class HeroItemType {
        SEE_NOW,
        MORE_INFO
    }
}
