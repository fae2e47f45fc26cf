/*
 * Pairs a nullable key with its list of values, defaulting to no key and no values.
 */
package com.selrano.descarga.domain.dtos.video.ads

data class KVPSDto(
    val key: String? = null,
    val values: List<String> = emptyList()
)
