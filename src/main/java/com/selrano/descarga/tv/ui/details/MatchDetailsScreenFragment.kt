/*
 * Shows a details screen for either a sports event or a single video; callers reach it through the
 * two companion helpers, which put one ID plus tracking data into the navigation bundle.
 * prepareView starts collectors on both view models' state flows and then asks one of them to
 * load, preferring the event ID. The drawDetails overloads either embed a PlayerFragment
 * configured by VideoMappingHelper, or, for an event that is not live, fill a countdown layout and
 * start a ticker that redraws the event later. playerFragment keeps a second player from being
 * added, and tickerJob keeps only one ticker running.
 */
package com.selrano.descarga.tv.ui.details

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.getTeamLogoLink
import com.selrano.descarga.domain.dtos.getTournamentCardBgLink
import com.selrano.descarga.domain.dtos.getTournamentLogoLink
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.asFormattedString
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.formattedShortDate
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.intoCardWithoutPlaceholder
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.helpers.VideoMappingHelper
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.models.video.VideoType
import com.selrano.descarga.presentation.viewmodels.detailspage.SportsEventViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SportsEventContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentMatchDetailsScreenBinding
import com.selrano.descarga.tv.ui.player.PlayerFragment
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MatchDetailsScreenFragment : BaseLandscapeFragment<FragmentMatchDetailsScreenBinding>() {

    companion object {
        /**
         * These bundle keys are read back through navArgs as selectedEventId, selectedVideoId,
         * selectedUrlPath and selectedCarouselId, so renaming one here without the navigation
         * graph breaks argument lookup.
         */
        private const val SEL_ET_ID = "selected_event_id"
        private const val SEL_VIDEO_ID = "selected_video_id"
        private const val SEL_URL_PATH = "selected_url_path"
        private const val SEL_CAROUSEL_ID = "selected_carousel_id"
        /**
         * Puts only the video ID, with no event ID, so prepareView skips the event branch and
         * requests the video instead.
         */
        fun navigateToMatchDetailsWithVideo(
            navController: NavController,
            videoId: String,
            urlPath: String,
            carouselId: String
        ) {
            val bundle = Bundle().apply {
                putString(SEL_VIDEO_ID, videoId)
                putString(SEL_URL_PATH, urlPath)
                putString(SEL_CAROUSEL_ID, carouselId)
            }
            navController.navigate(R.id.action_mainScreen_to_matchDetailsScreen, bundle)
        }
        /**
         * Puts only the event ID, so prepareView requests the sports event;
         * loadPlayerFragment(VideoDto) will not run for this screen because videoId stays unset.
         */
        fun navigateToMatchDetailsWithEvent(
            navController: NavController,
            eventId: String,
            urlPath: String,
            carouselId: String
        ) {
            val bundle = Bundle().apply {
                putString(SEL_ET_ID, eventId)
                putString(SEL_URL_PATH, urlPath)
                putString(SEL_CAROUSEL_ID, carouselId)
            }
            navController.navigate(R.id.action_mainScreen_to_matchDetailsScreen, bundle)
        }
    }

    /**
     * Non-null once a player has been added to the container; both loadPlayerFragment overloads
     * test it to add at most one player per view, and onDestroyView resets it.
     */
    private var playerFragment: PlayerFragment? = null
    /**
     * Holds the running countdown ticker so a redraw can cancel the previous one before starting
     * another.
     */
    private var tickerJob: Job? = null
    private val matchDetailsScreenFragmentArgs by navArgs<MatchDetailsScreenFragmentArgs>()
    /**
     * Lazy, so the argument is read on first use, after the fragment has its arguments.
     */
    private val sportsEventId by lazy { matchDetailsScreenFragmentArgs.selectedEventId }
    private val videoId by lazy { matchDetailsScreenFragmentArgs.selectedVideoId }
    private val glideRequestManager by inject<RequestManager>()
    private val videoViewModel by viewModel<VideoViewModel>()
    private val sportsEventViewModel by viewModel<SportsEventViewModel>()

    /**
     * Subtracted in getTime so the redraw fires this many milliseconds before the scheduled start
     * rather than exactly at it.
     */
    private val LIVE_UPDATE_TIME = 15_000L

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMatchDetailsScreenBinding =
        FragmentMatchDetailsScreenBinding::inflate

    override fun prepareView(savedInstanceState: Bundle?) {
        // Collectors are started before any load request so the state produced by the request
        // below has an observer.
        initMovieObservers()

        // The event ID wins when both IDs are present; if both are blank no load is requested and
        // the screen stays as inflated.
        if (sportsEventId.isNotBlank()) {
            sportsEventViewModel.setEvent(
                SportsEventContract.Event.GetSportsEventByID(
                    sportsEventId = sportsEventId, trackingSection = TrackingSectionInput(
                        matchDetailsScreenFragmentArgs.selectedUrlPath,
                        matchDetailsScreenFragmentArgs.selectedCarouselId
                    )
                )
            )
        } else if (videoId.isNotBlank()) {
            videoViewModel.setEvent(
                VideoContract.Event.GetVideoByID(
                    videoId = videoId, trackingSectionInput = TrackingSectionInput(
                        matchDetailsScreenFragmentArgs.selectedUrlPath,
                        matchDetailsScreenFragmentArgs.selectedCarouselId
                    )
                )
            )
        }
    }

    /**
     * Each block collects one view model's screen state while the view is started; a null flow
     * from getStateFlow means that collector simply does nothing.
     */
    private fun initMovieObservers() {
        launchAtStart {
            val videoFlow = videoViewModel.getStateFlow<VideoContract.VideoScreenState>()
            videoFlow?.collect(MatchDetailsScreenFragmentInitMovieObserversClosure1x1(this@MatchDetailsScreenFragment))
        }
        launchAtStart {
            val sportsEventFlow = sportsEventViewModel.getStateFlow<SportsEventContract.SportsEventScreenState>()
            sportsEventFlow?.collect(MatchDetailsScreenFragmentInitMovieObserversClosure2x1(this@MatchDetailsScreenFragment))
        }
    }

    private fun loadPlayerFragment(videoDto: VideoDto) {
        // Besides the single-player guard, a blank videoId skips this overload, so a video result
        // only shows a player when the screen was opened with a video ID.
        if (playerFragment == null && videoId.isNotBlank()) {
            playerFragment = PlayerFragment().apply {
                arguments = Bundle().apply {
                    val videoData = getInitialVideoConfigWithVideo(videoDto)
                    // remote was set to a new Remote in getInitialVideoConfigWithVideo, so the
                    // safe call finds it and gives the player controls the app's primary color.
                    videoData.remote?.activeColor = ContextCompat.getColor(
                        this@MatchDetailsScreenFragment.requireContext(),
                        R.color.primary_color
                    )
                    // PlayerFragment receives its whole configuration under this key in its
                    // arguments bundle.
                    putParcelable("video_data", videoData)
                }
            }

            // commitAllowingStateLoss lets the add go through even if state was already saved,
            // accepting that the transaction may be lost on restore.
            childFragmentManager.beginTransaction()
                .add(R.id.details_screen_player_fragment, playerFragment!!)
                .commitAllowingStateLoss()
        }
    }

    private fun loadPlayerFragment(sportEvent: SportsEventDto) {
        if (playerFragment == null) {
            playerFragment = PlayerFragment().apply {
                arguments = Bundle().apply {
                    val videoData = getInitialVideoConfigWithEvent(sportEvent)
                    videoData.overrideConvivaInProduction = MenuPreferences.getInstance()
                        .isConvivaDebugEnabled
                    videoData.remote?.activeColor = ContextCompat.getColor(
                        this@MatchDetailsScreenFragment.requireContext(),
                        R.color.primary_color
                    )
                    putParcelable("video_data", videoData)
                }
            }

            childFragmentManager.beginTransaction()
                .add(R.id.details_screen_player_fragment, playerFragment!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Builds a sports VOD config from the video and the same URL path and carousel tracking passed
     * in navigation, then enables autoplay and default controls and turns off quick-next-episode.
     */
    private fun getInitialVideoConfigWithVideo(video: VideoDto): PlayerConfig {
        val config = VideoMappingHelper.createConfigObjVODSports(
            video, TrackingSectionInput(
                matchDetailsScreenFragmentArgs.selectedUrlPath, matchDetailsScreenFragmentArgs.selectedCarouselId
            )
        )
        // If the helper returned no features object, these three settings are skipped and the
        // config keeps whatever defaults it has.
        config.features?.apply {
            autoplay = true
            showDefaultControls = true
            quickNextEpisode = false
        }
        config.remote = Remote()
        config.overrideConvivaInProduction = MenuPreferences.getInstance().isConvivaDebugEnabled

        return config
    }

    /**
     * Same feature settings as the video variant, but built as a live sports config.
     */
    private fun getInitialVideoConfigWithEvent(sportEvent: SportsEventDto): PlayerConfig {
        val config = VideoMappingHelper.createConfigObjLiveSports(
            sportEvent, TrackingSectionInput(
                matchDetailsScreenFragmentArgs.selectedUrlPath, matchDetailsScreenFragmentArgs.selectedCarouselId
            ), videoType = if (sportEvent.isRecent()) VideoType.SPORTS_VOD else VideoType.LIVE_SPORTS
        )
        config.features?.apply {
            autoplay = true
            showDefaultControls = true
            quickNextEpisode = false
        }
        config.remote = Remote()
        config.overrideConvivaInProduction = MenuPreferences.getInstance().isConvivaDebugEnabled

        return config
    }

    /**
     * Identifies this screen by both IDs; usually only one of them was put in the bundle.
     */
    override fun getFragmentFingerprint(): FragmentFingerprint {
        return FragmentFingerprint(
            "MatchDetailsScreenFragment",
            resourceId = sportsEventId,
            resourceId2 = videoId
        )
    }

    /**
     * Internal, so it can be called from outside the class. A null video is ignored; otherwise the
     * text and countdown views are hidden and the player container shown before the player is
     * added.
     */
    internal fun drawDetails(vodEvent: VideoDto?) {
        if (vodEvent == null) return

        binding.apply {
            textviewTitle.hideView()
            textviewLeague.hideView()
            layoutMatchCountdown.layoutMatchCountdownContainer.hideView()
            detailsScreenPlayerFragment.showView()
            loadPlayerFragment(vodEvent)
        }
    }

    internal fun drawDetails(sportEvent: SportsEventDto?) {
        if (sportEvent == null) return

        // Live events switch to the player layout. If the event is live but still before its start
        // date, the event is requested again by ID instead, so a later state decides; the player
        // is loaded only once the start date has passed.
        if (sportEvent.isLive()) {
            binding.apply {
                textviewTitle.hideView()
                textviewLeague.hideView()
                layoutMatchCountdown.layoutMatchCountdownContainer.hideView()
                detailsScreenPlayerFragment.showView()
                if (sportEvent.isBeforeStartDate()) {
                    sportsEventViewModel.setEvent(
                        SportsEventContract.Event.GetSportsEventByID(
                            sportsEventId = sportsEventId, trackingSection = TrackingSectionInput(
                                matchDetailsScreenFragmentArgs.selectedUrlPath,
                                matchDetailsScreenFragmentArgs.selectedCarouselId
                            )
                        )
                    )
                } else {
                    loadPlayerFragment(sportEvent)
                }
            }
        } else {
            // Non-live branch: shows title, league and countdown, hides the player container, and
            // fills the countdown layout from the event.
            binding.apply {
                textviewTitle.showView()
                textviewLeague.showView()
                layoutMatchCountdown.layoutMatchCountdownContainer.showView()
                detailsScreenPlayerFragment.hideView()

                textviewTitle.text = sportEvent.name
                textviewLeague.text = sportEvent.tournament?.name
                val starDate = sportEvent.scheduledStartTime
                // Time and date come from the same scheduled start; when it is null both are null
                // and are still passed to the format string.
                val startTime = starDate?.asFormattedString("h:mm a")
                val date = starDate?.formattedShortDate(requireContext())
                layoutMatchCountdown.textviewScheduledStartTimeTitle.showView()
                layoutMatchCountdown.textviewScheduledStartTime.text = getString(
                    R.string.schedule_info_d_h_m,
                    date,
                    startTime
                )

                // A missing tournament or link becomes an empty string here, so the Glide helper
                // always gets a non-null string.
                val tournamentBgImage = sportEvent.tournament?.getTournamentCardBgLink() ?: ""
                glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                    tournamentBgImage,
                    layoutMatchCountdown.detailsScreenBgImage
                )
                val localTeamImage = sportEvent.localTeam?.getTeamLogoLink() ?: ""
                // Team and league logos share one config: fixed height from dimen_100dp with width
                // from aspect ratio, and an icon shown on load error.
                glideRequestManager.intoCardWithoutPlaceholder(
                    localTeamImage, layoutMatchCountdown.imageviewLocalTeam,
                    ImageKitConfig(
                        imageKitType = ImageKitType.ASPECT_RATIO_HEIGHT,
                        staticHeight = resources.getDimensionPixelSize(R.dimen.dimen_100dp),
                        errorPlaceholderType = ErrorPlaceholderType.ICON
                    )
                )
                val awayTeamImage = sportEvent.awayTeam?.getTeamLogoLink() ?: ""
                glideRequestManager.intoCardWithoutPlaceholder(
                    awayTeamImage, layoutMatchCountdown.imageviewAwayTeam,
                    ImageKitConfig(
                        imageKitType = ImageKitType.ASPECT_RATIO_HEIGHT,
                        staticHeight = resources.getDimensionPixelSize(R.dimen.dimen_100dp),
                        errorPlaceholderType = ErrorPlaceholderType.ICON
                    )
                )
                val tournamentImage = sportEvent.tournament?.getTournamentLogoLink() ?: ""
                glideRequestManager.intoCardWithoutPlaceholder(
                    tournamentImage, layoutMatchCountdown.imageviewLeague,
                    ImageKitConfig(
                        imageKitType = ImageKitType.ASPECT_RATIO_HEIGHT,
                        staticHeight = resources.getDimensionPixelSize(R.dimen.dimen_100dp),
                        errorPlaceholderType = ErrorPlaceholderType.ICON
                    )
                )
                // Redraw once the countdown to the scheduled start has elapsed
                tickerJob?.cancel()
                // Each emission calls drawDetails with the same event object, so isLive is checked
                // again then; the job runs in the view lifecycle scope and ends when the view is
                // destroyed.
                tickerJob = timeTicker(getTime(sportEvent)).onEach {
                    drawDetails(sportEvent)
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    /**
     * Returns the milliseconds until LIVE_UPDATE_TIME before the scheduled start: a start 60,000
     * ms from now gives 60,000 − (0 + 15,000) = 45,000. A start within 15 s, or in the past, gives
     * a negative value, and a null start time gives 0.
     */
    private fun getTime(event: SportsEventDto): Long {
        val currentMilis = Calendar.getInstance().time.time
        val futureMilis: Long? = event.scheduledStartTime?.time

        return futureMilis?.minus(currentMilis + LIVE_UPDATE_TIME) ?: 0
    }

    /**
     * Wraps the delay from getTime in a cold flow; nothing runs until launchIn collects it.
     */
    private fun timeTicker(timer: Long) = flow(MatchDetailsScreenFragmentTimeTickerClosure(timer))

    // Only key-down events are handled; anything else is reported as consumed
    fun onKeyDown(event: KeyEvent?): Boolean {
        // A null event also falls through to return true.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            // Back navigates up and consumes the key.
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                findNavController().navigateUp()
                return true
            } else {
                // Other keys go to the player only while its container is visible, as on the live
                // or VOD layouts; the method still returns false for them.
                if (binding.detailsScreenPlayerFragment.visibility == View.VISIBLE) {
                    playerFragment?.onRemoteControlEvent(event.keyCode)
                }
            }
            return false
        }
        return true
    }

    override fun onDestroyView() {
        // Clears pending and finished image loads on the four countdown views before the view is
        // torn down.
        glideRequestManager.clearImageView(binding.layoutMatchCountdown.detailsScreenBgImage)
        glideRequestManager.clearImageView(binding.layoutMatchCountdown.imageviewLocalTeam)
        glideRequestManager.clearImageView(binding.layoutMatchCountdown.imageviewAwayTeam)
        glideRequestManager.clearImageView(binding.layoutMatchCountdown.imageviewLeague)
        // Dropped so that, if a new view is created, loadPlayerFragment adds a fresh player
        // instead of skipping on the old reference.
        playerFragment = null
        super.onDestroyView()
    }
}
