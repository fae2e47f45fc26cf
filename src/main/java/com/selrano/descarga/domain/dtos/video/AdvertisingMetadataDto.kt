/*
 * Advertising data kept as string pairs plus a string configuration; every field has a default, so
 * it can be built with no arguments.
 */
package com.selrano.descarga.domain.dtos.video

data class AdvertisingMetadataDto(
    val adUnit: String? = "",
    val keyValues: List<Pair<String, String>> = emptyList(),
    val adConfiguration: String? = "",
)
