/*
 * Team record; its non-null imageAssets list is searched for the logo.
 */
package com.selrano.descarga.domain.dtos

import com.selrano.descarga.domain.dtos.uipage.ImageDto

data class SportsTeamDto(
    val id: String?,
    val name: String?,
    val imageAssets: List<ImageDto>
)
