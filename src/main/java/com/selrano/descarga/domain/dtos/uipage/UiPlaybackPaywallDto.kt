/*
 * Holds optional paywall call-to-action strings for after an episode or a trailer, split into
 * anonymous and signed-in variants, plus one trailer text part. Every field defaults to null.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.selrano.descarga.domain.dtos.common.TextPartDto

data class UiPlaybackPaywallDto(
    val postEpisodePrimaryCta: String? = null,
    val postEpisodeSecondaryCtaAnon: String? = null,
    val postEpisodeSecondaryCtaAuth: String? = null,
    val postTrailerPrimaryCta: String? = null,
    val postTrailerSecondaryCtaAnon: String? = null,
    val postTrailerSecondaryCtaAuth: String? = null,
    val postTrailerPrimaryText: TextPartDto? = null
) {
    /**
     * Each key-name getter returns its property's name through a property reference, for example
     * "postEpisodePrimaryCta", so the key string follows any rename of the property.
     */
    val postEpisodePrimaryCtaKeyName get() = ::postEpisodePrimaryCta.name
    val postEpisodeSecondaryCtaAnonKeyName get() = ::postEpisodeSecondaryCtaAnon.name
    val postEpisodeSecondaryCtaAuthKeyName get() = ::postEpisodeSecondaryCtaAuth.name
    val postTrailerPrimaryCtaKeyName get() = ::postTrailerPrimaryCta.name
    val postTrailerSecondaryCtaAnonKeyName get() = ::postTrailerSecondaryCtaAnon.name
    val postTrailerSecondaryCtaAuthKeyName get() = ::postTrailerSecondaryCtaAuth.name
}
