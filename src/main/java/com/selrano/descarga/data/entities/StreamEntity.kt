/*
 * Pairs an HLS manifest link with an mcpId, both defaulting to null.
 */
package com.selrano.descarga.data.entities

data class StreamEntity(
    val hlsManifestLink: String? = null,
    val mcpId: String? = null
)
