/*
 * Mutable team record; id, name and image list are nullable and start empty.
 */
package com.selrano.descarga.domain.dtos.live

data class LocalTeamDto(
    var id: String? = "",
    var imageAssets: List<ImageAssetDto>? = emptyList(),
    var name: String? = ""
)
