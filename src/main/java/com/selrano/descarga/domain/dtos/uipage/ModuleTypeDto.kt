/*
 * Lists the kinds of module a page can contain and maps raw type strings onto them. Parsing goes
 * through fromValue, which matches exact, case-sensitive names and never throws.
 */
package com.selrano.descarga.domain.dtos.uipage

enum class ModuleTypeDto {
    VIDEO_CAROUSEL,
    PAGE_CAROUSEL,
    HERO_CAROUSEL,
    CONTINUE_WATCHING_CAROUSEL,
    LIVE_VIDEO_CAROUSEL,
    SPORTS_EVENT_CAROUSEL,
    COPY,
    LOADING_VERTICAL,
    TRENDING_NOW_CAROUSEL,
    RECOMMENDED_FOR_YOU_CAROUSEL,
    INLINE_PROMO,
    INLINE_PAGE,
    UI_PROFILE,
    ACCOUNT_SUCCESS,
    PLAYBACK_PAYWALL;

    companion object {
        /**
         * Any string that matches no name exactly, including null, a blank or a differently cased
         * name, falls back to VIDEO_CAROUSEL, so an unknown type is never rejected. A new constant
         * also needs its own branch here, or it will parse as VIDEO_CAROUSEL.
         */
        fun fromValue(value: String?): ModuleTypeDto =
            when (value) {
                "VIDEO_CAROUSEL" -> VIDEO_CAROUSEL
                "PAGE_CAROUSEL" -> PAGE_CAROUSEL
                "HERO_CAROUSEL" -> HERO_CAROUSEL
                "CONTINUE_WATCHING_CAROUSEL" -> CONTINUE_WATCHING_CAROUSEL
                "LIVE_VIDEO_CAROUSEL" -> LIVE_VIDEO_CAROUSEL
                "SPORTS_EVENT_CAROUSEL" -> SPORTS_EVENT_CAROUSEL
                "COPY" -> COPY
                "LOADING_VERTICAL" -> LOADING_VERTICAL
                "TRENDING_NOW_CAROUSEL" -> TRENDING_NOW_CAROUSEL
                "RECOMMENDED_FOR_YOU_CAROUSEL" -> RECOMMENDED_FOR_YOU_CAROUSEL
                "INLINE_PROMO" -> INLINE_PROMO
                "INLINE_PAGE" -> INLINE_PAGE
                "UI_PROFILE" -> UI_PROFILE
                "ACCOUNT_SUCCESS" -> ACCOUNT_SUCCESS
                "PLAYBACK_PAYWALL" -> PLAYBACK_PAYWALL
                else -> VIDEO_CAROUSEL
            }
    }
}
