/*
 * Wraps an Android Uri and reads a navigation target plus optional query parameters from it. The
 * destination getter runs the link through an ordered chain of regular expressions, each tested by
 * matchPath, and returns the first match or NONE. Matching runs against the whole link string,
 * except for two patterns that look only at the host. Nothing is cached: every getter reads the
 * current uri again, so assigning a new uri changes all later results.
 */
package com.selrano.descarga.presentation.viewmodels.deeplink.model

import android.net.Uri

/**
 * The uri is mutable and is the only state; every member below derives its result from it at call
 * time.
 */
class DeepLink(var uri: Uri) {

    companion object {
        /**
         * These links are also passed to matchPath as regex patterns. With no '&' in the link, the
         * whole link must equal them, so a trailing slash or a query string stops a match.
         */
        const val DIRECT_DEEPLINK_CHANNELS = "vixapp://canales"
        const val DIRECT_DEEPLINK_ON_DEMAND = "vixapp://ondemand"
        const val DIRECT_DEEPLINK_ON_DEMAND_PLUS = "vixapp://ondemandplus"

        const val DIRECT_DEEPLINK_PLAN_PICKER = "vixapp://suscripcion/planes"
        const val DIRECT_DEEPLINK_PAYWALL = "vixapp://suscripcion"
        const val DIRECT_DEEPLINK_PREMIUM_PREVIEW_PAGE = "vixapp://ondemandplus/preview"
        const val DIRECT_DEEPLINK_ON_DEMAND_DETAILS = "vixapp://ondemand/details/"

        const val DIRECT_DEEPLINK_MY_ACCOUNT = "vixapp://mi-cuenta"
        const val DIRECT_DEEPLINK_MY_SUBSCRIPTION = "vixapp://mi-suscripcion"
        const val DIRECT_DEEPLINK_MY_DATA = "vixapp://mis-datos"
        const val DIRECT_DEEPLINK_TCL = "vixapp://tcl"
        const val DIRECT_DEEPLINK_GALAXY_SUBSCRIPTION_COMPLETED = "vixapp://samsung/premium"

        /**
         * Query keys for the Galaxy order getters below.
         */
        const val GALAXY_ORDER_VALUE = "value"
        const val GALAXY_ORDER_COUPON = "coupon"
        const val GALAXY_ORDER_COUPON_TYPE = "coupon_type"
        const val GALAXY_ORDER_PRICE = "price"
        const val GALAXY_ORDER_DISCOUNT = "discount"

        const val PATH_ON_DEMAND = ".*\\/ondemand\\/?$"
        const val PATH_ON_DEMAND_PLUS = ".*\\/ondemandplus\\/?$"
        const val PATH_ON_DEMAND_SUBSECTION = ".*\\/ondemand\\/.+$"
        const val PATH_ON_DEMAND_PLUS_SUBSECTION = ".*\\/ondemandplus\\/.+$"
        const val PATH_CHANNELS_SUBSECTION = ".*\\/canales\\/.+$"
        const val PATH_SEARCH = ".*\\/search\\/.+$"
        const val PATH_SPORTS = ".*\\/deportes\\/?$"
        const val PATH_SPORTS_DETAILS = ".*\\/match-details\\/.+$"
        const val PATH_EPG = ".*\\/canales\\/?$"
        const val PATH_NEWS = ".*\\/noticias\\/?$"
        const val PATH_DETAILS = ".*\\/detail\\/.+$"
        const val PATH_VIDEO = ".*\\/video\\/.+$"
        const val PATH_LIVE = ".*\\/live\\/.+$"
        const val PATH_LOG_IN = ".*\\/iniciar-sesion"
        const val PATH_REGISTER = ".*\\/registro"
        const val PATH_CREATE_ACCOUNT = ".*\\/registro/crea-tu-cuenta"
        const val PATH_SUBSCRIPTION_ACCOUNT = ".*\\/suscripcion/crea-tu-cuenta"
        const val PATH_REQUEST_PUSH_AUTHORIZATION = ".*\\/requestpushauthorization"
        const val PATH_PLUS = ".*\\/plus"
        /**
         * Host patterns are matched against uri.host, not the full link, and their unescaped dots
         * match any character.
         */
        const val PATH_VIX_PLUS_HOST = ".*vixplus.com\\/*"
        const val PATH_VIX_PLUS = ".*\\/vixplus"

        const val PATH_VIX_SMART_LINK_HOST = ".*vix.smart.link\\/*"

        /**
         * Standard campaign-tracking query keys; they are read only by the getUTM functions and
         * toString.
         */
        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_TERM = "utm_term"
        const val UTM_CONTENT = "utm_content"

        /**
         * The path holds the pattern or direct link tied to each value, and NONE carries null. The
         * destination getter uses the constants directly and never reads this field.
         */
        enum class Destination(val path: String? = null) {
            NONE,
            VIX_PLUS(PATH_VIX_PLUS),
            EPG(PATH_EPG),
            ON_DEMAND(PATH_ON_DEMAND),
            ON_DEMAND_PLUS(PATH_ON_DEMAND_PLUS),
            ON_DEMAND_SUBSECTION(PATH_ON_DEMAND_SUBSECTION),
            ON_DEMAND_PLUS_SUBSECTION(PATH_ON_DEMAND_PLUS_SUBSECTION),
            SPORTS(PATH_SPORTS),
            MATCH_DETAILS(PATH_SPORTS_DETAILS),
            NEWS(PATH_NEWS),
            DETAIL(PATH_DETAILS),
            VIDEO(PATH_VIDEO),
            LIVE(PATH_LIVE),
            CHANNELS_SUBSECTION(PATH_CHANNELS_SUBSECTION),
            LOG_IN(PATH_LOG_IN),
            REGISTER(PATH_REGISTER),
            REQUEST_PUSH_AUTHORIZATION(PATH_REQUEST_PUSH_AUTHORIZATION),
            PAYWALL(DIRECT_DEEPLINK_PAYWALL),
            PLAN_PICKER(DIRECT_DEEPLINK_PLAN_PICKER),
            PREMIUM_PREVIEW_PAGE(DIRECT_DEEPLINK_PREMIUM_PREVIEW_PAGE),
            SEARCH(PATH_SEARCH),
            VIX_SMART_LINK(DIRECT_DEEPLINK_PREMIUM_PREVIEW_PAGE),
            MY_ACCOUNT(DIRECT_DEEPLINK_MY_ACCOUNT),
            MY_SUBSCRIPTION(DIRECT_DEEPLINK_MY_ACCOUNT),
            MY_DATA(DIRECT_DEEPLINK_MY_DATA),
            TCL(DIRECT_DEEPLINK_TCL),
            GALAXY_SUBSCRIPTION_COMPLETED(DIRECT_DEEPLINK_GALAXY_SUBSCRIPTION_COMPLETED),
        }
    }

