/*
 * Exposes experiment and feature-flag configuration as typed values. Implementers supply the setup
 * call and one raw lookup per experiment. The default methods derive strings, flags, numbers and
 * lists from the top-nav entry point map and the multiprofile map by key lookup and safe cast.
 * They hold no state of their own: every default call invokes the abstract lookup again, so
 * results follow whatever data the implementation currently holds. Missing or wrongly typed values
 * become null, false or an empty list instead of an exception.
 */
package com.selrano.descarga.domain.utils.feature_gate

import com.selrano.descarga.domain.dtos.experiments.ExperimentDto

interface ExperimentsHelperDelegate {
    /**
     * None of the default methods below calls this; only implementations decide what the
     * ExperimentDto list feeds into.
     */
    fun setupExperimentsGate(keys: List<ExperimentDto>)
    /**
     * Returns the eight experiment keys from the companion in a fixed order; an override changes
     * which keys callers receive.
     */
    fun getExperiments(): List<String> = listOf(
        FEATURE_BASE_FEATURE_CONFIG, UI_NAVIGATION_MULTIPLE_KEY, UI_NAVIGATION_DYNAMIC_PAGES, UI_SIZES_CONTENT_KEY, TOP_NAV_ENTRY_POINT, HERO_MULTIVARIANT_KEY, PREVIEW_FEATURE_KEY, MULTIPROFILE_KEY
    )
    /**
     * Only this lookup takes a parameter; each of the other abstract lookups returns the whole
     * value map for one experiment.
     */
    fun findValueForBaseFeatureConfig(featureFlag: String): Boolean?
    fun findValueForNavigationMultipleExperiment(): List<HashMap<String, String>>
    fun findValueForDynamicPagesExperiment(): List<HashMap<String, String>>
    fun findValueForSizesContentExperiment(): HashMap<String, HashMap<String, Any>>
    fun findValueForTopNavEntryPointExperiment(): HashMap<String, String>
    fun findValueForHeroMultivariantExperiment(): HashMap<String, String>
    fun findValueForPreviewFlags(): Map<String, Boolean>
    /**
     * The values are untyped, so every multiprofile accessor below casts with as?, which yields
     * null when a value has another type.
     */
    fun findValueForMultiprofileExperiment(): Map<String, *>
    fun getExperimentsConfigText(): String? {
        // Yields null when the top-nav map has no "text" entry.
        return findValueForTopNavEntryPointExperiment()[EXPERIMENTS_CONFIG_TEXT]
    }

    fun getExperimentsTargetUrlPath(): String? {
        return findValueForTopNavEntryPointExperiment()[EXPERIMENTS_CONFIG_TARGET_URL_PATH]
    }

    fun findValueForIsKidsProfileEnabled(): Boolean? {
        // Only a real Boolean counts; a string such as "true" stored under the key yields null.
        return findValueForMultiprofileExperiment()[EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_ENABLED] as? Boolean
    }

