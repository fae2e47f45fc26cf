/*
 * Holds one bid as a KVPSDto plus its adomain strings, each defaulting to empty.
 */
package com.selrano.descarga.domain.dtos.video.ads

data class BidLinksDto(
    val kvps: KVPSDto = KVPSDto(),
    val adomain: List<String> = emptyList()
)
