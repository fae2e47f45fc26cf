/*
 * Nests a required ad configuration, an optional ad unit name and a list of key-value pairs into
 * one parsed advertising metadata object.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class AdvertisingMetadataResponseEntity(
    @SerializedName("adConfiguration")
    val adConfiguration: AdConfigurationResponseEntity,
    @SerializedName("adUnit")
    val adUnit: String? = null,
    @SerializedName("keyValues")
    val keyValues: List<KeyValueResponse>
)
