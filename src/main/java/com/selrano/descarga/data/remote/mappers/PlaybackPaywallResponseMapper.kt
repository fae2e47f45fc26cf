/*
 * Turns the playback paywall query result into one UiPlaybackPaywallDto, or null. map follows a
 * nested chain of nullable fields from the page's modules down to the first edge's paywall
 * fragment and passes it to mapNode. mapNode copies the six call-to-action fields as they are and
 * reduces the trailer text list to one mapped text part through ResponseDataMapperHelper. A null
 * anywhere on that chain, an empty edge list, or a first module that is not a paywall all give
 * null rather than an error.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.fragment.PlaybackPaywallFragment
import com.selrano.descarga.data.queries.UiPlaybackPaywallQuery
import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.mapper.Mapper

class PlaybackPaywallResponseMapper : Mapper<UiPlaybackPaywallQuery.Data, UiPlaybackPaywallDto?> {
    private val dataMapperhelper : ResponseDataMapperHelper = ResponseDataMapperHelper()

    override fun map(value : UiPlaybackPaywallQuery.Data): UiPlaybackPaywallDto? {
        // Only the first edge is checked, so if the paywall is in a later module this returns
        // null.
        return value.uiPage?.uiModules?.edges?.firstOrNull()?.node?.asUiPlaybackPaywall?.fragments?.playbackPaywallFragment?.let {
            mapNode(it)
        }
    }

    fun mapNode(node : PlaybackPaywallFragment?) : UiPlaybackPaywallDto? {
        return if (node != null) {
            val postEpisodePrimaryCta = node.postEpisodePrimaryCta
            val postEpisodeSecondaryCtaAnon = node.postEpisodeSecondaryCtaAnon
            val postEpisodeSecondaryCtaAuth = node.postEpisodeSecondaryCtaAuth
            val postTrailerPrimaryCta = node.postTrailerPrimaryCta
            val postTrailerSecondaryCtaAnon = node.postTrailerSecondaryCtaAnon
            val postTrailerSecondaryCtaAuth = node.postTrailerSecondaryCtaAuth
            // Every text part is mapped but only the first is kept, so an empty list gives a null
            // postTrailerPrimaryText.
            val postTrailerPrimaryText = node.postTrailerPrimaryText
                .map { dataMapperhelper.mapToTextPartDto(it.fragments.textPartFragment) }
                .firstOrNull()

            UiPlaybackPaywallDto(
                postEpisodePrimaryCta = postEpisodePrimaryCta,
                postEpisodeSecondaryCtaAnon = postEpisodeSecondaryCtaAnon,
                postEpisodeSecondaryCtaAuth = postEpisodeSecondaryCtaAuth,
                postTrailerPrimaryCta = postTrailerPrimaryCta,
                postTrailerSecondaryCtaAnon = postTrailerSecondaryCtaAnon,
                postTrailerSecondaryCtaAuth = postTrailerSecondaryCtaAuth,
                postTrailerPrimaryText = postTrailerPrimaryText
            )
        } else null
    }
}
