/*
 * A paging edge pairing a cursor string with an optional channel node.
 */
package com.selrano.descarga.domain.dtos.channels

data class EpgCategoryChannelBindingEdgeDto(
    val cursor: String? = "",
    val node: EpgCategoryChannelNodeDto? = null,
)
