/*
 * Binds a sports card with a background image, an optional pair of team crests, a title, league
 * and schedule text, and a livestream progress bar. bind reads the sports event node first and
 * falls back to the plain content node. isSportsVOD decides whether the tournament background is
 * considered. A live event with an end time hands the progress bar to a ProgressUpdateTimer from
 * the shared ProgressUpdateTimerMap, keyed by the progress view's hash code, and any other event
 * gets a fixed 0 or 100. unbind cancels the timer under that same key, clears the image loads and
 * resets texts and badges.
 */
package com.selrano.descarga.tv.ui.views

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.getImageLinkForLandscapeCard
import com.selrano.descarga.extensions.asFormattedString
import com.selrano.descarga.extensions.formatSportStartDate
import com.selrano.descarga.extensions.formattedShortDate
import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.intoCard
import com.selrano.descarga.extensions.intoCardWithoutPlaceholder
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.helpers.BadgeTagHelper
import com.selrano.descarga.helpers.ProgressUpdateTimer
import com.selrano.descarga.helpers.ProgressUpdateTimerMap
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewSportsCardBinding
import com.selrano.descarga.tv.ui.views.base.BasePresenterView
import com.selrano.descarga.ui.views.BadgeViewVariantType
import java.util.Calendar
import java.util.Date

