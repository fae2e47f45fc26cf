/*
 * Resolves on/off feature flags for the app from a table of built-in defaults, values pushed in
 * from a remote gates payload, and, for a subset of keys, an experiment lookup that outranks both.
 * The init block seeds the gates map, and setupFeatureGates can later overwrite those seeded
 * entries. Each isXxxEnabled property is read on demand through getFeatureGateStatus, so an
 * updated value shows up on the next read with no caching. Any key with no value from any of these
 * sources reads as false.
 */
package com.selrano.descarga.utils.feature_gate

import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.repositories.DevMenuPreferences
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate

class FeatureGateHelper(
    private val devMenuPreferences: DevMenuPreferences,
    private val experimentHelper: ExperimentsHelperDelegate,
) : FeatureHelperDelegate {

    /**
     * Holds the current value of each gate keyed by its string id, seeded by
     * setDefaultFeatureGates. Only keys present here can ever be updated by setupFeatureGates.
     */
    val gates = mutableMapOf<String, Boolean>()

    /**
     * Gates listed here are resolved through experimentHelper first, so an experiment value
     * overrides both the default and any remote payload value for these keys.
     */
    private val baseFeatureKeys = listOf(
        AMAZON_ADS_GATE,
        FE_ENABLE_SUB_UPGRADES,
        WATCHLIST_GATE,
        SUBS_AUTO_REGISTRATION_GATE,
        PAYWALL_GATE,
        CAROUSEL_GATE,
        CAROUSEL_TRENDING_GATE,
        PROMO_ENABLED_GATE,
        CONTINUE_WATCHING_GATE,
        SUBSCRIPTION_GATE
    )

    override val keys = listOf(
        AMAZON_ADS_GATE,
        CASTING_GATE,
        FE_ENABLE_EMAIL_VALIDATION_SNACKBAR,
        CAPI_ENABLE_CONTEXT_OVERRIDE,
        FE_ENABLE_PLAYER_AD_UI,
        FE_ENABLE_SUB_UPGRADES,
        WATCHLIST_GATE,
        SUBS_AUTO_REGISTRATION_GATE,
        MULTIPLE_PROFILES_GATE,
        PAYWALL_GATE,
        PAPI_GATE,
        CAROUSEL_GATE,
        REDUCED_VIX_ID_GATE,
        REVERSE_CHRONO_ORDER_GATE,
        SEARCH_V2_GATE,
        CAROUSEL_TRENDING_GATE,
        UP_NEXT_GATE,
        PROMO_ENABLED_GATE,
        CONTINUE_WATCHING_GATE,
        SUBSCRIPTION_GATE,
        DUNNING_MESSAGE_GATE,
    )

    /**
     * This must stay below the gates declaration, because Kotlin runs property initializers and
     * init blocks in source order. If it moved above, gates would still be null when
     * setDefaultFeatureGates writes to it.
     */
    init {
        setDefaultFeatureGates()
    }

    /**
     * This key is in baseFeatureKeys, so it follows the experiment-first path. For example, the
     * default true stays true unless the experiment lookup returns false.
     */
    override val isBidlinkEnabled: Boolean
        get() = getFeatureGateStatus(AMAZON_ADS_GATE)

    override val isCastingEnabled: Boolean
        get() = getFeatureGateStatus(CASTING_GATE)

    override val isContinueWatchingEnabled: Boolean
        get() = getFeatureGateStatus(CONTINUE_WATCHING_GATE)

    override val isNewOfferLogicEnabled: Boolean
        get() = getFeatureGateStatus(PROMO_ENABLED_GATE)

    override val isIzziAutomaticRegistrationEnabled: Boolean
        get() = getFeatureGateStatus(SUBS_AUTO_REGISTRATION_GATE)

    /**
     * This key is not in baseFeatureKeys, so only the seeded default (false) or a remote payload
     * value decides it.
     */
    override val isMultipleProfilesEnabled: Boolean
        get() = getFeatureGateStatus(MULTIPLE_PROFILES_GATE)

    override val isDunningMessageEnabled: Boolean
        get() = getFeatureGateStatus(DUNNING_MESSAGE_GATE)

    override val isPayWallEnabled: Boolean
        get() = getFeatureGateStatus(PAYWALL_GATE)

    override val isEvreRenManagerEnabled: Boolean
        get() = getFeatureGateStatus(PAPI_GATE)

    override val isRecommendedForYouEnabled: Boolean
        get() = getFeatureGateStatus(CAROUSEL_GATE)

    override val isSubscriptionEnabled: Boolean
        get() = getFeatureGateStatus(SUBSCRIPTION_GATE)

    override val isTrendingNowEnabled: Boolean
        get() = getFeatureGateStatus(CAROUSEL_TRENDING_GATE)

    override val isUpNextEnabled: Boolean
        get() = getFeatureGateStatus(UP_NEXT_GATE)

    override val isReducedVixIdEnabled: Boolean
        get() = getFeatureGateStatus(REDUCED_VIX_ID_GATE)

    override val isPalForcedEnabled: Boolean
        get() = getFeatureGateStatus(PAL_GATE)

    override val isSearchV2Enabled: Boolean
        get() = getFeatureGateStatus(SEARCH_V2_GATE)

    override val isEmailValidationSnackbarEnabled: Boolean
        get() = getFeatureGateStatus(FE_ENABLE_EMAIL_VALIDATION_SNACKBAR)

    override val isPlayerAdUIEnabled: Boolean
        get() = getFeatureGateStatus(FE_ENABLE_PLAYER_AD_UI)

    override val isContextOverrideEnabled: Boolean
        get() = getFeatureGateStatus(CAPI_ENABLE_CONTEXT_OVERRIDE)

    /**
     * Payload entries whose key or enabled flag is null are skipped, and a null payload or key
     * list does nothing. An entry whose key was not seeded is ignored, so the payload can change
     * existing gates but never add new ones. If a key repeats, the last entry wins.
     */
    override fun setupFeatureGates(data: ExperimentalGatesDto?) {
        data?.keys?.forEach { item ->
            item.key?.let { key ->
                item.enabled?.let { isEnabled ->
                    if (gates.containsKey(key)) {
                        gates[key] = isEnabled
                    }
                }
            }
        }
    }

    override val isChronologicalReverseEnabled: Boolean
        get() = getFeatureGateStatus(REVERSE_CHRONO_ORDER_GATE)

    override val isSubUpgradesEnabled: Boolean
        get() = getFeatureGateStatus(FE_ENABLE_SUB_UPGRADES)

    override val isWatchlistEnabled: Boolean
        get() = getFeatureGateStatus(WATCHLIST_GATE)

    /**
     * For a base key, a non-null experiment value wins, then the gates entry, then false. For
     * example, if the experiment lookup returns null for PAYWALL_GATE and the payload set it to
     * false, the result is false. Other keys read from gates, or give false when the key was never
     * seeded.
     */
    fun getFeatureGateStatus(feature: String): Boolean {
        return if (baseFeatureKeys.contains(feature)) {
            experimentHelper.findValueForBaseFeatureConfig(feature) ?: gates[feature] ?: false
        } else if (gates.containsKey(feature)) {
            if (devMenuOverride(feature)) {
                true
            } else {
                gates[feature] ?: false
            }
        } else {
            false
        }
    }

    private fun devMenuOverride(feature: String): Boolean {
        return false
    }

    /**
     * Every property's key except PAL_GATE's comes from this seed, so only these keys can be
     * changed by setupFeatureGates.
     */
    private fun setDefaultFeatureGates() {
        gates[SUBS_AUTO_REGISTRATION_GATE] = true
        gates[PAYWALL_GATE] = true
        gates[CAROUSEL_GATE] = true
        gates[CAROUSEL_TRENDING_GATE] = true
        gates[SUBSCRIPTION_GATE] = true
        gates[CONTINUE_WATCHING_GATE] = true
        gates[AMAZON_ADS_GATE] = true
        gates[PROMO_ENABLED_GATE] = true
        gates[MULTIPLE_PROFILES_GATE] = false
        gates[DUNNING_MESSAGE_GATE] = false
        gates[WATCHLIST_GATE] = false
        gates[SEARCH_FEATURE_GATE] = true
        gates[CASTING_GATE] = false
        gates[PAPI_GATE] = false
        gates[UP_NEXT_GATE] = false
        gates[REDUCED_VIX_ID_GATE] = false
        gates[PAL_GATE] = false
        gates[SEARCH_V2_GATE] = false
        gates[FE_ENABLE_EMAIL_VALIDATION_SNACKBAR] = false
        gates[REVERSE_CHRONO_ORDER_GATE] = false
        gates[FE_ENABLE_PLAYER_AD_UI] = false
        gates[FE_ENABLE_SUB_UPGRADES] = false
        gates[CAPI_ENABLE_CONTEXT_OVERRIDE] = false
    }

    companion object {
        const val AMAZON_ADS_GATE = "fe-android_bidlink_ads"
        const val CASTING_GATE = "fe_enable_cast"
        const val MULTIPLE_PROFILES_GATE = "fe_users_multiprofile"
        const val WATCHLIST_GATE = "fe-enable_watchlist"
        const val DUNNING_MESSAGE_GATE = "fe_dunning_message"
        const val REVERSE_CHRONO_ORDER_GATE = "fe_enable_reverse_chrono_order"

        const val PAYWALL_GATE = "fe-android_automatic_paywall_episodes"
        const val SUBS_AUTO_REGISTRATION_GATE = "fe-android_izzi_automatic_registration"
        const val SEARCH_FEATURE_GATE = "search"
        const val CAROUSEL_GATE = "fe-android_carousel_recommended_async"
        const val CAROUSEL_TRENDING_GATE = "fe-android_carousel_trending_async"
        const val PAPI_GATE = "fe-android_perimeter_ux"
        const val UP_NEXT_GATE = "fe-post_play_experience"
        const val PROMO_ENABLED_GATE = "fe-enable_promotional_offers"
        const val CONTINUE_WATCHING_GATE = "fe-android_users_continue_watching_ss"
        const val SUBSCRIPTION_GATE = "fe-android_users_subscriptions"
        const val REDUCED_VIX_ID_GATE = "fe-account_new_password_validation"
        const val PAL_GATE = "fe-enable_pal_live"
        const val SEARCH_V2_GATE = "fe_enable_searchv2"
        const val FE_ENABLE_EMAIL_VALIDATION_SNACKBAR = "fe-enable-email-validation-snackbar"
        const val FE_ENABLE_PLAYER_AD_UI = "fe_enable_player_ad_ui"
        const val FE_ENABLE_SUB_UPGRADES = "fe-enable_sub_upgrades"
        const val CAPI_ENABLE_CONTEXT_OVERRIDE = "capi_enable_context_override"
    }
}
