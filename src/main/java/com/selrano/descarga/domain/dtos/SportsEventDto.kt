/*
 * Models a sports event whose start, end and kickoff times are copied from its playback data. Its
 * state, progress and blocking flags are computed again on each read, from the current clock and
 * the stream-availability record. The event state chains isLive and then isUpcoming, so the same
 * instance can report a different state at different call times.
 */
package com.selrano.descarga.domain.dtos

import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto
import com.selrano.descarga.domain.dtos.video.PlaybackDataDto
import com.selrano.descarga.domain.dtos.video.VideoContentStreamAvailabilityDto
import com.selrano.descarga.domain.utils.helpers.VideoHelper
import java.util.Calendar
import java.util.Date

data class SportsEventDto(
    val id: String? = null,
    val name: String? = null,
    val tournament: TournamentDto? = null,
    val playbackData: PlaybackDataDto? = null,
    val localTeam: SportsTeamDto? = null,
    val awayTeam: SportsTeamDto? = null,
    val publishState: String? = null,
    var pageAnalyticsMetadata: AnalyticsMetadataDto? = null,
    val videoContentStreamAvailability: VideoContentStreamAvailabilityDto? = null,
    val badges: List<BadgeType>? = emptyList()
) {
    /**
     * These are assigned once at construction from playbackData; being declared in the body, they
     * are left out of equals, hashCode and copy's parameters.
     */
    val scheduledEndTime: Date? = playbackData?.scheduledEndTime
    val scheduledStartTime: Date? = playbackData?.scheduledStartTime
    val kickoffTime: Date? = playbackData?.kickoffDate
    /**
     * No cached value: every read reruns the clock comparisons in determineEventState.
     */
    val eventState: EventState
        get() = determineEventState()

    /**
     * 0 when either scheduled time is missing; otherwise the percentage comes from
     * VideoHelper.getProgressPercentage.
     */
    val progress: Int
        get() = scheduledStartTime?.let { starTime ->
            scheduledEndTime?.let { endTime ->
                VideoHelper.getProgressPercentage(starTime, endTime)
            }
        } ?: 0

    val tournamentName: String?
        get() = tournament?.name

    val localTeamLogo: String?
        get() = localTeam?.getTeamLogoLink()

    val awayTeamLogo: String?
        get() = awayTeam?.getTeamLogoLink()

    /**
     * Live once the start time has been reached and until the end time is reached; both times
     * must be present.
     */
    fun isLive(): Boolean {
        return if (scheduledStartTime == null || scheduledEndTime == null) {
            false
        } else {
            scheduledStartTime.compareTo(Calendar.getInstance().time) <= 0 &&
                scheduledEndTime.compareTo(Calendar.getInstance().time) > 0
        }
    }

    /**
     * True once the end time has been reached, so an event is recent at exactly its end instant.
     * False when there is no end time.
     */
    fun isRecent(): Boolean {
        return if (scheduledEndTime == null) {
            false
        } else {
            scheduledEndTime.compareTo(Calendar.getInstance().time) <= 0
        }
    }

    /**
     * True only when a start time exists and lies strictly in the future; a missing start time
     * gives false.
     */
    private fun isUpcoming(): Boolean {
        return scheduledStartTime?.let { startTime ->
            startTime.compareTo(Calendar.getInstance().time) > 0 && !isLive()
        } ?: false
    }

    /**
     * Checks run in order and UNKNOWN is never returned. For start 10:00 and end 12:00: at 11:00
     * the state is LIVE, at 09:00 UPCOMING, and at 12:00 PAST, because the end comparison needs
     * the end to be strictly later. An event with no start time, or one that has started but has
     * no end time, also falls through to PAST.
     */
    private fun determineEventState(): EventState {
        return when {
            isLive() -> {
                EventState.LIVE
            }
            isUpcoming() -> {
                EventState.UPCOMING
            }
            else -> {
                EventState.PAST
            }
        }
    }

    /**
     * Needs both a blocked stream and a reason string equal to the enum constant's name. A blocked
     * stream with any other reason leaves this, isBeforeStartDate and isPremium all false.
     */
    fun isGeoBlocked(): Boolean {
        return videoContentStreamAvailability?.isBlocked == true &&
                videoContentStreamAvailability.reason == VideoContentStreamBlockReason.GEO_BLOCK.name
    }

    fun isBeforeStartDate(): Boolean {
        return videoContentStreamAvailability?.isBlocked == true &&
                videoContentStreamAvailability.reason == VideoContentStreamBlockReason.BEFORE_START_DATE.name
    }

    fun isPremium(): Boolean {
        return videoContentStreamAvailability?.isBlocked == true &&
                videoContentStreamAvailability.reason == VideoContentStreamBlockReason.REQUIRES_SUBSCRIPTION.name
    }

    /**
     * A null badges list counts as not containing the badge.
     */
    fun containsBadge(badge: BadgeType) = badges?.contains(badge) == true

    enum class EventState {
        LIVE, UPCOMING, PAST, UNKNOWN
    }
}
