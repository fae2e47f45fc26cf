/*
 * Carries one user's identity, subscription, location, device and install attributes as plain
 * strings; Serializable lets instances go through Java serialization.
 */
package com.selrano.descarga.helpers.segment

import java.io.Serializable

/**
 * Only profileType can be reassigned after construction.
 */
data class SegmentUserMetadata(
    val userId: String,
    val subscriptionUuid: String,
    val subscriptionPlanId: String,
    val profileId: String,
    var profileType: String,
    val installId: String,
    val userType: String,
    val userCountry: String,
    val userCity: String,
    val userRegion: String,
    val deviceType: String,
    val devicePlatform: String,
    val userTargetLanguage: String,
    val installAgeDays: String,
    val installDate: String,
): Serializable
