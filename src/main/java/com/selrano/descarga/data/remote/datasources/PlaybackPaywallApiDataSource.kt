/*
 * Fetches the playback paywall UI for the paywall path in the given promo paths with a single
 * GraphQL query. It returns the mapped DTO, or a default-constructed one when the request fails.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.PlaybackPaywallRemoteDataSource
import com.selrano.descarga.data.queries.UiPlaybackPaywallQuery
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.PromoPaths

class PlaybackPaywallApiDataSource constructor(
    private val graphQLClient: GraphQLClient,
    private val uiPlaybackPaywallMapper: Mapper<UiPlaybackPaywallQuery.Data, UiPlaybackPaywallDto>
) : PlaybackPaywallRemoteDataSource {
    override suspend fun getUiPlaybackPaywall(promoPaths: PromoPaths): UiPlaybackPaywallDto {
        return graphQLClient.query(
            UiPlaybackPaywallQuery(promoPaths.paywall.urlPath)
        ).let {
            // Any GraphQL error gives the default DTO, even when partial data came back, so the
            // mapper only ever sees responses that have data and no errors.
            if (it.hasErrors() || it.data == null) {
                UiPlaybackPaywallDto()
            } else {
                uiPlaybackPaywallMapper.map(it.data!!)
            }
        }
    }
}
