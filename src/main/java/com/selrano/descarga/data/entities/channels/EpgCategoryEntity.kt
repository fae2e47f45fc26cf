/*
 * A category's id, title, description and image assets, all required with no defaults.
 */
package com.selrano.descarga.data.entities.channels

import com.selrano.descarga.domain.dtos.uipage.ImageDto

data class EpgCategoryEntity (
    val id: String,
    val title: String,
    val description: String,
    val imageAssets: List<ImageDto>,
)
