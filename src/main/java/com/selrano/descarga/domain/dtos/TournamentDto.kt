/*
 * Carries a tournament's id, name, type and image assets; only the asset list is non-null.
 */
package com.selrano.descarga.domain.dtos

import com.selrano.descarga.domain.dtos.uipage.ImageDto

data class TournamentDto(
    val id: String?,
    val name: String?,
    val tournamentType: SportsTournamentType?,
    val imageAssets: List<ImageDto>,
)
