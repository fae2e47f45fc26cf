package com.selrano.descarga.domain.dtos.video

/**
 * Data class holding the stream's HLS manifest link and MCP id
 */
data class StreamDto(
    val hlsManifestLink: String? = null,
    val mcpId: String? = null
)
