/*
 * Holds live ad settings; all three fields default to null, and keyValues may repeat a key.
 */
package com.selrano.descarga.data.entities.live

data class LiveAdvertisingMetadataEntity(
    var adConfiguration: LiveAdConfigurationEntity? = null,
    var adUnit:String? = null,
    var keyValues: List<Pair<String, String>>? = null
)
