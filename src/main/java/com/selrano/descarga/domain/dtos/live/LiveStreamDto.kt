/*
 * Holds DASH and HLS manifest links and an id, all null by default.
 */
package com.selrano.descarga.domain.dtos.live

data class LiveStreamDto(
    var dashManifestLink: String? = null,
    var hlsManifestLink: String? = null,
    var mcpId: String? = null
)
