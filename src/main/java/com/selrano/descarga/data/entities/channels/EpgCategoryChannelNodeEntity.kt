/*
 * Ties a node id and a category id to a channel, which may be null and can be reassigned.
 */
package com.selrano.descarga.data.entities.channels

import com.selrano.descarga.domain.dtos.channels.EpgChannelDto

data class EpgCategoryChannelNodeEntity(
    val id: String,
    val categoryId: String,
    var channel: EpgChannelDto? = null
)