    /**
     * Convenience constructor that leaves parsing to Uri.parse.
     */
    constructor(link: String) : this(uri = Uri.parse(link))

    /**
     * Like the other Galaxy getters, this returns the decoded value of the named query parameter,
     * or null when the key is absent.
     */
    val galaxySubscriptionValueCountParam: String? get() {
        return uri.getQueryParameter(GALAXY_ORDER_VALUE)
    }

    val galaxySubscriptionCouponParam: String? get() {
        return uri.getQueryParameter(GALAXY_ORDER_COUPON)
    }

    val galaxySubscriptionCouponTypeParam: String? get() {
        return uri.getQueryParameter(GALAXY_ORDER_COUPON_TYPE)
    }

    val galaxySubscriptionDiscountParam: String? get() {
        return uri.getQueryParameter(GALAXY_ORDER_DISCOUNT)
    }

    val galaxySubscriptionPriceParam: String? get() {
        return uri.getQueryParameter(GALAXY_ORDER_PRICE)
    }

    /**
     * The UTM getters return the raw query value each time, or null when the link lacks that key.
     */
    fun getUTMSource(): String? {
        return uri.getQueryParameter(UTM_SOURCE)
    }

    fun getUTMMedium(): String? {
        return uri.getQueryParameter(UTM_MEDIUM)
    }

    fun getUTMCampaign(): String? {
        return uri.getQueryParameter(UTM_CAMPAIGN)
    }

    fun getUTMTerm(): String? {
        return uri.getQueryParameter(UTM_TERM)
    }

    fun getUTMContent(): String? {
        return uri.getQueryParameter(UTM_CONTENT)
    }

