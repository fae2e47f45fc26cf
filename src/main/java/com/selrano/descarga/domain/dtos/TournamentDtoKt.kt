/*
 * Picks image links out of a tournament's assets by role. Each function returns the link of the
 * first asset whose role matches, or null when no asset matches.
 */
package com.selrano.descarga.domain.dtos

import com.selrano.descarga.domain.dtos.uipage.ImageRole

fun TournamentDto.getTournamentLogoLink() =
    this.imageAssets.firstOrNull { ImageRole.fromValue(it.imageRole) == ImageRole.TOURNAMENT_LOGO }?.link

fun TournamentDto.getTournamentCardBgLink() =
    this.imageAssets.firstOrNull { ImageRole.fromValue(it.imageRole) == ImageRole.TOURNAMENT_CARD_BACKGROUND }?.link
