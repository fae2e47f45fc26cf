/*
 * Rewrites UI page module edges so that one sports event appears to move from an upcoming carousel
 * into a live module, under one of four scripted scenarios chosen by testMode. applyUpdates picks
 * the event once, moves its start time into the past, and then calls removeFromUpcoming or
 * addToLive depending on the mode, whether the node is live and how many overrides remain. State
 * shared across calls is the chosen edge and the overridesLeft counter, which starts at
 * testCaseOverrides and only ever counts down. maybeFakeFirstUpcomingAsVerySoon reads that
 * counter, so it only returns a value before applyUpdates first consumes an override.
 */
package com.selrano.descarga.domain.utils.helpers

import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleNodeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.usecases.SyncSportEventsUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import java.time.Instant
import java.util.Date

/**
 * Encapsulation of test-case hacks. Implements various "modes" (see [TestMode])
 * to emulate different sport event sync scenarios.
 */
class SyncSportEventsUseCaseTestHelper(
    val isTesting: Boolean = false,
    val testMode: TestMode = TestMode.EXPECTED_UPDATES,
    val sportsEventsHelper: SportsEventsHelper = SportsEventsHelper()
) {

    /**
     * Chosen on the first applyUpdates call and reused afterwards; stays null if there is no
     * upcoming carousel or it holds no sports edge.
     */
    private var modifiedUpcomingEvent: ContentsEdgeDto? = null
    /**
     * The -1 values are always replaced in init; overridesLeft is then decremented by
     * applyUpdates.
     */
    private var testCaseOverrides: Int = -1
    private var overridesLeft: Int = -1

    enum class TestMode {
        SLOW_SERVER_MOVE,
        EXPECTED_UPDATES,
        SCHEDULING_DELAY,
        NO_UPDATES
    }

    init {
        // SLOW_SERVER_MOVE gets two overrides so that removal from upcoming and the later addition
        // to live happen on separate calls.
        testCaseOverrides = when(testMode) {
            TestMode.EXPECTED_UPDATES -> 1
            TestMode.SLOW_SERVER_MOVE -> 2
            TestMode.SCHEDULING_DELAY -> 1
            TestMode.NO_UPDATES -> 1
        }
        overridesLeft = testCaseOverrides
    }

    fun maybeFakeFirstUpcomingAsVerySoon(node: ModuleNodeDto): SyncSportEventsUseCase.NextEventInfo? {
        // Holds until the first decrement, so in NO_UPDATES, which never decrements, it holds on
        // every call.
        return if (isTesting && testCaseOverrides == overridesLeft) {
            // Pretend the first upcoming event is due five seconds from now.
            val startTimeEpochMs = System.currentTimeMillis()
            Timber.d("2292: faking the first upcoming event time until the first retry")
            val startTimeMs = startTimeEpochMs + 5000

            val firstId = node.contents?.edges?.first()?.sportsEventNode?.id ?: ""
            SyncSportEventsUseCase.NextEventInfo(startTimeMs, firstId)
        } else {
            null
        }
    }

    /**
     * Test cases only: moves the event's scheduled start time to ten seconds
     * before "now" so that it counts as live.
     */
    private fun forceUpcomingEventToBeLiveNow(edge: ContentsEdgeDto): ContentsEdgeDto {
        // Ten seconds in the past, so the start time already lies before "now".
        val startTimeEpochMs = System.currentTimeMillis() - 10_000
        return giveEventNewStartTime(edge, startTimeEpochMs)
    }

    /**
     * Copies the edge with only playbackData.scheduledStartTime replaced; a null node, event or
     * playbackData stays null and nothing is set.
     */
    fun giveEventNewStartTime(edge : ContentsEdgeDto, newStartTimeEpochMs : Long): ContentsEdgeDto {
        val sportNode = edge.sportsEventNode
        val newStartTime = Date.from(Instant.ofEpochMilli(newStartTimeEpochMs))
        val newEdge = edge.copy(
            sportsEventNode = sportNode?.copy(
                event = sportNode.event?.copy(playbackData = sportNode.event.playbackData?.copy(
                    scheduledStartTime = newStartTime))
            )
        )

        Timber.d("2292: faking ${sportNode?.id} / ${sportNode?.event?.name} start time to ${newStartTime}")
        Timber.w("2292: " +
                "${sportNode?.event?.localTeam?.name} / ${sportNode?.event?.playbackData?.scheduledStartTime}" +
                " --> ${newStartTime}")
        return newEdge
    }

    fun removeFromUpcoming(
        edgeDto: ModulesEdgeDto,
        updateContents: ContentsDto?,
        fakeLiveNowEdgeFromUpcoming: ContentsEdgeDto?
    ): ModulesEdgeDto {
        // Drop the faked event from the updated contents.
        val reallyUpdatedContents = updateContents?.copy(
            edges = mutableListOf<ContentsEdgeDto>().apply {
                // Edges are matched by itemId, so every edge sharing the faked event's itemId is
                // dropped.
                updateContents.edges
                    ?.filterNot {
                        it.itemId == fakeLiveNowEdgeFromUpcoming?.itemId
                    }
                    ?.let {
                        addAll(it)
                    }
            }
        )
        // A null updateContents gives a node whose contents are null.
        return edgeDto.copy(node = edgeDto.node?.copy(contents = reallyUpdatedContents))
    }

    fun addToLive(
        edgeDto: ModulesEdgeDto,
        updateContents: ContentsDto?,
        fakeLiveNowEdgeFromUpcoming: ContentsEdgeDto?
    ): ModulesEdgeDto {
        // Deliver the faked event first, followed by the updated contents.
        val reallyUpdatedContents = updateContents?.copy(
            edges = mutableListOf<ContentsEdgeDto>().apply {
                // Adding the faked edge before the real ones puts it at the head of the live list.
                fakeLiveNowEdgeFromUpcoming?.let( ::add )
                updateContents.edges?.let( ::addAll )
            }
        )
        return edgeDto.copy(node = edgeDto.node?.copy(contents = reallyUpdatedContents))
    }

    fun applyUpdates(
        edge: ModulesEdgeDto, node: ModuleNodeDto,
        updateContents: ContentsDto?, uiPageModules: List<ModulesEdgeDto>
    ): ModulesEdgeDto {
        // Pick the first sports event of the upcoming carousel and modify its playback
        // data so that it looks live now.
        if (modifiedUpcomingEvent == null) {
            // Only the first sports edge of the carousel is used.
            sportsEventsHelper.findUpcomingCarousel(uiPageModules)
                ?.node?.contents?.edges?.firstOrNull { it.isSportsEdge() }
                ?.let { edge ->
                    modifiedUpcomingEvent = forceUpcomingEventToBeLiveNow(edge)
                    Timber.v("2292: set fake event to ${modifiedUpcomingEvent?.sportsEventNode?.id}")
                }
        }

        var modified = edge
        // NO_UPDATES falls to the else branch and the edge is returned unchanged.
        when(testMode) {
            TestMode.EXPECTED_UPDATES -> {
                // With a budget of 1, the first call on a live node adds the event and drops the
                // count to 0. After that, non-live nodes keep having it removed, so it never
                // reappears in upcoming.
                if (overridesLeft > 0) {
                    if (node.isLive == true) {
                        modified = addToLive(edge, updateContents, modifiedUpcomingEvent)
                    } else {
                        modified = removeFromUpcoming(edge, updateContents, modifiedUpcomingEvent)

                    }
                    overridesLeft--
                } else {
                    if (node.isLive != true) {
                        modified = removeFromUpcoming(edge, updateContents, modifiedUpcomingEvent)
                    }
                }
            }

            TestMode.SCHEDULING_DELAY -> {
                // This only uses up the budget and leaves the edge untouched, which closes the
                // window of maybeFakeFirstUpcomingAsVerySoon.
                if (overridesLeft > 0) {
                    overridesLeft--
                }
            }

            TestMode.SLOW_SERVER_MOVE -> {
                // Remove the event from upcoming first, only later add it to live.
                if (overridesLeft > 0) {
                    // Comparing with false skips nodes whose isLive is null.
                    if (node.isLive == false) {
                        modified = removeFromUpcoming(edge, updateContents, modifiedUpcomingEvent)
                    }
                    overridesLeft--
                } else {
                    if (node.isLive == true) {
                        modified = addToLive(edge, updateContents, modifiedUpcomingEvent)
                    }
                }
            }

            else -> Timber.w("2292: unimplemented test mode")
        }
        return modified
    }
}