    val destination: Destination get() {
        return when {
            matchPath(
                path = uri.toString(),
                pattern = PATH_CHANNELS_SUBSECTION
            ) -> Destination.CHANNELS_SUBSECTION
            // Three separate checks lead to VIX_PLUS: a full link ending in "/vixplus", one ending
            // in "/plus", or a host that fits PATH_VIX_PLUS_HOST.
            matchPath(
                path = uri.toString(),
                pattern = PATH_VIX_PLUS
            ) -> Destination.VIX_PLUS
            matchPath(
                path = uri.toString(),
                pattern = PATH_PLUS
            ) -> Destination.VIX_PLUS
            // uri.host can be null for links without an authority, and matchPath then returns
            // false, so this branch is skipped.
            matchPath(
                path = uri.host,
                pattern = PATH_VIX_PLUS_HOST
            ) -> Destination.VIX_PLUS
            matchPath(
                path = uri.toString(),
                pattern = PATH_EPG
            ) -> Destination.EPG
            matchPath(
                path = uri.toString(),
                pattern = PATH_ON_DEMAND
            ) -> Destination.ON_DEMAND
            matchPath(
                path = uri.toString(),
                pattern = PATH_ON_DEMAND_PLUS
            ) -> Destination.ON_DEMAND_PLUS
            matchPath(
                path = uri.toString(),
                pattern = PATH_ON_DEMAND_SUBSECTION
            ) -> Destination.ON_DEMAND_SUBSECTION
            matchPath(
                path = uri.toString(),
                pattern = PATH_ON_DEMAND_PLUS_SUBSECTION
            ) -> Destination.ON_DEMAND_PLUS_SUBSECTION
            matchPath(
                path = uri.toString(),
                pattern = PATH_SPORTS
            ) -> Destination.SPORTS
            matchPath(
                path = uri.toString(),
                pattern = PATH_SPORTS_DETAILS
            ) -> Destination.MATCH_DETAILS
            matchPath(
                path = uri.toString(),
                pattern = PATH_NEWS
            ) -> Destination.NEWS
            matchPath(path = uri.toString(), pattern = PATH_DETAILS) -> Destination.DETAIL
            matchPath(
                path = uri.toString(),
                pattern = PATH_VIDEO
            ) -> Destination.VIDEO
            matchPath(
                path = uri.toString(),
                pattern = PATH_LIVE
            ) -> Destination.LIVE
            matchPath(
                path = uri.toString(),
                pattern = PATH_LOG_IN
            ) -> Destination.LOG_IN
            matchPath(
                path = uri.toString(),
                pattern = PATH_REGISTER
            ) -> Destination.REGISTER
            // The register screen is reached by any of three patterns: plain registration,
            // registration account creation, or subscription account creation.
            matchPath(
                path = uri.toString(),
                pattern = PATH_CREATE_ACCOUNT
            ) -> Destination.REGISTER
            matchPath(
                path = uri.toString(),
                pattern = PATH_SUBSCRIPTION_ACCOUNT
            ) -> Destination.REGISTER
            matchPath(
                path = uri.toString(),
                pattern = PATH_REQUEST_PUSH_AUTHORIZATION
            ) -> Destination.REQUEST_PUSH_AUTHORIZATION
            matchPath(
                path = uri.toString(),
                pattern = DIRECT_DEEPLINK_PAYWALL
            ) -> Destination.PAYWALL
            matchPath(
                path = uri.toString(),
                pattern = DIRECT_DEEPLINK_PLAN_PICKER
            ) -> Destination.PLAN_PICKER
            matchPath(
                path = uri.toString(),
                pattern = DIRECT_DEEPLINK_PREMIUM_PREVIEW_PAGE
            ) -> Destination.PREMIUM_PREVIEW_PAGE
            matchPath(
                path = uri.toString(),
                pattern = PATH_SEARCH
            ) -> Destination.SEARCH
            // Only the host is tested here, so any path or query on the smart-link host leads to
            // VIX_SMART_LINK, provided no earlier branch matched.
            matchPath(
                path = uri.host,
                pattern = PATH_VIX_SMART_LINK_HOST
            ) -> Destination.VIX_SMART_LINK
            matchPath(
                path = uri.toString(),
                pattern = DIRECT_DEEPLINK_MY_ACCOUNT
            ) -> Destination.MY_ACCOUNT
            matchPath(
                path = uri.toString(),
                pattern = DIRECT_DEEPLINK_MY_SUBSCRIPTION
            ) -> Destination.MY_SUBSCRIPTION
            matchPath(
                path = uri.toString(),
                pattern = DIRECT_DEEPLINK_MY_DATA
            ) -> Destination.MY_DATA
            matchPath(
                path = uri.toString(),
                pattern = DIRECT_DEEPLINK_TCL
            ) -> Destination.TCL
            matchPath(
                path = uri.toString(),
                pattern = DIRECT_DEEPLINK_GALAXY_SUBSCRIPTION_COMPLETED
            ) -> Destination.GALAXY_SUBSCRIPTION_COMPLETED
            else -> Destination.NONE
        }
    }

    /**
     * This returns false for a null path. When the link contains '&', only the text before the
     * first '&' is tested, and "[^&]*" is added to the pattern so anything may follow the matched
     * part. Without '&', the whole string must fit the pattern.
     */
    fun matchPath(path: String?, pattern: String): Boolean {
        // With '&' present, only the part before the first '&' has to match
        return if (path?.contains("&") == true) {
            path.substringBefore("&")
                .matches((pattern + "[^&]*").toRegex())
        } else {
            // A new Regex is compiled on every call, so one destination lookup can compile up to
            // the full list of patterns.
            path != null && Regex(pattern = pattern).matches(path)
        }
    }

    /**
     * Builds a JSON-like debug string. Values are inserted without quotes, and missing UTM
     * parameters print as null.
     */
    override fun toString(): String {
        return "{" +
            "\"uri\":$uri, " +
            "\"utm_source\":${getUTMSource()}, " +
            "\"utm_medium\":${getUTMMedium()}, " +
            "\"utm_Campaign\":${getUTMCampaign()}, " +
            "\"utm_term\":${getUTMTerm()}, " +
            "\"utm_content\":${getUTMContent()}" +
            "}"
    }
}