    /**
     * Each returned row is a map with the keys id, values and label, all holding strings.
     */
    fun findValueForIsKidsProfileRatings(country: String): List<HashMap<String, String>> {
        // Declared as var because the let block replaces it; it stays empty when no rating list is
        // found for the country or the default.
        var kidsProfileDataResult = arrayListOf<HashMap<String, String>>()
        try {
            // Only a LinkedHashMap passes this cast; any other map type gives null and so an empty
            // result.
            val ratings = findValueForMultiprofileExperiment()[EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATINGS] as? LinkedHashMap<*, *>
            // Missing ratings become an empty map, so both lookups below return null.
            val ratingCountryMap = ratings?.toMap() ?: hashMapOf<Any, Any>()
            // Falls back to the default ratings when the country has none
            val listForCountry =
                ratingCountryMap[country.lowercase()] as? List<*> ?: ratingCountryMap[EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_DEFAULT_COUNTRY] as? List<*>
            // The country is lowercased before lookup: "US" checks "us" first, then "default". A
            // value under "us" that is not a List also falls through to "default".
            listForCountry?.let {
                kidsProfileDataResult = it.mapTo(arrayListOf()) { item ->
                    item as Map<*, *>
                    // A non-String id or label throws through the "as String?" cast and is caught
                    // the same way, while null becomes "".
                    hashMapOf(
                        EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_ID to
                                (item[EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_ID] as String? ?: ""),
                        EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_VALUES to
                                ((item[EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_VALUES] as? ArrayList<*>)?.joinToString(", ")
                                    ?: ""),
                        EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_LABEL to
                                ((item[EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_LABEL] as String? ?: ""))
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure discards the rows built so far instead of returning a partial list.
            return emptyList()
        }
        return kidsProfileDataResult
    }

    fun findValueForProfileDeleteTitle(): String? {
        // The delete title, copy and CTA accessors below read plain strings and give null when
        // absent or not a String.
        return findValueForMultiprofileExperiment()[ExperimentsHelperDelegate.EXPERIMENTS_CONFIG_PARAM_DELETE_PROFILE_TITLE] as? String
    }

    fun findValueForProfileDeleteCopy(): String? {
        return findValueForMultiprofileExperiment()[ExperimentsHelperDelegate.EXPERIMENTS_CONFIG_PARAM_DELETE_PROFILE_COPY] as? String
    }

    fun findValueForProfileDeleteCTA(): String? {
        return findValueForMultiprofileExperiment()[ExperimentsHelperDelegate.EXPERIMENTS_CONFIG_PARAM_DELETE_PROFILE_CTA] as? String
    }

    fun findValueForProfileRestrictedKeywords(): List<String>? {
        // Due to erasure, the cast checks only that the value is a List; a non-String element
        // fails later when a caller reads it as a String.
        return findValueForMultiprofileExperiment()[ExperimentsHelperDelegate.EXPERIMENTS_CONFIG_PARAM_RESTRICTED_KEYWORDS] as? List<String>
    }

    fun findValueForProfileLegalModalTitle(): String? {
        return findValueForMultiprofileExperiment()[ExperimentsHelperDelegate.EXPERIMENTS_CONFIG_PARAM_LEGAL_MODAL_TITLE] as? String
    }

    fun findValueForProfileLegalModalCopy(): String? {
        return findValueForMultiprofileExperiment()[ExperimentsHelperDelegate.EXPERIMENTS_CONFIG_PARAM_LEGAL_MODAL_COPY] as? String
    }

    fun findValueForProfileLegalModalLinks(): List<Map<String, String>>? {
        // As with the keywords, only the outer List type is checked, not the inner maps' keys or
        // values.
        return findValueForMultiprofileExperiment()[ExperimentsHelperDelegate.EXPERIMENTS_CONFIG_PARAM_LEGAL_MODAL_LINKS] as? List<Map<String, String>>
    }

    fun findValueForProfileInactivity(): Int? {
        // Only an Int passes; a Long or Double value such as 24.0 yields null.
        return findValueForMultiprofileExperiment()[ExperimentsHelperDelegate.EXPERIMENTS_CONFIG_PARAM_INACTIVITY_TIME] as? Int
    }

    fun findValueForProfileSuppressWhoIsWatching(): Boolean? {
        // Null rather than false when absent, so callers can tell an unset value from an explicit
        // false.
        return findValueForMultiprofileExperiment()[EXPERIMENTS_CONFIG_PARAM_SUPPRESS_WHO_IS_WATCHING] as? Boolean
    }

    fun findValueForIsSearchForKidsDisabled(): Boolean {
        // True only when the disabled-features value is an ArrayList containing "search"; a
        // missing list, another list type or a list without the entry gives false.
        return (findValueForMultiprofileExperiment()[EXPERIMENTS_CONFIG_PARAM_KIDS_DISABLED_FEATURES] as? ArrayList<*>)?.contains(
            EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_SEARCH
        ) ?: false
    }

    fun findValueForIsTrendingNowRowForKidsDisabled(): Boolean {
        // Same check as the search one, against "trendingNowRow"; the match is exact and
        // case-sensitive.
        return (findValueForMultiprofileExperiment()[EXPERIMENTS_CONFIG_PARAM_KIDS_DISABLED_FEATURES] as? ArrayList<*>)?.contains(
            EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_TRENDING_NOW_ROW
        ) ?: false
    }

    fun findValueForIsRecommendedTabForKidsDisabled(): Boolean {
        // Same ArrayList membership check, against "recommendedTab".
        return (findValueForMultiprofileExperiment()[EXPERIMENTS_CONFIG_PARAM_KIDS_DISABLED_FEATURES] as? ArrayList<*>)?.contains(
            EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_RECOMMENDED_TAB
        ) ?: false
    }

    fun findValueForIsRFYRowForKidsDisabled(): Boolean {
        // Same membership check, against "RFYRow" with that exact capitalisation.
        return (findValueForMultiprofileExperiment()[EXPERIMENTS_CONFIG_PARAM_KIDS_DISABLED_FEATURES] as? ArrayList<*>)?.contains(
            EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_RFY_ROW
        ) ?: false
    }

    fun findValueForIsPostPlayForKidsDisabled(): Boolean {
        // Same membership check, against "postPlayFeature".
        return (findValueForMultiprofileExperiment()[EXPERIMENTS_CONFIG_PARAM_KIDS_DISABLED_FEATURES] as? ArrayList<*>)?.contains(
            EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_POST_PLAY
        ) ?: false
    }

    fun findValueForIsUpsellEntryPointsForKidsDisabled(): Boolean {
        // Same membership check, against "upsellEntryPoints"; every kids-disabled method re-reads
        // the multiprofile map on each call.
        return (findValueForMultiprofileExperiment()[EXPERIMENTS_CONFIG_PARAM_KIDS_DISABLED_FEATURES] as? ArrayList<*>)?.contains(
            EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_UPSELL_ENTRY_POINTS
        ) ?: false
    }

    /**
     * Holds the experiment keys (prefixed fe_) and the parameter keys read inside experiment maps.
     * Several constants share one string, such as "value", "id", "targetNavigation" and
     * "targetPlacement", so changing one alone splits keys that now match.
     */
    companion object {
        const val PREVIEW_WRAPPER = "value"
        const val FEATURE_BASE_FEATURE_CONFIG = "fe_base_feature_config"
        const val UI_NAVIGATION_MULTIPLE_KEY = "fe_navigation_bar_subscribe_multiple"
        const val UI_NAVIGATION_DYNAMIC_PAGES = "fe_dynamic_pages"
        const val UI_SIZES_CONTENT_KEY = "fe_reduced_content_tiles"
        const val TOP_NAV_ENTRY_POINT = "fe_navigation_top_entrypoint"
        const val HERO_MULTIVARIANT_KEY = "fe_hero_variants"
        const val PREVIEW_FEATURE_KEY = "fe_10_min_preview_learnability"
        /**
         * Key of the experiment whose map feeds every multiprofile and kids accessor above.
         */
        const val MULTIPROFILE_KEY = "fe_config_users_multiprofile"
        const val EXPERIMENTS_CONFIG_PARAM_TREATMENT_TYPE = "treatment_type"
        const val EXPERIMENTS_CONFIG_PARAM_WIDTH = "width"
        const val EXPERIMENTS_CONFIG_PARAM_HEIGHT = "height"
        const val EXPERIMENTS_CONFIG_PARAM_ID = "id"
        const val EXPERIMENTS_CONFIG_URL_PATH = "urlPath"
        const val EXPERIMENTS_CONFIG_PARAM_MENU_TYPE = "menuType"
        const val EXPERIMENTS_CONFIG_PARAM_TARGET_NAVIGATION = "targetNavigation"
        const val EXPERIMENTS_CONFIG_PARAM_TARGET_TREATMENTS = "targetTreatments"
        const val EXPERIMENTS_CONFIG_PARAM_HERO_TYPE = "heroType"
        const val EXPERIMENTS_CONFIG_PARAM_TARGET_PLACEMENT = "targetPlacement"
        const val EXPERIMENTS_CONFIG_PARAM_TARGET_NAV_URL_PATH = "targetNavigationUrlPath"
        const val EXPERIMENTS_CONFIG_PARAM_URL_TO_REPLACE = "urlPathToReplace"
        const val EXPERIMENTS_CONFIG_PARAM_BUTTON_TEXT = "buttonText"
        const val EXPERIMENTS_CONFIG_PARAM_VALUE = "value"
        const val EXPERIMENTS_CONFIG_PARAM_INACTIVITY_TIME = "inactivityTimeHours"
        const val EXPERIMENTS_CONFIG_PARAM_DELETE_PROFILE_TITLE = "deleteTitle"
        const val EXPERIMENTS_CONFIG_PARAM_DELETE_PROFILE_COPY = "deleteCopy"
        const val EXPERIMENTS_CONFIG_PARAM_DELETE_PROFILE_CTA = "deleteCTA"
        const val EXPERIMENTS_CONFIG_PARAM_RESTRICTED_KEYWORDS = "profileRestrictedKeywords"
        const val EXPERIMENTS_CONFIG_PARAM_LEGAL_MODAL_TITLE = "legalModalTitle"
        const val EXPERIMENTS_CONFIG_PARAM_LEGAL_MODAL_COPY = "legalModalCopy"
        const val EXPERIMENTS_CONFIG_PARAM_LEGAL_MODAL_LINKS = "legalModalLinks"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_ENABLED = "enableKidsProfile"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATINGS = "ratings"
        /**
         * Fallback entry in the ratings map, used when the lowercased country has no list.
         */
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_DEFAULT_COUNTRY = "default"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_ID = "id"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_VALUES = "values"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_PROFILE_RATING_LABEL = "label"
        /**
         * Holds the list that the six kids feature constants below are matched against.
         */
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_DISABLED_FEATURES = "disableFeaturesForKids"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_RFY_ROW = "RFYRow"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_RECOMMENDED_TAB = "recommendedTab"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_SEARCH = "search"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_TRENDING_NOW_ROW = "trendingNowRow"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_POST_PLAY = "postPlayFeature"
        const val EXPERIMENTS_CONFIG_PARAM_KIDS_FEATURE_UPSELL_ENTRY_POINTS = "upsellEntryPoints"
        const val EXPERIMENTS_CONFIG_PARAM_SUPPRESS_WHO_IS_WATCHING = "suppressWhoIsWatching"
        const val ENABLE_PREVIEW = "enablePreview"
        const val SHOW_LEARNABILITY = "showLearnability"
        /**
         * The entry point text and target URL path accessors read their values from the top-nav
         * map under these keys.
         */
        const val EXPERIMENTS_CONFIG_TEXT = "text"
        const val EXPERIMENTS_CONFIG_ICON_NAME = "iconName"
        const val EXPERIMENTS_CONFIG_TARGET_URL_PATH = "targetUrlPath"
        const val EXPERIMENTS_CONFIG_PARAM_SHOW_TOP_ENTRY_POINT = "showTopEntrypoint"
        const val EXPERIMENTS_CONFIG_PARAM_ORIENTATION_PORTRAIT = "PORTRAIT"
        const val EXPERIMENTS_CONFIG_PARAM_ORIENTATION_LANDSCAPE = "LANDSCAPE"
        const val EXPERIMENTS_CONFIG_TARGET_NAVIGATION = "targetNavigation"
        const val EXPERIMENTS_CONFIG_TARGET_PLACEMENT = "targetPlacement"
    }
}
