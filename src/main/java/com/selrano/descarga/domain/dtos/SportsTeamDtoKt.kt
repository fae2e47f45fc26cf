/*
 * Returns the link of the first image asset whose role parses to TEAM_LOGO, or null.
 */
@file:JvmName("SportsTeamDtoKt")

package com.selrano.descarga.domain.dtos

import com.selrano.descarga.domain.dtos.uipage.ImageRole

fun SportsTeamDto.getTeamLogoLink(): String? {
    return this.imageAssets.firstOrNull {
        ImageRole.fromValue(it.imageRole) == ImageRole.TEAM_LOGO
    }?.link
}
