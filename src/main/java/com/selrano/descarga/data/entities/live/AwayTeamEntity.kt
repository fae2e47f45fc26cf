package com.selrano.descarga.data.entities.live

/**
 * Entity that represents the away team.
 *
 * @property id team id.
 * @property imageAssets team images.
 * @property name name of the team.
 */
data class AwayTeamEntity(
    var id: String? = null,
    var imageAssets: List<ImageAssetEntity>? = null,
    var name: String? = null
)
