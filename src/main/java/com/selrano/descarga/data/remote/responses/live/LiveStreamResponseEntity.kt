/*
 * Carries a live stream's DASH and HLS manifest links, each of which may be null, plus a non-null
 * mcpId.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class LiveStreamResponseEntity(
    @SerializedName("dashManifestLink")
    val dashManifestLink: String? = null,

    @SerializedName("hlsManifestLink")
    val hlsManifestLink: String? = null,

    @SerializedName("mcpId")
    val mcpId: String
)
