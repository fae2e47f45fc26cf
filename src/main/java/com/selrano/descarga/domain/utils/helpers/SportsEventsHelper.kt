/*
 * Classifies the carousel modules of a UI page by the scheduled times of their sports events,
 * comparing them against the device clock on every call. findLiveCarousel and findUpcomingCarousel
 * each split the modules on the isLive flag and return the first one that classifyCarousel rates
 * LIVE or UPCOMING. classifyCarousel builds TimeRange pairs and tests them with isPast, isFuture
 * and isLive. The class holds no state, so its results vary only with the inputs and the clock.
 */
package com.selrano.descarga.domain.utils.helpers

import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.usecases.SyncSportEventsUseCase

class SportsEventsHelper {

    fun findUpcomingCarousel(
        uiPageModules: List<ModulesEdgeDto>
    ): ModulesEdgeDto? {
        // Keeps only modules whose isLive is not true, which includes null as well as false.
        val liveCarousels = uiPageModules.filterNot {
            it.isLive == true
        }

        for (liveCarousel in liveCarousels) {
            val state = classifyCarousel(liveCarousel)
            if (state == SportsEventDto.EventState.UPCOMING) {
                return liveCarousel
            }
        }

        return null
    }

    fun findLiveCarousel(
        uiPageModules: List<ModulesEdgeDto>
    ): ModulesEdgeDto? {
        // The == true test drops both false and null.
        val liveCarousels = uiPageModules.filter {
            it.isLive == true
        }

        for (liveCarousel in liveCarousels) {
            val state = classifyCarousel(liveCarousel)
            if (state == SportsEventDto.EventState.LIVE) {
                return liveCarousel
            }
        }

        return null
    }

    fun isEventIdInCarousel(
        carousel: ModulesEdgeDto,
        eventId: String
    ): Boolean {
        // A missing node, contents or edges gives false. An edge with no event id never matches,
        // because eventId is non-null.
        val edges = carousel.node?.contents?.edges ?: return false

        return edges.any { edgeDto ->
            edgeDto.sportsEventNode?.event?.id == eventId
        }
    }

    fun classifyCarousel(carousel: ModulesEdgeDto): SportsEventDto.EventState {
        val allStartAndEndTimes = mutableListOf<SyncSportEventsUseCase.TimeRange>()
        carousel.node?.contents?.edges?.also { edges ->
            for (edge in edges) {
                val startTime =
                    edge.sportsEventNode?.event?.playbackData?.scheduledStartTime?.time
                val endTime = edge.sportsEventNode?.event?.playbackData?.scheduledEndTime?.time

                // Events lacking either time are skipped and do not affect the state.
                if (startTime != null && endTime != null) {
                    allStartAndEndTimes.add(
                        SyncSportEventsUseCase.TimeRange(
                            startTime,
                            endTime
                        )
                    )
                }
            }
        }
        // Branch order matters. all() on an empty list is true, so a carousel with no timed events
        // is PAST. With now=100, ranges 50–90 and 150–200 give UNKNOWN, because one range is past.
        // Ranges 80–120 and 150–200 give UPCOMING, because none is past, even though one is live.
        return when {
            allStartAndEndTimes.all(::isPast) -> {
                SportsEventDto.EventState.PAST
            }

            allStartAndEndTimes.all(::isFuture) -> {
                SportsEventDto.EventState.UPCOMING
            }

            allStartAndEndTimes.all(::isLive) -> {
                SportsEventDto.EventState.LIVE
            }

            allStartAndEndTimes.none(::isPast) -> {
                SportsEventDto.EventState.UPCOMING
            }

            else -> {
                SportsEventDto.EventState.UNKNOWN
            }
        }
    }

    fun isPast(timeRange: SyncSportEventsUseCase.TimeRange): Boolean {
        // An end exactly at now counts as past, and a null end gives false.
        return timeRange.endTime?.toLong()?.let {
            it <= System.currentTimeMillis()
        } ?: false
    }

    fun isFuture(timeRange: SyncSportEventsUseCase.TimeRange): Boolean {
        // A start exactly at now is not future.
        return timeRange.startTime?.toLong()?.let {
            it > System.currentTimeMillis()
        } ?: false
    }

    fun isLive(timeRange: SyncSportEventsUseCase.TimeRange): Boolean {
        if (timeRange.startTime == null || timeRange.endTime == null) {
            return false
        }
        val now = System.currentTimeMillis()
        // The range is start-inclusive and end-exclusive. It matches isPast's <=, so at the end
        // time a range turns from live to past with no gap.
        return timeRange.startTime <= now && now < timeRange.endTime
    }
}
