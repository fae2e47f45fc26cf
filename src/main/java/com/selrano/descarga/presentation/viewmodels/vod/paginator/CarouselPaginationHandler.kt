/*
 * Routes "load more" requests from carousels and vertical pages to pagination events. Each call
 * first records the page URL for tracking, then stops if there is no next cursor, then sends an
 * event chosen by paging type to either the continue-watching resolver or the general paging
 * resolver. A shared map of card counts per pagination kind is reset to ten for the kind
 * requested. A vertical page request sets its own entry to six and passes the whole map along.
 * Every branch except continue-watching and the no-op branch reads currUrlPath, so a non-null
 * pageUrl must arrive first, or the lateinit access throws.
 */
package com.selrano.descarga.presentation.viewmodels.vod.paginator

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract

class CarouselPaginationHandler(
    private val viewModelPaging: PaginationResolver,
    private val continueWatchingPaginationResolver: ContinueWatchingPaginationResolver
) : PaginationHandler {
    /**
     * Last non-null page URL seen, kept across calls so requests without a URL reuse it.
     */
    private lateinit var currUrlPath: String
    private val map = mutableMapOf<String, Int>()
    private val numberOfCards = 10
    /**
     * Seeds the four carousel kinds before any request; the vertical page entry is added only on
     * the first UI_PAGE call.
     */
    init {
        map["VideoCarouselPagination"] = numberOfCards
        map["LiveCarouselPagination"] = numberOfCards
        map["SportsCarouselPagination"] = numberOfCards
        map["ContinueWatchingCarouselPagination"] = numberOfCards
    }
    override fun loadMore(
        type: CarouselPagingType,
        after: String?,
        carouselId: String,
        pageUrl: String?,
        fullLength: Int?
    ) {
        pageUrl?.let { url ->
            currUrlPath = url
        }
        // A null or empty cursor means there is no next page, so nothing is sent, though the URL
        // above is still stored.
        if (after.isNullOrEmpty()) {
            return
        }
        Timber.d("LoadMore Continue Watching STARTED-HANDLER: $type")
        when (type) {
            // Only this branch uses the continue-watching resolver, and only it passes fullLength
            // on.
            CarouselPagingType.CONTINUE_WATCHING_CARD -> {
                map["ContinueWatchingCarouselPagination"] = numberOfCards
                continueWatchingPaginationResolver.invokeEvent(
                    ContinueWatchingScreenContract.Event.LoadMoreContinueWatching(
                        after,
                        fullLength
                    )
                )
            }
            // Page button requests leave the map unchanged.
            CarouselPagingType.PAGE_BUTTON -> {
                viewModelPaging.invokeEvent(
                    HomeContract.Event.LoadPageCarouselPagingData(
                        carouselId,
                        after,
                        trackingSection = TrackingSectionInput(currUrlPath)
                    )
                )
            }
            CarouselPagingType.VIDEO_CARD -> {
                map["VideoCarouselPagination"] = numberOfCards
                viewModelPaging.invokeEvent(
                    HomeContract.Event.LoadVideoCarouselPagingData(
                        carouselId,
                        after,
                        trackingSection = TrackingSectionInput(currUrlPath)
                    )
                )
            }
            CarouselPagingType.SPORTS_CARD -> {
                map["SportsCarouselPagination"] = numberOfCards
                viewModelPaging.invokeEvent(
                    HomeContract.Event.LoadSportsCarouselPagingData(
                        carouselId,
                        after,
                        trackingSection = TrackingSectionInput(currUrlPath)
                    )
                )
            }
            CarouselPagingType.LIVE_VIDEO_CARD -> {
                map["LiveCarouselPagination"] = numberOfCards
                viewModelPaging.invokeEvent(
                    HomeContract.Event.LoadLiveCarouselPagingData(
                        carouselId,
                        trackingSection = TrackingSectionInput(currUrlPath),
                        after = after
                    )
                )
            }
            CarouselPagingType.UI_PAGE -> {
                // The vertical page uses six instead of ten; after this call the map holds the
                // four seeded entries and a fifth set to six.
                map["UIPageVerticalPagination"] = 6
                viewModelPaging.invokeEvent(
                    HomeContract.Event.LoadVerticalUIPageScreenPagingData(
                        trackingSection = TrackingSectionInput(currUrlPath),
                        after = after,
                        currentCarouselMap = map
                    )
                )
            }
            else -> {
                // NOOP
            }
        }
    }
}
