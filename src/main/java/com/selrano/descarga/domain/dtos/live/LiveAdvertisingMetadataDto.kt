/*
 * Mutable, all-nullable holder for an ad configuration, ad unit and ordered key-value pairs.
 */
package com.selrano.descarga.domain.dtos.live

import kotlin.Pair

data class LiveAdvertisingMetadataDto(
    var adConfiguration: LiveAdConfigurationDto? = null,
    var adUnit: String? = null,
    var keyValues: List<Pair<String, String>>? = null,
)
