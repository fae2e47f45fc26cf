package com.selrano.descarga.presentation.viewmodels.detailspage.pagination

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract

/**
 * Turns a load-more request into a GetSeasonByID event on the resolver.
 */
class SeasonEpisodesPaginationHandler(private val viewModelPaging: EpisodesPaginationResolver) :
    SeasonPaginationHandler {
    override fun loadMore(
        seriesId: String?,
        seasonId: String?,
        trackingSectionInput: TrackingSectionInput,
        after: String?
    ) {
        // Without a cursor there is no further page to request
        if (after.isNullOrEmpty()) {
            return
        }
        // paginated = true marks this as a further page of the season rather than a fresh load.
        viewModelPaging.invokeEvent(
            VideoContract.Event.GetSeasonByID(
                seriesId = seriesId,
                seasonId = seasonId,
                trackingSectionInput = trackingSectionInput,
                paginated = true,
                after = after
            )
        )
    }
}
