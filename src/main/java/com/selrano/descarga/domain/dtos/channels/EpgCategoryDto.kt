/*
 * Describes one EPG category by id, text and image assets, all required.
 */
package com.selrano.descarga.domain.dtos.channels

import com.selrano.descarga.domain.dtos.uipage.ImageDto

data class EpgCategoryDto(
    val id: String,
    val title: String,
    val description: String,
    val imageAssets: List<ImageDto>
)