class SportsPresenterView(
    private val glideRequestManager: RequestManager,
    private val progressUpdateTimerMap: ProgressUpdateTimerMap,
    private val isSportsVOD: Boolean,
    private val isUserSubscribed: Boolean
) : BasePresenterView<ViewSportsCardBinding>() {

    /**
     * Keeps the timer most recently started by bind, while unbind looks the timer up again in the
     * map by its key rather than reading this field.
     */
    private var progressUpdateTimer: ProgressUpdateTimer? = null

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewSportsCardBinding
        get() = ViewSportsCardBinding::inflate

    override fun ViewSportsCardBinding.bind(item: Any?) {
        val dto = checkNotNull(item) as ContentsEdgeDto
        val sportsEvent = dto.sportsEventNode
        // Event badges are used first, and the video's badges only when the event or its badge
        // list is null.
        val badgesList = sportsEvent?.event?.badges ?: dto.node?.video?.badges
        val cardBadges: List<BadgeViewVariantType> =
            BadgeTagHelper.getBadgeViewVariant(badgesList)
        cardBadgesView.setBadgeViewVariantType(
            cardBadges
        )
        // VOD cards use only the node's landscape image. Other cards prefer the tournament
        // background, then the landscape image, then an empty URL.
        val bgImageLink = if (isSportsVOD) {
            dto.node?.getImageLinkForLandscapeCard() ?: ""
        } else {
            (sportsEvent?.tournamentCardBackground?.link ?: dto.node?.getImageLinkForLandscapeCard()) ?: ""
        }

        glideRequestManager.intoCard(
            url = bgImageLink,
            imageView = bgImage,
            imageKitConfig = ImageKitConfig(
                imageKitType = ImageKitType.ASPECT_RATIO_WIDTH,
                aspectRatio = root.resources.getString(R.string.carousel_image_card_ratio),
                staticWidth = root.resources.getDimensionPixelSize(R.dimen.carousel_image_card_width)
            )
        )
        val imageLocalLink = sportsEvent?.localTeamImage?.link
        val imageAwayLink = sportsEvent?.awayTeamImage?.link
        // Crests are shown only as a pair: if either link is null or blank, neither is loaded and
        // both views are hidden, so one team never appears alone.
        if (!imageLocalLink.isNullOrBlank() && !imageAwayLink.isNullOrBlank()) {
            glideRequestManager.intoCardWithoutPlaceholder(
                url = imageLocalLink,
                imageView = imageLocal,
                imageKitConfig = ImageKitConfig(
                    imageKitType = ImageKitType.ASPECT_RATIO_WIDTH,
                    staticWidth = root.resources.getDimensionPixelSize(R.dimen.sports_live_team_icon_size),
                    errorPlaceholderType = ErrorPlaceholderType.NONE
                )
            )
            glideRequestManager.intoCardWithoutPlaceholder(
                url = imageAwayLink,
                imageView = imageAway,
                imageKitConfig = ImageKitConfig(
                    imageKitType = ImageKitType.ASPECT_RATIO_WIDTH,
                    staticWidth = root.resources.getDimensionPixelSize(R.dimen.sports_live_team_icon_size),
                    errorPlaceholderType = ErrorPlaceholderType.NONE
                )
            )
            imageLocal.visibility = View.VISIBLE
            imageAway.visibility = View.VISIBLE
        } else {
            imageLocal.visibility = View.GONE
            imageAway.visibility = View.GONE
        }
        sportsDetailsTitle.text = sportsEvent?.event?.name ?: dto.node?.video?.title ?: ""
        val scheduledStartTime = sportsEvent?.event?.scheduledStartTime ?: dto.node?.video?.dateReleased
        val scheduledEndTime = sportsEvent?.event?.scheduledEndTime
        val kickoffTime = sportsEvent?.event?.kickoffTime
        // When neither the event start time nor the video release date exists, this block is
        // skipped and the league, schedule and progress views are not touched.
        scheduledStartTime?.let { startDate ->
            val isLiveEvent = sportsEvent?.event?.isLive() == true
            val isRecentEvent = sportsEvent?.event?.isRecent() == true
            val league = sportsEvent?.leagueName()
            sportsDetailsLeague.text = league
            sportsDetailsLeague.visibility =
                if (league.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Recent events show only the formatted start date, and all others get the period or
            // day-based text from getScheduleText.
            sportsDetailsSchedule.text = if (isRecentEvent) {
                startDate.formatSportStartDate(root.context)
            } else {
                getScheduleText(
                    sportsDetailsSchedule.context,
                    startDate,
                    scheduledEndTime,
                    isLiveEvent
                )
            }
            // Only a live event with a known end time gets a running timer, which is given the
            // progress view and both the start and end times.
            if (isLiveEvent && scheduledEndTime != null) {
                progressUpdateTimer = progressUpdateTimerMap.getOrCreate(
                    "SportsPresenterView_${livestreamProgress.hashCode()}"
                )
                progressUpdateTimer?.start(
                    livestreamProgress,
                    scheduledStartTime,
                    scheduledEndTime
                )
            } else {
                // Without a timer the bar is static: an event whose end time has passed shows 100,
                // while an upcoming event, or any event without an end time, shows 0.
                val currentTime = Calendar.getInstance().time
                livestreamProgress.progress = if (scheduledEndTime != null && currentTime > scheduledEndTime) 100 else 0
            }
        }
    }

    /**
     * Picks one of three formats. A live event with an end time gives a period such as 7:00 PM to
     * 9:00 PM. Otherwise a start date of today gives just the time, and any other day gives the
     * short date plus the time.
     */
    private fun getScheduleText(context: Context, startDate: Date, endDate: Date?, isLiveEvent: Boolean): String {
        val shortStartTime = startDate.asFormattedString(format = "h:mm a")
        val shortDate = startDate.formattedShortDate(context)
        return if (isLiveEvent && endDate != null) {
            val shortEndTime = endDate.asFormattedString(format = "h:mm a")
            context.getString(R.string.program_time_period, shortStartTime, shortEndTime)
        } else {
            if (DateUtils.isToday(startDate.time)) {
                context.getString(R.string.program_date_today, shortStartTime)
            } else {
                context.getString(R.string.program_date_and_time, shortDate, shortStartTime)
            }
        }
    }

    override fun ViewSportsCardBinding.unbind() {
        glideRequestManager.clearImageView(bgImage)
        glideRequestManager.clearImageView(imageLocal)
        glideRequestManager.clearImageView(imageAway)
        // Builds the same key string as bind from the progress view's hash code, so the timer tied
        // to this view is the one that gets cancelled.
        progressUpdateTimerMap.getOrCreate(
            "SportsPresenterView_${livestreamProgress.hashCode()}"
        )?.cancel()
        // Texts are set to null so a recycled card shows nothing until the next bind fills them.
        sportsDetailsTitle.text = null
        sportsDetailsLeague.text = null
        sportsDetailsSchedule.text = null
        cardBadgesView.clearBadgeViewVariantType()
    }
}
