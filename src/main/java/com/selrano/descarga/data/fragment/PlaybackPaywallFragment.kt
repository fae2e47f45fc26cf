/*
 * Holds the Apollo GraphQL fragment data for a playback paywall module: ids, module type, optional
 * button texts shown after an episode or trailer, and trailer text parts.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiModuleType

/**
 * Every CTA string may be null, so callers must handle a missing value; the text list is never
 * null but may be empty.
 */
data class PlaybackPaywallFragment(
    val id: String,
    val trackingId: String,
    val moduleType: UiModuleType,
    val postEpisodePrimaryCta: String?,
    val postEpisodeSecondaryCtaAnon: String?,
    val postEpisodeSecondaryCtaAuth: String?,
    val postTrailerPrimaryCta: String?,
    val postTrailerSecondaryCtaAnon: String?,
    val postTrailerSecondaryCtaAuth: String?,
    val postTrailerPrimaryText: List<PostTrailerPrimaryText>
    ): Fragment.Data {
        data class PostTrailerPrimaryText(
            val __typename: String,
            val fragments: Fragments
            ) {
                /**
                 * Each text part's fields are read through fragments.textPartFragment.
                 */
                data class Fragments(
                    val textPartFragment: TextPartFragment
                )
        }
}
