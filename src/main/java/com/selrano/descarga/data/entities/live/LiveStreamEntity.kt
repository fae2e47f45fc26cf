/*
 * Holds a live stream's DASH and HLS manifest links plus mcpId, each null by default.
 */
package com.selrano.descarga.data.entities.live

data class LiveStreamEntity(
    var dashManifestLink: String? = null,
    var hlsManifestLink: String? = null,
    var mcpId: String? = null
)
