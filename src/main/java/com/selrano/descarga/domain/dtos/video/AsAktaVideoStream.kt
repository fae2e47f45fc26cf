/*
 * Describes one stream by its DASH and HLS manifest links, an id and its StreamType.
 */
package com.selrano.descarga.domain.dtos.video

data class AsAktaVideoStream(
    val __typename: String,
    val dashManifestLink: String,
    val hlsManifestLink: String,
    val mcpId: String,
    val streamType: StreamType
)
