/*
 * Local team record whose fields are nullable but default to empty strings and an empty image
 * list.
 */
package com.selrano.descarga.data.entities.live

data class LocalTeamEntity(
    var id: String? = "",
    var imageAssets: List<ImageAssetEntity>? = listOf(),
    var name: String? = ""
)
