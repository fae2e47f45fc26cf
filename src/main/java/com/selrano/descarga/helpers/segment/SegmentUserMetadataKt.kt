/*
 * Defines string keys named after the metadata attributes, plus checks that classify a
 * SegmentUserMetadata by its userType or flag placeholder IDs; JvmName fixes the class name Java
 * callers see.
 */
@file:JvmName("SegmentUserMetadataKt")

package com.selrano.descarga.helpers.segment

const val USER_TYPE = "user_type"
const val USER_COUNTRY = "user_country"
const val USER_COUNTRY_CAPI = "user_country_capi"
const val USER_CITY = "user_city"
const val USER_REGION = "user_region"
const val PROFILE_ID = "profile_id"
const val PROFILE_TYPE = "profile_type"
const val INSTALL_ID = "install_id"
const val DEVICE_TYPE = "device_type"
const val DEVICE_PLATFORM = "device_platform"
const val USER_TARGET_LANGUAGE = "user_target_language"
const val INSTALL_AGE_DAYS = "install_age_days"
const val INSTALL_DATE = "install_date"
const val SUBSCRIPTION_UUID = "subscription_uuid"
const val SUBSCRIPTION_PLAN_ID = "subscription_plan_id"
const val SUB_ID = "sub_id"

/**
 * The non-short-circuit or checks all three IDs; any case-sensitive "unknown" substring, e.g.
 * "id-unknown", makes this true.
 */
fun SegmentUserMetadata.hasUnknownValues(): Boolean {
    return this.userId.contains("unknown") or
            this.profileId.contains("unknown") or
            this.installId.contains("unknown")
}

/**
 * Exact, case-sensitive match; a userType other than these three values makes every predicate
 * false.
 */
fun SegmentUserMetadata.isAnonymous(): Boolean {
    return userType == "viewer"
}

fun SegmentUserMetadata.isAccountHolder(): Boolean {
    return userType == "free"
}

fun SegmentUserMetadata.isSubscriber(): Boolean {
    return userType == "subscriber"
}
