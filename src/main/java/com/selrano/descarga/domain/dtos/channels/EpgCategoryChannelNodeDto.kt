/*
 * Holds one channel entry tied to a category, with the channel optional.
 */
package com.selrano.descarga.domain.dtos.channels

data class EpgCategoryChannelNodeDto(
    val id: String,
    val categoryId: String,
    val channel: EpgChannelDto? = null
)
