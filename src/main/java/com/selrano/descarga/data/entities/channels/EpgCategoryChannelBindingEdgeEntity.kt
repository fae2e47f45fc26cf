/*
 * One edge that pairs a cursor string with an optional category-channel node.
 */
package com.selrano.descarga.data.entities.channels

data class EpgCategoryChannelBindingEdgeEntity(
    val cursor: String?="",
    val node: EpgCategoryChannelNodeEntity? = null,
)
