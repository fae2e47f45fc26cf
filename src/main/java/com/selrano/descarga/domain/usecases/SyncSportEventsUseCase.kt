package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.ContentPaginationType
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.ModuleNodeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleTypeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.CountDownFlow
import com.selrano.descarga.domain.utils.helpers.SportsEventsHelper
import com.selrano.descarga.domain.utils.helpers.SyncSportEventsUseCaseTestHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class SyncSportEventsUseCase(
    private val loadVideoCardPageUseCase: LoadVideoCardPageUseCase,
    private val countDownFlow: CountDownFlow,
    private val sportsEventsHelper: SportsEventsHelper,
    private val testHelper: SyncSportEventsUseCaseTestHelper
) {

    data class NextEventInfo(
        val startAtEpochTime: Long,
        val id: String
    )

    data class TimeRange(
        val startTime: Long?,
        val endTime: Long?
    )

    // This is used to keep track of sport events between multiple calls to this use case. We use it to track Ids of
    // sport events whose timer has finished but we still expect to show up on the live section of the sport carousel later.
    // This can happen when a sport event jumps from upcoming to live transition. An id still in neither carousel at its
    // retry is dropped, e.g. a cancelled event.
    private var expectedLiveEventIds = Collections.synchronizedList(ArrayList<String>())

    /**
     * Returns the closest upcoming sport event in the immediate future given a list of uiPageModules.
    */
    fun getClosestUpcomingSportEventInfo(uiPageModules: List<ModulesEdgeDto>): NextEventInfo? {
        val now = System.currentTimeMillis()

        // If we have any expected live IDs, we should retry loading events shortly since we are in an
        // in-between state.
        if (expectedLiveEventIds.isNotEmpty()) {
            // Polls again START_TIME_RETRY_OFFSET (5000 ms) from now while any event is still in
            // transit, e.g. now = 1000 gives 6000; the id reported is the oldest expected one.
            return NextEventInfo(now + START_TIME_RETRY_OFFSET, expectedLiveEventIds.first())
        }

        val upcomingSportEvents = ArrayList<SportsEventDto>()
        val nextEvent = sportsEventsHelper.findUpcomingCarousel(uiPageModules)?.let { carousel ->
            carousel.node?.takeIf { it.moduleType == ModuleTypeDto.SPORTS_EVENT_CAROUSEL }?.let { sportEventCarousel ->
                testHelper.maybeFakeFirstUpcomingAsVerySoon(sportEventCarousel)?.let { return it }
                sportEventCarousel.contents?.edges?.forEach { edge ->
                    edge.sportsEventNode?.event?.let { e ->
                        upcomingSportEvents.add(e)
                    }
                }
                // Events without an id or scheduled start time are dropped; the first entry after
                // sorting is taken as the next event, or null if none remain.
                upcomingSportEvents.mapNotNull { event ->
                    event.id?.let { id ->
                        event.scheduledStartTime?.let { startTime ->
                            NextEventInfo(
                                startAtEpochTime = startTime.time,
                                id = id
                            )
                        }
                    }
                }.sortedWith(SyncSportEventsUseCaseClosure()).firstOrNull()
            }
        }?.let {
            // An event whose start time has already passed is rescheduled to now + 5000 ms so the
            // timer never targets a time in the past.
            if (it.startAtEpochTime <= now) {
                // We found an event but we are already beyond it's start time. We need a slight buffer to be able to
                // catch the next event when it goes live.
                it.copy(startAtEpochTime = now + START_TIME_RETRY_OFFSET)
            } else {
                it
            }
        }

        return nextEvent
    }

    private fun getSportEventCarousels(uiPageModules: List<ModulesEdgeDto>): List<ModuleNodeDto> {
        return uiPageModules.mapNotNull { module ->
            module.node?.takeIf { it.moduleType == ModuleTypeDto.SPORTS_EVENT_CAROUSEL }
        }
    }

    private suspend fun getUpdatedSportEventCarousels(
        sportCarousels: List<ModuleNodeDto>,
        trackingSectionInput: TrackingSectionInput
    ): Map<String, ContentsDto> {
        // Load videos for each carousel
        val updatedCarousels = HashMap<String, ContentsDto>()
        sportCarousels.forEach { carousel ->
            val carouselId = carousel.id ?: return@forEach
            val params = LoadVideoCardPageUseCase.Params(
                carouselId = carouselId,
                first = DEFAULT_VIDEOS_TO_LOAD_PER_CAROUSEL,
                after = null,
                paginationType = ContentPaginationType.SPORTS_VIDEO_CAROUSEL,
                bustLocalCache = true,
                trackingSectionInput = trackingSectionInput
            )
            // Each carousel is loaded one after another; the collector fills updatedCarousels
            // keyed by carouselId.
            loadVideoCardPageUseCase.execute(params)
                .collect(SyncSportEventsUseCaseGetUpdatedSportEventCarouselsClosure2x1(updatedCarousels, carouselId))
        }
        return updatedCarousels
    }

    private fun applyUpdatesToUiPageModules(
        uiPageModules: List<ModulesEdgeDto>,
        updatedSportCarousels: Map<String, ContentsDto>
    ): List<ModulesEdgeDto> {
        // Apply updates to uiPageModules
        val updatedUiPageModules = uiPageModules.map { module ->
            val node = module.node
            if (node?.moduleType == ModuleTypeDto.SPORTS_EVENT_CAROUSEL) {
                // Carousels whose reload failed, or whose id is missing, keep their previous
                // contents.
                val updatedContents = updatedSportCarousels.getOrDefault(node.id, node.contents)
                // In testing, the test helper applies the updates instead
                if (!testHelper.isTesting) {
                    module.copy(
                        node = node.copy(contents = updatedContents)
                    )
                } else {
                    testHelper.applyUpdates(module, node, updatedContents, uiPageModules)
                }
            } else {
                module
            }
        }
        return updatedUiPageModules
    }

    suspend fun syncSportEventCarousels(
        uiPageModules: List<ModulesEdgeDto>,
        trackingSectionInput: TrackingSectionInput
    ): Flow<Resource<List<ModulesEdgeDto>>> {
        // Starts as Resource.Empty so collectors see a defined value before any loading is
        // signalled.
        val updatedLatestFlow: MutableStateFlow<Resource<List<ModulesEdgeDto>>> = MutableStateFlow(Resource.Empty)

        // With no upcoming event there is nothing to wait for, so the flow is returned still
        // holding Resource.Empty.
        val nextEvent = getClosestUpcomingSportEventInfo(uiPageModules) ?: return updatedLatestFlow

        // Suspends the caller until the countdown finishes and the refresh has run, so the
        // returned flow already holds its final value; a timer error is emitted as Resource.Error
        // instead of starting a refresh.
        countDownFlow.initTimerUntil(nextEvent.startAtEpochTime).onCompletion { error ->
            error?.let { updatedLatestFlow.emit(Resource.Error(it)) }
                ?: run { onTimerCompletion(uiPageModules, updatedLatestFlow, nextEvent.id, trackingSectionInput) }
        }.collect()

        return updatedLatestFlow
    }

    /**
     * This is a complex case that requires us to:
     * 1. Load the latest content for all sport carousels
     *   - POTENTIAL FOR IMPROVEMENT
     *     We could make this smarter by trying to just fetch the new content for the carousels that specifically
     *     have changes rather than just all of them.
     * 2. Apply these updates to the uiPageModules that were passed in into a new list of modules.
     *    - POTENTIAL FOR IMPROVEMENT
     *      We could perform a check to see if the module we are updating has changed before we take action to update
     *      it.
     * 3. If neither the upcoming carousel nor the live carousel contains the next known sport event, then we need to
     *    add the event to the list of expected live events, or drop it from that list when it was already expected,
     *    so that after one retry the upcoming carousel's next event is scheduled again.
     * 4. Remove from the expectedLiveEventIds list every expected live event that is now present in the live carousel,
     *    then emit the updated uiPageModules.
     */
    suspend fun onTimerCompletion(
        uiPageModules: List<ModulesEdgeDto>,
        responseFlow: MutableStateFlow<Resource<List<ModulesEdgeDto>>>,
        nextEventId: String,
        trackingSectionInput: TrackingSectionInput
    ) {
        // Make sure to poke the loading status so that downstream collectors know we are doing work.
        responseFlow.emit(Resource.Loading())
        // Get all sport event carousels from the uiPageModules
        val sportCarousels = getSportEventCarousels(uiPageModules)

        // Load updated content for these carousels
        val updatedSportCarousels = getUpdatedSportEventCarousels(sportCarousels, trackingSectionInput)

        // Proceeds when there were no sport carousels to load or at least one load succeeded; an
        // error is reported only when carousels existed and every load failed.
        if (sportCarousels.isEmpty() || updatedSportCarousels.isNotEmpty()) {
            // Apply these updates to the uiPageModules
            val updatedUiPageModules = applyUpdatesToUiPageModules(uiPageModules, updatedSportCarousels)

            var nextEventIsInUpcoming = false
            sportsEventsHelper.findUpcomingCarousel(updatedUiPageModules)?.let { upcomingCarousel ->
                nextEventIsInUpcoming = sportsEventsHelper.isEventIdInCarousel(upcomingCarousel, nextEventId)
            }
            var nextEventIsInLive = false
            val liveCarousel = sportsEventsHelper.findLiveCarousel(updatedUiPageModules)
            liveCarousel?.let {
                nextEventIsInLive = sportsEventsHelper.isEventIdInCarousel(it, nextEventId)
            }
            // An id already expected is removed instead of added: it was still missing at its
            // retry, so it is no longer waited for.
            if (!nextEventIsInUpcoming && !nextEventIsInLive && !expectedLiveEventIds.remove(nextEventId)) {
                // If the event is in neither the upcoming nor the live carousel, we expect it to show up in the live
                // carousel later. This can happen if the event is moving from upcoming to live and the data that we
                // loaded is not fully updated yet for either state.
                expectedLiveEventIds.add(nextEventId)
            }
            // Remove any expected live event IDs that we found in the live carousel.
            val idsWeFoundInLiveCarousel = arrayListOf<String>()
            // Matches are collected first and removed afterwards so the synchronized list is not
            // changed while it is being iterated.
            expectedLiveEventIds.forEach { id ->
                liveCarousel?.let {
                    if (sportsEventsHelper.isEventIdInCarousel(it, id)) {
                        idsWeFoundInLiveCarousel.add(id)
                    }
                }
            }
            idsWeFoundInLiveCarousel.forEach { id ->
                expectedLiveEventIds.remove(id)
            }
            // Emit the updated uiPageModules
            responseFlow.emit(Resource.Success(updatedUiPageModules))
        } else {
            // There are sport carousels but none of them could be loaded.
            responseFlow.emit(Resource.Error(RuntimeException("Fail to load a sport carousels")))
        }
    }

    companion object {
        /**
         * Number of items requested for each sport carousel on every refresh.
         */
        const val DEFAULT_VIDEOS_TO_LOAD_PER_CAROUSEL: Int = 10
        // How long to wait before checking if the sport event has gone live
        const val START_TIME_RETRY_OFFSET: Long = 5000
    }
}
