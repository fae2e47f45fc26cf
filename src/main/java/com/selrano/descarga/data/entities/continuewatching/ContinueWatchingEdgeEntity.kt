/*
 * Pairs a cursor string with one continue-watching node; neither may be null.
 */
package com.selrano.descarga.data.entities.continuewatching

data class ContinueWatchingEdgeEntity(
    val cursor: String,
    val node: ContinueWatchingNodeEntity
)
