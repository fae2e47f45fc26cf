/*
 * Bundles an ad unit, key-value pairs and an ad configuration, all nullable.
 */
package com.selrano.descarga.data.entities.video

import kotlin.Pair

data class AdvertisingMetadataEntity(
        val adUnit: String?,
        val keyValues: List<Pair<String, String>>?,
        val adConfiguration: String?
)
