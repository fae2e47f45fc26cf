/*
 * Wraps a list of bids with an optional region and cacheKey; building it with no arguments gives
 * an empty bid list.
 */
package com.selrano.descarga.domain.dtos.video.ads

data class BidLinksResponseDto(
    val bids: List<BidLinksDto> = emptyList(),
    val region: String? = null,
    val cacheKey: String? = null
)
