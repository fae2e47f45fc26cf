/*
 * Pairs a continue-watching node with the cursor string that marks its position.
 */
package com.selrano.descarga.domain.dtos.continue_watching

data class ContinueWatchingEdgeDto(
    val cursor: String,
    val node: ContinueWatchingNodeDto
)
