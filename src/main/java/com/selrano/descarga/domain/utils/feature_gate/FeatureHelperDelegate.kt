/*
 * Declares the contract for feature-gate state: an implementation exposes a list of keys, one
 * read-only Boolean per gated feature, and setupFeatureGates, which takes an optional
 * ExperimentalGatesDto. The companion object holds the string keys that name the gates. The
 * interface gives only the shape. How keys and the flags are filled, and whether setupFeatureGates
 * must run before the flags are read, is left to implementations.
 */
package com.selrano.descarga.domain.utils.feature_gate

import com.selrano.descarga.domain.dtos.ExperimentalGatesDto

interface FeatureHelperDelegate {
    /**
     * A plain List, so it keeps whatever order and duplicates the implementation supplies.
     */
    val keys: List<String>
    val isTrendingNowEnabled: Boolean
    val isRecommendedForYouEnabled: Boolean
    val isUpNextEnabled: Boolean
    val isContinueWatchingEnabled: Boolean
    val isPlayerAdUIEnabled: Boolean
    val isSubUpgradesEnabled: Boolean
    val isWatchlistEnabled: Boolean
    val isMultipleProfilesEnabled: Boolean
    val isChronologicalReverseEnabled: Boolean
    val isSubscriptionEnabled: Boolean
    val isDunningMessageEnabled: Boolean
    val isPalForcedEnabled: Boolean
    val isEvreRenManagerEnabled: Boolean
    val isNewOfferLogicEnabled: Boolean
    val isSearchV2Enabled: Boolean
    val isReducedVixIdEnabled: Boolean
    val isIzziAutomaticRegistrationEnabled: Boolean
    val isContextOverrideEnabled: Boolean
    val isPayWallEnabled: Boolean
    val isBidlinkEnabled: Boolean
    val isCastingEnabled: Boolean
    val isEmailValidationSnackbarEnabled: Boolean

    /**
     * The null default lets callers omit the argument. Kotlin applies an interface default to
     * overriding implementations as well, and overrides may not declare their own default.
     */
    fun setupFeatureGates(data: ExperimentalGatesDto? = null)

    /**
     * These are const vals, so their values are inlined at each use site at compile time, and a
     * changed string needs every module that uses it rebuilt. Separators mix hyphens and
     * underscores, so keys must be copied exactly.
     */
    companion object {
        const val FEATURE_SEARCH = "search"
        const val FEATURE_RECOMMENDED_FOR_YOU_CAROUSEL = "fe-android_carousel_recommended_async"
        const val FEATURE_TRENDING_NOW_CAROUSEL = "fe-android_carousel_trending_async"
        const val FEATURE_UP_NEXT = "fe-post_play_experience"
        const val FEATURE_USERS_CONTINUE_WATCHING = "fe-android_users_continue_watching_ss"
        const val FEATURE_USERS_SUBSCRIPTIONS = "fe-android_users_subscriptions"
        const val FEATURE_ENABLE_SUB_UPGRADES = "fe-enable_sub_upgrades"
        const val FEATURE_ENABLE_WATCHLIST = "fe-enable_watchlist"
        const val FEATURE_MULTIPLE_PROFILES = "fe_users_multiprofile"
        const val FEATURE_REVERSE_CHRONOLOGICAL_ORDER = "fe_enable_reverse_chrono_order"
        const val FEATURE_PAL_LIVE = "fe-enable_pal_live"
        const val FEATURE_ENABLE_PLAYER_AD_UI = "fe_enable_player_ad_ui"
        const val FEATURE_DUNNING_MESSAGE = "fe_dunning_message"
        const val FEATURE_ENABLE_KIDS_PROFILES = "fe_enable_kids_profile"
        const val FEATURE_PERIMETER_X_MANAGER = "fe-android_perimeter_ux"
        const val FEATURE_USE_NEW_OFFER_MAPPING_LOGIC = "fe-enable_promotional_offers"
        const val FEATURE_SEARCH_V2 = "fe_enable_searchv2"
        const val FEATURE_REDUCED_VIXID = "fe-account_new_password_validation"
        const val FEATURE_IZZI_AUTOMATIC_REGISTRATION = "fe-android_izzi_automatic_registration"
        // Unlike most keys here, it starts with capi_ rather than fe.
        const val FEATURE_ENABLE_CONTEXT_OVERRIDE = "capi_enable_context_override"
        const val FEATURE_PAYWALL = "fe-android_automatic_paywall_episodes"
        const val FEATURE_BIDLINK = "fe-android_bidlink_ads"
        const val FEATURE_CASTING = "fe_enable_cast"
        // This key uses hyphens between words, where its neighbours use underscores.
        const val FEATURE_EMAIL_VALIDATION_SNACKBAR = "fe-enable-email-validation-snackbar"
    }
}
