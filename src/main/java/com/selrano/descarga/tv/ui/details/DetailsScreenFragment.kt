package com.selrano.descarga.tv.ui.details

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.presentation.interfaces.AmazonAdsDelegate
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.SeriesDetailsViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.details.detailsextras.DetailsExtrasFragment
import com.selrano.descarga.tv.ui.details.detailsrelated.DetailsRelatedFragment
import com.selrano.descarga.tv.ui.details.section.EpisodesSectionFragment
import com.selrano.descarga.tv.ui.details.section.SeasonSectionController
import com.selrano.descarga.tv.ui.player.PlayerFragment
import com.selrano.descarga.videoplayer.utilities.AmazonAdsRequestHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {

    companion object {
        private const val EXTRA_VIDEOS_TO_REQUEST = 10
        private const val TIMEOUT_TO_CHANGE_SEASON = 1000L
        private const val LIST_SEPARATOR = ", "
        private const val VIDEO_INFO_SEPARATOR = "  •  "
        private const val GENDER_TO_SHOW = 2
    }

    private var needsToSendLandingEvent = true

    private val glideRequestManager: RequestManager by inject()
    private val detailsScreenFragmentArgs by navArgs<DetailsScreenFragmentArgs>()
    private val videoViewModel by viewModel<VideoViewModel>()
    internal val seriesDetailsViewModel by viewModel<SeriesDetailsViewModel>()
    private val cwViewModel by activityViewModel<ContinueWatchingViewModel>()

    private val dispatcher by inject<CoroutineDispatcher>()
    private val amazonAdsDelegate: AmazonAdsDelegate by lazy { AmazonAdsRequestHelper(dispatcher) }

    private val videoContentType: VideoType by lazy { detailsScreenFragmentArgs.selectedVideoType }
    private val videoId: String by lazy { detailsScreenFragmentArgs.selectedVideoId }
    private val isFromVSK: Boolean by lazy { detailsScreenFragmentArgs.isFromVsk }
    internal val isMovie: Boolean by lazy { videoContentType == VideoType.MOVIE }
    private val isExtra: Boolean by lazy { videoContentType == VideoType.EXTRA }

    // The item currently loaded in the player is an extra (trailer)
    private val isTrailer: Boolean
        get() = playerViewModel.currentVideoItem?.isExtra ?: false
    private var videoPlaybackConfig: PlayerConfig? = null
    internal var videoSelected: VideoDto? = null
    internal var hasTrailer = false
    internal var hasContentCompleted = false
    private var hasTrailerCompleted = false
    private var isManuallyEnded = false
    private var showRestrictionLabel = false
    internal var isAppInBackground: Boolean = false
    private var postAuthId: String? = null
    /**
     * Read once and cached, so a profile switch while this fragment lives is not picked up.
     */
    private val isKidProfile: Boolean by lazy {
        val currentProfile = configViewModel.currentProfile
        currentProfile?.isKidProfile == true
    }
    internal var playerFragment: PlayerFragment? = null

    private var isSeries = false
    private var isReversed = false

    private var episodesShown = false
    internal var seriesVideoDto: VideoDto? = null
    internal var seasonsSelectionJob: Job? = null
    private var shownSeason = 0
    internal var firstEpisodeSelected = false
    private var lastSeasonIdx = -1

    private var episodesFragment: EpisodesSectionFragment? = null
    private var extrasFragment: DetailsExtrasFragment? = null

    private val detailsMenuController: DetailsScreenMenuController by lazy {
        DetailsScreenMenuController(
            glideRequestManager,
            DetailsScreenFragmentDetailsMenuControllerClosure2x1(this)
        )
    }

    private val seasonListController: SeasonSectionController by lazy {
        SeasonSectionController(
            DetailsScreenFragmentSeasonListControllerClosure2x1(this),
            DetailsScreenFragmentSeasonListControllerClosure2x2(this)
        )
    }

    /**
     * The video id is used as the category, so each opened title has its own fingerprint.
     */
    override fun getFragmentFingerprint() = FragmentFingerprint(
        className = "DetailsScreenFragment",
        categoryId = videoId
    )

    override fun getBindLayout() = DetailsScreenFragmentBindLayoutClosure

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        detailsMenuController.onSaveInstanceState(outState)
        seasonListController.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        detailsMenuController.onDestroy()
        seasonListController.onDestroy()
        seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.UpdateLastEpisodeId(null))
        super.onDestroy()
    }

    override fun onDestroyView() {
        glideRequestManager.clearImageView(binding.detailsScreenBgImage)
        // A pending season switch would otherwise run after the binding is gone.
        cancelSeasonSelectionHandler()
        // Minus one means no season has been selected yet, so the first selection on a new view is
        // never taken as a repeat.
        lastSeasonIdx = -1
        // Detaching the adapters keeps the RecyclerViews from holding the controllers' adapters,
        // which outlive the view because the controllers are lazy fields of the fragment.
        binding.detailsScreenMenuRv.adapter = null
        binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.adapter = null
        // Resetting to Idle stops a recreated view from replaying the previous screen state to its
        // observers.
        videoViewModel.setState(VideoContract.VideoScreenState.Idle)
        amazonAdsDelegate.onDestroy()
        (childFragmentManager.findFragmentById(R.id.related_screen_section_container) as?
            DetailsRelatedFragment)?.let {
            // The related and player children are removed with commitAllowingStateLoss because
            // this runs in onDestroyView, which can come after the state has been saved; a plain
            // commit would throw there.
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        (childFragmentManager.findFragmentById(R.id.details_screen_player_fragment) as?
            PlayerFragment)?.let {
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        // Dropping the reference lets the removed PlayerFragment go, and the next prepareView
        // starts with no player.
        playerFragment = null
        firstEpisodeSelected = false
        // The view may be recreated from the back stack while the fragment instance survives, so
        // these per-view flags return to their initial values for that new view.
        needsToSendLandingEvent = true
        // The last episode id is cleared both here and in onDestroy, so it is null once the view
        // is gone, whether or not the fragment itself is destroyed.
        seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.UpdateLastEpisodeId(null))
        super.onDestroyView()
    }

    override fun prepareView(savedInstanceState: Bundle?) {
        // Controller state is restored before the adapters are attached, so the lists bind with
        // their saved selection and focus.
        detailsMenuController.onRestoreInstanceState(savedInstanceState)
        seasonListController.onRestoreInstanceState(savedInstanceState)

        binding.detailsScreenMenuRv.adapter = detailsMenuController.adapter
        binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.adapter =
            seasonListController.adapter
        // The ads helper is wired to the player's event listener before the observers start, so
        // player events raised during loading reach it.
        amazonAdsDelegate.setEventHandler(playerViewModel.eventListener)
        initPlayerObserver()
        initVideoVmObservers()
        initCWObserver()
        // Movies have no seasons or episodes, so the series observers are attached only for other
        // content types.
        if (!isMovie) initSeriesVmObservers()

        videoViewModel.setEvent(
            VideoContract.Event.GetVideoByID(
                videoId = videoId,
                showVideoRelatedContent = true,
                trackingSectionInput = TrackingSectionInput(detailsScreenFragmentArgs.selectedUrlPath,
                    detailsScreenFragmentArgs.selectedCarouselId
                )
            )
        )
        // The player is put back to NotStarted on every view creation, so state left from an
        // earlier video does not drive this screen.
        playerViewModel.setState(VideoPlayerContract.VideoPlayerState.NotStarted)
        // Extras are requested together with the main video, at most EXTRA_VIDEOS_TO_REQUEST (10)
        // items.
        videoViewModel.setEvent(
            VideoContract.Event.GetExtraVideos(
                videoId = videoId,
                amount = EXTRA_VIDEOS_TO_REQUEST,
                trackingSectionInput = TrackingSectionInput(detailsScreenFragmentArgs.selectedUrlPath),
            )
        )
    }

    override fun onResume() {
        super.onResume()
        isAppInBackground = false
        // Focus goes back to the menu item that was focused before the fragment was paused.
        binding.detailsScreenMenuRv.resetFocusPosition(detailsMenuController.getCurrentFocusedIndex())
    }

    override fun onStop() {
        super.onStop()
        // Set in onStop and cleared in onResume, so the flag stays true while the fragment is
        // stopped or only partly visible.
        isAppInBackground = true
    }

    override fun observeTokenState() {
        onTokenError {
            showNetworkError(
                "UE002",
                navControllerDelegate = DetailsScreenFragmentObserveTokenStateClosure1x1(this)
            )
            // The tracked path is "/details/" followed by the video id, for example
            // "/details/abc".
            segmentHelper.trackTokenAuthError("/details/" + videoId)
        }
    }

}
