/*
 * Draws one row of an electronic program guide as an Epoxy model: a channel logo and number, the
 * current program cell and the next program cell. bind() works out the current and next programs
 * from the channel's upcoming schedule, then draws the header and both cells. It also starts a
 * coroutine that copies a shared horizontal scroll value into this row's scroll view. unbind()
 * reports a channel that still has no current program, cancels the scroll job and the progress
 * timer, and resets the recycled views. Clicks and focus changes report the row index, a schedule
 * and a program type: ACTIVE for the logo and the current cell, INACTIVE for the next cell.
 */
package com.selrano.descarga.ui.views

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.bumptech.glide.RequestManager
import com.selrano.descarga.R
import com.selrano.descarga.databinding.EpgChannelRowViewBinding
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.channels.ScheduleDto
import com.selrano.descarga.domain.dtos.channels.getScheduleMetadata
import com.selrano.descarga.domain.dtos.series.RatingDto
import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.asFormattedString
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.intoCardWithoutPlaceholder
import com.selrano.descarga.extensions.invisibleViewWhen
import com.selrano.descarga.extensions.secondOrNull
import com.selrano.descarga.extensions.setMargins
import com.selrano.descarga.extensions.whenNullOrEmpty
import com.selrano.descarga.helpers.ProgressUpdateTimer
import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder
import com.selrano.descarga.videoplayer.extensions.show
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class EpgChannelRowView : ViewBindingEpoxyModelWithHolder<EpgChannelRowViewBinding>() {

    @EpoxyAttribute
    var channel: EpgChannelDto? = null

    @EpoxyAttribute
    var rowIndex: Int = 0

    @EpoxyAttribute
    var rowFocused: Boolean = false

    @EpoxyAttribute
    var rowSelected: Boolean = false

    /**
     * Although set from outside, bind overwrites this from the channel's schedule, and unbind sets
     * it back to null.
     */
    @EpoxyAttribute
    var currentSchedule: ScheduleDto? = null

    @EpoxyAttribute
    var nextSchedule: ScheduleDto? = null

    @EpoxyAttribute
    var glideRequestManager: RequestManager? = null

    @EpoxyAttribute
    var dispatcher: CoroutineDispatcher? = null

    /**
     * Every row that gets the same flow collects it, so one emitted scrollX moves all bound rows
     * to the same horizontal offset.
     */
    @EpoxyAttribute
    var scrollState: MutableStateFlow<Int>? = null

    /**
     * The timer is cancelled and restarted each time the current program is drawn, and cancelled
     * again on unbind.
     */
    @EpoxyAttribute
    var progressUpdateTimer: ProgressUpdateTimer? = null

    /**
     * Chooses which cell, current (ACTIVE) or next (INACTIVE), asks for focus when the row is
     * focused.
     */
    @EpoxyAttribute
    var focusedColumnType: ChannelsViewModel.EpgProgramType = ChannelsViewModel.EpgProgramType.ACTIVE

    @EpoxyAttribute
    var clickListener: (
        rowIndex: Int,
        program: ScheduleDto?,
        programType: ChannelsViewModel.EpgProgramType
    ) -> Unit = { _, _, _ -> }

    @EpoxyAttribute
    var focusListener: (
        rowIndex: Int,
        program: ScheduleDto?,
        programType: ChannelsViewModel.EpgProgramType
    ) -> Unit = { _, _, _ -> }

    @EpoxyAttribute
    var scrollListener: ((rowIndex: Int, scrollX: Int) -> Unit) = { _, _ -> }

    @EpoxyAttribute
    var platformIsTV: Boolean? = false

    @EpoxyAttribute
    var platformIsTablet: Boolean? = false

    @EpoxyAttribute
    var onProgramEndedListener: (scheduleId: String) -> Unit = {}

    /**
     * Called with true from bind and with false from unbind, in both cases only when
     * currentSchedule is null at that moment.
     */
    @EpoxyAttribute
    var onEmptyChannelListener: (shouldFetch: Boolean, channelId: String) -> Unit = { _, _ -> }

    @EpoxyAttribute
    var showVixPlusLabel: Boolean? = false

    @EpoxyAttribute
    var showPremiumLabel: Boolean? = false

    private var scrollStateJob: Job? = null
    /**
     * Set to true the first time either cell requests focus and never cleared in this class, so a
     * model instance requests focus at most once.
     */
    private var alreadyFocused = false

    //region Lifecycle

    override fun getDefaultLayout(): Int = R.layout.epg_channel_row_view

    /**
     * Each call creates a new SupervisorJob. Cancelling the launched Job kept in scrollStateJob is
     * the only way the collection stops.
     */
    private fun createCoroutineScope(dispatcher: CoroutineDispatcher) = CoroutineScope(SupervisorJob() + dispatcher)

    override fun EpgChannelRowViewBinding.bind() {
        channel?.let {
            // This runs before setSchedulesFromChannel, so it checks the incoming attribute value,
            // or the null left by a previous unbind, rather than the program worked out below.
            if (currentSchedule == null && channel != null) {
                channel?.id?.let { channelId ->
                    onEmptyChannelListener(true, channelId)
                }
            }

            epgChannelScrollView?.apply {
                // Tags the scroll view with the row index as a string.
                this.tag = rowIndex.toString()
                setEpgScrollListener(index = rowIndex) { rowIndex, scrollX ->
                    scrollListener(rowIndex, scrollX)
                }

                dispatcher?.let { dispatcher ->
                    scrollStateJob?.cancel()
                    scrollStateJob = null
                    // Collecting a MutableStateFlow never completes on its own, so this job runs
                    // until unbind or the next bind cancels it. With a null scrollState, the job
                    // ends at once.
                    scrollStateJob = createCoroutineScope(dispatcher).launch {
                        // Keep this row's horizontal position in sync with the shared scroll state
                        scrollState?.collect { scrollX ->
                            this@bind.epgChannelScrollView?.scrollTo(scrollX, 0)
                        }
                    }
                }
            }

            // Must run before the draw calls, because all three read currentSchedule and
            // nextSchedule.
            setSchedulesFromChannel()

            drawChannelHeader()
            drawCurrentSchedule()
            drawNextSchedule()
        }
    }

    /**
     * For example, upcoming [A (past), B, C] gives current B and next C, while [A (past), B
     * (past)] gives current A and next B. An empty list leaves both null.
     */
    fun setSchedulesFromChannel() {
        channel?.let {
            val schedules = it.upcomingSchedule.filter {
                !it.isPast
            }.toMutableList()

            // Past programs are dropped whenever at least one program remains. With none, the raw
            // list is used unfiltered, so a row at the end of its guide may still show programs
            // that have already ended rather than showing
            // nothing.
            if (schedules.isNotEmpty()) {
                currentSchedule = schedules.firstOrNull()
                nextSchedule = schedules.secondOrNull()
            } else {
                currentSchedule = it.upcomingSchedule.firstOrNull()
                nextSchedule = it.upcomingSchedule.secondOrNull()
            }
        }
    }

    override fun EpgChannelRowViewBinding.unbind() {
        // The check is made before currentSchedule is cleared a few lines below. Otherwise every
        // unbind would report an empty channel.
        if (currentSchedule == null) {
            channel?.id?.let { channelId ->
                onEmptyChannelListener(false, channelId)
            }
        }

        currentSchedule = null
        nextSchedule = null

        scrollStateJob?.cancel()
        scrollStateJob = null
        epgChannelScrollView?.clearEpgScrollListener()
        progressUpdateTimer?.cancel()

        epgLogoContainer.apply {
            glideRequestManager?.clearImageView(channelLogoImage)
            root.setOnClickListener(null)
        }

        // Views are recycled between rows, so text, progress, visibility and listeners are cleared
        // here. That way a later bind starts from a blank cell.
        epgCurrentScheduleContainer.apply {
            programTitle.text = ""
            episodeInfo.text = ""
            episodeInfo.hideView()
            programTime.text = ""
            videoRating.hideView()
            liveIcon.hideView()
            programProgress.progress = 0
            episodeInfo.visibility = View.GONE
            programProgress.visibility = View.GONE
            root.setOnClickListener(null)
        }

        epgNextScheduleContainer.apply {
            programTitle.text = ""
            episodeInfo.text = ""
            episodeInfo.hideView()
            programTime.text = ""
            videoRating.hideView()
            root.setOnClickListener(null)
        }
    }

    //endregion

    //region Private Extension Functions for Views

    private fun EpgChannelRowViewBinding.drawChannelHeader() {
        // The first draw uses rowFocused. The current cell's focus listener later redraws it using
        // the real focus state.
        epgLogoContainer.epgChannelHeaderContainer.drawLogoBg(rowFocused)
        // A logo click is reported as the current program with type ACTIVE.
        epgLogoContainer.root.setOnClickListener { clickListener(rowIndex, currentSchedule, ChannelsViewModel.EpgProgramType.ACTIVE) }
        // The header logo width in pixels is passed as the static width of the image request.
        val iconSize = epgLogoContainer.channelLogoImage.context.resources.getDimensionPixelSize(R.dimen.epg_row_header_logo_width)

        channel?.let { channel ->
            vixPlusLabel.goneViewWhen(showVixPlusLabel == false)
            premiumBadge?.goneViewWhen(showPremiumLabel == false)

            // Without an image asset, an empty URL is requested, and the request is set up with an
            // icon error placeholder.
            val imageUrl = channel.imageAssets.firstOrNull()?.link ?: ""
            glideRequestManager?.intoCardWithoutPlaceholder(
                url = imageUrl,
                imageView = epgLogoContainer.channelLogoImage,
                imageKitConfig = ImageKitConfig(
                    ImageKitType.ASPECT_RATIO_WIDTH,
                    staticWidth = iconSize,
                    errorPlaceholderType = ErrorPlaceholderType.ICON
                )
            )

            epgLogoContainer.epgChannelNumber.setChannelNumber(channel.channelNumber)
        }
    }

    private fun AppCompatTextView.setChannelNumber(channelNumber: Int?) {
        // A channel number of null or 0 makes the view invisible, so it keeps its space. For 0 the
        // text still becomes "0".
        invisibleViewWhen(channelNumber == null || channelNumber == 0)
        text = if (channelNumber == null) "" else "$channelNumber"
    }

    private fun EpgChannelRowViewBinding.drawCurrentSchedule() {
        drawActiveProgram()

        epgCurrentScheduleContainer.apply {
            root.tag = "current_schedule"
            programInfoContainer.drawScheduleBg()
            // On TV the hairline divider gets a 2dp top and bottom margin while the current cell
            // has focus; on other platforms the margin is 0.
            val margin = if (platformIsTV == true) {
                root.context.resources.getDimensionPixelSize(R.dimen.dimen_2dp)
            } else {
                0
            }

            // Only the first bind of a focused row that has ACTIVE as its focused column requests
            // focus here. The margin is set by hand because the focus listener is attached only
            // later.
            if (focusedColumnType == ChannelsViewModel.EpgProgramType.ACTIVE && !alreadyFocused && rowFocused) {
                alreadyFocused = true
                root.requestFocus()
                epgCurrentScheduleContainer.viewHairlineDivider.setMargins(top = margin, bottom = margin)
            }

            root.setOnClickListener {
                clickListener(rowIndex, currentSchedule, ChannelsViewModel.EpgProgramType.ACTIVE)
            }

            // On focus the divider margin is applied and the current program is reported as
            // ACTIVE. On losing focus the margin goes back to 0. Either way both backgrounds are
            // redrawn, with the logo background following this cell's focus.
            root.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    epgCurrentScheduleContainer.viewHairlineDivider.setMargins(top = margin, bottom = margin)
                    focusListener(rowIndex, currentSchedule, ChannelsViewModel.EpgProgramType.ACTIVE)
                } else {
                    epgCurrentScheduleContainer.viewHairlineDivider.setMargins(top = 0, bottom = 0)
                }
                // drawScheduleBg depends only on rowSelected and platformIsTV, not on focus. On TV
                // the selector drawables chosen there carry the focus state.
                programInfoContainer.drawScheduleBg()
                epgLogoContainer.epgChannelHeaderContainer.drawLogoBg(hasFocus)

                // Text size follows rowSelected, not hasFocus, so this only reapplies the size for
                // the current selection.
                programTitle.setTVProgramTextSize(epgLogoContainer.root.context)
            }
        }
    }

    private fun EpgChannelRowViewBinding.drawActiveProgram() {
        epgCurrentScheduleContainer.apply {
            currentSchedule?.let {
                programTitle.text = it.title.whenNullOrEmpty(channel?.title)
                programTitle.setTVProgramTextSize(root.context)

                // Movies show up to two genres. Other programs show the schedule metadata. An
                // empty result, such as a movie with an empty genre list, falls back to the
                // program_info_fallback string.
                episodeInfo.text = when (it.video?.isMovie() == true) {
                    true -> getGenresText(it)
                    else -> it.getScheduleMetadata()
                }.ifEmpty {
                    root.context.getString(R.string.program_info_fallback)
                }

                // Details and the progress bar are shown only on the selected row. Empty details
                // stay hidden even then.
                episodeInfo.visibility = if (rowSelected && episodeInfo.text.isNotEmpty()) View.VISIBLE else View.GONE
                programProgress.visibility = if (rowSelected) View.VISIBLE else View.GONE

                episodeInfo.setTextColor(root.context.getActiveTextColor())
                programTime.setTextColor(root.context.getActiveTextColor())

                val startDate = it.startDate
                val endDate = it.endDate

                // The time text and the progress timer need both dates. If either is missing,
                // programTime keeps its earlier text, which unbind resets to empty.
                if (startDate != null && endDate != null) {
                    val startTime = startDate.asFormattedString("h:mm")
                    val endTime = endDate.asFormattedString("h:mm a")
                    programTime.text = root.context.getString(R.string.program_time_period, startTime, endTime)

                    // The ended key is the schedule id, an underscore and the start date's string
                    // form, so a repeat airing of the same id gets a different key.
                    val onEndedKey = "${it.id}_$startDate"

                    // The earlier countdown is cancelled before this one starts, so it stops
                    // updating programProgress before the new program's countdown begins.
                    progressUpdateTimer?.let {
                        it.cancel()
                        it.start(programProgress, startDate, endDate) {
                            onProgramEndedListener(onEndedKey)
                        }
                    }
                }

                liveIcon.hideView()
                showRating(videoRating, it)
            } ?: run {
                // Fills in only when the title is empty, as it is after unbind. A title already
                // drawn for this view is left as it is.
                if (programTitle.text.isEmpty()) {
                    programTitle.text = channel?.title ?: ""
                    programTime.text = root.context.getString(R.string.program_info_fallback)
                    programTime.setTextColor(root.context.getActiveTextColor())
                }
            }
        }
    }

    private fun Context.getActiveTextColor() = ContextCompat.getColor(
        this,
        if (rowSelected) R.color.white else R.color.gray_400
    )

    /**
     * Text size changes only on TV; other platforms keep the size from the layout.
     */
    private fun TextView.setTVProgramTextSize(context: Context) {
        if (platformIsTV == true) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (rowSelected) {
                    context.resources.getDimension(R.dimen.epg_program_text_size_selected)
                } else {
                    context.resources.getDimension(R.dimen.epg_program_text_size_default)
                }
            )
        }
    }

    private fun EpgChannelRowViewBinding.drawNextSchedule() {
        epgNextScheduleContainer.apply {
            root.tag = "next_schedule"
            root.setOnClickListener { clickListener(rowIndex, nextSchedule, ChannelsViewModel.EpgProgramType.INACTIVE) }
            // Focus on the next cell is reported only when there is a next program. Unlike the
            // current cell, no backgrounds or margins are redrawn.
            root.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    nextSchedule?.let {
                        focusListener(rowIndex, it, ChannelsViewModel.EpgProgramType.INACTIVE)
                    }
                }
            }

            // alreadyFocused is shared with the current cell, so in one model instance only one of
            // the two cells ever requests focus here.
            if (focusedColumnType == ChannelsViewModel.EpgProgramType.INACTIVE && !alreadyFocused && rowFocused) {
                alreadyFocused = true
                root.requestFocus()
            }

            nextSchedule?.let {
                programTitle.text = it.title.whenNullOrEmpty(channel?.title)
                programTitle.setTVProgramTextSize(root.context)
                // The next cell uses the subtitle for non-movies and, unlike the current cell, has
                // no fallback text when it is empty.
                episodeInfo.text = when (it.video?.isMovie() == true) {
                    true -> getGenresText(it)
                    else -> it.subtitle
                }

                episodeInfo.visibility = if (rowSelected && episodeInfo.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                val startTime = it.startDate?.asFormattedString("h:mm")
                val endTime = it.endDate?.asFormattedString("h:mm a")

                programTime.text = root.context.getString(R.string.program_time_period, startTime, endTime)

                showRating(videoRating, it)
            } ?: run {
                if (programTitle.text.isEmpty()) {
                    programTitle.text = channel?.title ?: ""
                    programTime.text = root.context.getString(R.string.program_info_fallback)
                }
            }
        }
    }

    /**
     * Example: genres [Drama, Comedy, Thriller] gives take(2) [Drama, Comedy], whose toString
     * "[Drama, Comedy]" loses its brackets to become "Drama, Comedy". An empty list becomes "".
     */
    private fun getGenresText(schedule: ScheduleDto): String {
        val genresText = when (schedule.video == null || schedule.video?.genres == null) {
            true -> null
            else -> schedule.video?.genres?.take(2)
        }.toString().removeSurrounding("[", "]")

        return genresText
    }

    /**
     * Four backgrounds: selected TV uses the focused selector, selected phone or tablet uses the
     * selected drawable, unselected TV uses the plain selector, and unselected others use the
     * normal drawable.
     */
    private fun View.drawScheduleBg() {
        val bgDrawable = if (rowSelected) {
            if (platformIsTV == true) {
                R.drawable.bg_epg_active_selector_focused
            } else {
                R.drawable.bg_epg_active_selected
            }
        } else {
            if (platformIsTV == true) {
                R.drawable.bg_epg_active_selector
            } else {
                R.drawable.bg_epg_active_normal
            }
        }

        setBackgroundResource(bgDrawable)
    }

    /**
     * A focused highlight appears only on a selected TV row whose current cell has focus.
     * Unselected TV rows get a transparent background, and other unselected rows the normal
     * drawable.
     */
    private fun View.drawLogoBg(hasFocus: Boolean) {
        val color = if (rowSelected) {
            if (platformIsTV == true && hasFocus) {
                R.drawable.bg_epg_logo_active_selected_focused
            } else {
                R.drawable.bg_epg_logo_active_selected
            }
        } else {
            if (platformIsTV == true) {
                R.color.transparent
            } else {
                R.drawable.bg_epg_logo_active_normal
            }
        }

        setBackgroundResource(color)
    }

    /**
     * Shows the first rating only on the selected row. The rating is never hidden here, so hiding
     * it is left to unbind.
     */
    private fun showRating(videoRating: TextView, it: ScheduleDto) {
        if (rowSelected) {
            val rating: RatingDto? = it.video?.ratings?.firstOrNull()

            if (rating != null) {
                videoRating.text = rating.ratingValue ?: ""
                videoRating.show()
            }
        }
    }

    //endregion
}
