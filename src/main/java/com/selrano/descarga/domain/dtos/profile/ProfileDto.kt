/*
 * Carries one profile's fields; only id is required, and the rest default mostly to empty strings.
 */
package com.selrano.descarga.domain.dtos.profile

import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto

/**
 * avatarId is the only var, so it alone can be reassigned after construction; spanCount defaults
 * to -1.
 */
data class ProfileDto(
    val id: String,
    val userId: String? = "",
    var avatarId: String? = "",
    val profileId: String? = "",
    val installId: String? = "",
    val installDate: String? = "",
    val name: String? = "",
    val requestCountry: String? = "",
    val analyticsMetadata: AnalyticsMetadataDto? = null,
    val accessLevel: String? = "",
    val color: String? = "",
    val spanCount: Int = -1,
    val isFake: Boolean = false,
    val icon: IconDto? = null,
    val isMainProfile: Boolean? = false,
    val isKidProfile: Boolean? = false,
    val kidCategory: String? = null
)
