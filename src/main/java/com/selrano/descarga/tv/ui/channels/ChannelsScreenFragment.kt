/*
 * Runs a TV live-channels screen: a guide of channel rows grouped under category pills, a mini
 * player that can grow to fullscreen, and a masthead for the airing program. Categories and
 * channel bindings come from EpgViewModel state flows, and rows and pills are built only once both
 * are Success, whichever arrives last. Selecting a channel sends SelectEpgChannel; the
 * SelectedChannelState that follows creates or updates the embedded PlayerFragment and fills the
 * masthead. Row, tab and section focus live in ChannelsViewModel and are mirrored into
 * EpgController. An idle timer expands the player after a quiet spell, and the player fragment is
 * removed on stop and rebuilt by the next selection.
 */
package com.selrano.descarga.tv.ui.channels

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.domain.dtos.EpgParams
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelNodeDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoryDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.channels.ScheduleDto
import com.selrano.descarga.domain.dtos.channels.getScheduleMetadata
import com.selrano.descarga.extensions.asFormattedString
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.dpToPx
import com.selrano.descarga.extensions.formatSecondsToHm
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.indexOfChannelNodeId
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.nextChannel
import com.selrano.descarga.extensions.previousChannel
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.extensions.whenNullOrEmpty
import com.selrano.descarga.helpers.VideoMappingHelper
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel
import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel.EpgProgramType
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract
import com.selrano.descarga.presentation.viewmodels.epg.EpgViewModel
import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract.VideoPlayerState
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentChannelsBinding
import com.selrano.descarga.tv.extensions.removePlayerFragment
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract.ActionToOpenMenu
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.details.DetailsScreenFragment
import com.selrano.descarga.tv.ui.player.PlayerFragment
import com.selrano.descarga.tv.ui.views.base.SmootherToStartLayoutManager
import com.selrano.descarga.ui.views.EpgConfig
import com.selrano.descarga.ui.views.controllers.EpgController
import com.selrano.descarga.ui.views.controllers.EpgControllerListenersInterface
import com.selrano.descarga.ui.views.controllers.EpgControllerSyncInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the guide controller's listener and sync target, passing itself twice to EpgController,
 * and as the main-screen contract the host uses to ask about focus, menu opening and back
 * handling.
 */
class ChannelsScreenFragment :
    TvBaseFragment<FragmentChannelsBinding>(),
    MainScreenFragmentContract,
    EpgControllerListenersInterface,
    EpgControllerSyncInterface {

    private val glideRequestManager: RequestManager by inject()

    private val playerIntegrationViewModel: VideoPlayerViewModel by activityViewModel()
    private val navigationViewModel: NavigationViewModel by activityViewModel()

    /**
     * Last channel handed to the player. Null means no player content yet, so the next selected
     * channel builds a new PlayerFragment instead of swapping the video item; onStop and
     * onDestroyView reset it to null for that reason.
     */
    var prevChannelSelected: EpgChannelDto? = null
    /**
     * Set only by loadPlayerFragment and cleared by clearVideoPlayer; a non-null value stops a
     * second PlayerFragment from being added.
     */
    private var playerFragment: PlayerFragment? = null
    /**
     * Updated by menuToggleChanged; while true the idle timer is not started, and isSafeToOpenMenu
     * skips its focus reset.
     */
    private var isMenuOpen = false
    /**
     * Parent job of the pending idle countdown; cancelling it drops the countdown before the
     * player expands.
     */
    private var userIdleJob: Job? = null
    /**
     * Passed to isChannelBlocked, which hands it to the paywall as the from-link flag.
     */
    var deeplinkArrived = false

    internal val epgViewModel: EpgViewModel by viewModel()
    internal val viewModel: ChannelsViewModel by viewModel()

    /**
     * Category of the last row whose category checkCategorySelected resolved; it goes into the
     * tracking input of the player config built for a new PlayerFragment.
     */
    private var focusedRowCategoryId: String = ""

    /**
     * Reads the first player state flow whose current value is a VideoPlayerState. Error, Released
     * and NotStarted count as not ready; any other state, and the case where no such flow exists
     * (null), count as ready.
     */
    internal val isPlayerReady: Boolean
        get() {
            with(playerViewModel) {
                val playerState = stateFlows.firstOrNull { it.value is VideoPlayerState }?.value
                if (playerState is VideoPlayerState.Error) return false
                if (playerState is VideoPlayerState.Released) return false
                if (playerState is VideoPlayerState.NotStarted) return false
                return true
            }
        }

    /**
     * Fullscreen means the miniplayer MotionLayout rests in its end constraint set; while a
     * transition is running currentState does not match end.
     */
    private val isPlayerFullscreen get() = binding.viewChannelsMiniplayerMotionContainer.currentState == R.id.end

    private val epgConfig = EpgConfig(true, false)

    /**
     * Channel nodes in guide order, so a row index maps straight to its node and category.
     */
    private var categoryChannelNodes = listOf<EpgCategoryChannelNodeDto>()
    private var epgCategoriesList = listOf<EpgCategoryDto>()
    /**
     * Category id whose pill was last selected by focus movement; compared against the focused
     * row's category to avoid reselecting the same pill.
     */
    private var currentSelectedCategory = ""

    /**
     * Empty string when the fragment has no url_path argument; used as the screen's tracking path.
     */
    internal val urlPath by lazy { arguments?.getString("url_path").orEmpty() }

    /**
     * Idle delay before the mini player expands: 15 * 1000 = 15000 ms.
     */
    internal val TIMEOUT_TO_MAXIMIZE_PLAYER: Long = 15 * 1000

    private val dispatcher by inject<CoroutineDispatcher>()

    override fun getFragmentFingerprint(): FragmentFingerprint {
        return FragmentFingerprint("ChannelsScreenFragment", urlPath)
    }

    /**
     * Built lazily once per fragment instance, so it outlives each view; onDestroyView detaches
     * its adapter and listener from the old view.
     */
    internal val epgController: EpgController by lazy {
        EpgController(
            glideRequestManager,
            this,
            null,
            this,
            epgConfig,
            dispatcher,
            false
        )
    }

    /**
     * Runs after every model build: shows the guide titles and jumps the focused row to the top of
     * the list with zero offset, so a rebuild does not leave the focused row off screen.
     */
    private val modelBuildListener = OnModelBuildFinishedListener {
        binding.epgTitles.showView()
        (binding.viewChannelsEpgContainer.channelsEpgRecyclerView.layoutManager as LinearLayoutManager?)
            ?.scrollToPositionWithOffset(viewModel.getFocusedRowIndex(), 0)
    }

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChannelsBinding
        get() = FragmentChannelsBinding::inflate

    /**
     * Order matters: controller state is restored before the build listener is added, the list
     * gets its adapter before any observer can deliver data, and loads are requested last.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        with(epgController) {
            onRestoreInstanceState(savedInstanceState)
            addModelBuildListener(modelBuildListener)
        }

        // Autoplay stays on while this view exists; onDestroyView turns it off.
        playerViewModel.isAutoPlay = true
        setupChannelList()
        observeEpgEffects()
        observeEpgState()
        observeNavigationState()
        initObservers()

        val epgParams = EpgParams(3, TrackingSectionInput(urlPath))

        // Loads are sent only when the state is still Idle, so a view rebuilt over a view model
        // that already holds or is fetching the data does not request it again.
        if (epgViewModel.stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoryChannelBindingsState }?.value is EpgScreenContract.EpgCategoryChannelBindingsState.Idle) {
            epgViewModel.setEvent(EpgScreenContract.Event.LoadEpgChannelsBindings(epgParams))
        }

        if (epgViewModel.stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoriesState }?.value is EpgScreenContract.EpgCategoriesState.Idle) {
            epgViewModel.setEvent(EpgScreenContract.Event.LoadEpgCategories(epgParams))
        }

        // Asks the Braze in-app message manager to show any queued message; while one is displayed
        // the idle timer and the focus restore in channel selection hold back.
        BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()
    }

    override fun observeTokenState() {
        // On a token failure the error dialog's action sends the user to the generic error screen,
        // passing on the value the dialog supplies; the auth error is tracked under the channels
        // path, and a video error too when an item is loaded.
        onTokenError {
            showNetworkError("UE002") {
                navigationViewModel.setEvent(
                    NavContract.Event.NavigateToErrorScreen(
                        R.id.nav_generic_error_fragment,
                        it
                    )
                )
            }
            segmentHelper.trackTokenAuthError("/canales")
            playerViewModel.getCurrentVideoItem()?.let { segmentHelper.trackVideoError(it) }
        }
    }

    /**
     * The controller writes its own state into the same bundle that prepareView later passes back
     * to onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epgController.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        epgController.onDestroy()
        super.onDestroy()
    }

    /**
     * Removing the player when the screen stops frees playback; the next SelectedChannelState then
     * finds prevChannelSelected null and builds a fresh PlayerFragment.
     */
    override fun onStop() {
        clearVideoPlayer()
        super.onStop()
    }

    /**
     * The adapter is cleared because the controller outlives this view; without it the
     * RecyclerView and its rows would stay tied to the controller. The build listener is removed
     * because it touches binding.
     */
    override fun onDestroyView() {
        cancelUserIdleHandler()
        playerViewModel.isAutoPlay = false
        epgController.removeModelBuildListener(modelBuildListener)
        prevChannelSelected = null
        binding.viewChannelsEpgContainer.channelsEpgRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Also resets prevChannelSelected, so the next selection is treated as a first load and not as
     * a channel switch.
     */
    private fun clearVideoPlayer() {
        if (playerFragment != null) {
            removePlayerFragment(R.id.player_container)
        }
        playerFragment = null
        prevChannelSelected = null
    }

    private fun observeNavigationState() {
        launchAtStart {
            with(navigationViewModel) {
                effect.collect {
                    when (it) {
                        is NavContract.Effect.NavigateToErrorScreen -> {}
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Only ProgramEnded is acted on: the row's binding is reloaded through onProgramEnded so the
     * guide moves on to the next program.
     */
    private fun observeEpgEffects() {
        launchAtStart {
            with(epgViewModel) {
                effect.collect {
                    when (it) {
                        is EpgScreenContract.Effect.ProgramEnded -> {
                            onProgramEnded(it.channelId, it.key, it.categoryId)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Each collector picks the flow whose current value has the wanted type and casts every later
     * emission to that type; if no such flow exists, nothing is collected.
     */
    private fun observeEpgState() {
        launchAtStart {
            with(epgViewModel) {
                stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoryChannelBindingsState }
                    ?.collect {
                        handleEpgCategoryChannelBindingsState(it as EpgScreenContract.EpgCategoryChannelBindingsState)
                    }
            }
        }

        launchAtStart {
            with(epgViewModel) {
                stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoriesState }?.collect {
                    handleEpgCategoriesState(it as EpgScreenContract.EpgCategoriesState)
                }
            }
        }

        launchAtStart {
            with(epgViewModel) {
                stateFlows.firstOrNull { it.value is EpgScreenContract.SelectedChannelState }?.collect {
                    handleEpgSelectedChannelState(it as EpgScreenContract.SelectedChannelState)
                }
            }
        }
    }

    private fun initObservers() {
        // Start shows the small seekbar only in the mini player. Swipes step through the guide: up
        // picks the channel after the selected row, down the one before, both resolved by the
        // shown list extensions.
        collectAtStart<VideoPlayerState>(playerViewModel) {
            when (it) {
                is VideoPlayerState.Start -> {
                    if (!isPlayerFullscreen) {
                        playerViewModel.emitEvent(VideoEvents.SHOW_MINI_SEEKBAR)
                    }
                }

                is VideoPlayerState.OnSwipeDown, is VideoPlayerState.OnSwipeUp -> {
                    val currentIndex = viewModel.getSelectedRowIndex()
                    val selectedChannel = if (it is VideoPlayerState.OnSwipeUp) {
                        epgController.categoryChannelList.nextChannel(currentIndex)
                    } else {
                        epgController.categoryChannelList.previousChannel(currentIndex)
                    }

                    // The chosen node's id is mapped back to its row; only a found row (index of 0
                    // or more) updates the view model and sends SelectEpgChannel, whose resulting
                    // state swaps the playing video.
                    selectedChannel?.id?.let { id ->
                        val newIndex = epgController.categoryChannelList.indexOfChannelNodeId(id)
                        if (newIndex >= 0) {
                            viewModel.index = newIndex
                            viewModel.setPlayingProgram(newIndex)
                            epgViewModel.setEvent(EpgScreenContract.Event.SelectEpgChannel(id))
                        }
                    }
                }

                else -> {}
            }
        }

        binding.viewChannelsMiniplayerMotionContainer.addTransitionListener(object :
                MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int
                ) {
                    // A target position of 1f means the layout is heading to its end set, the
                    // fullscreen player, so the player controls are requested as the expansion
                    // starts.
                    if (motionLayout?.targetPosition == 1f) {
                        playerIntegrationViewModel.setEvent(VideoPlayerContract.Event.RequestPlayerControls)
                    }
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                    // No implementation needed
                }

                // Fires after every finished transition in either direction; controls are
                // requested again only when it came to rest fullscreen.
                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    playerViewModel.emitEvent(VideoEvents.ON_AUTOPLAY_TO_FULLSCREEN)
                    if (motionLayout?.currentState == R.id.end) {
                        playerIntegrationViewModel.setEvent(VideoPlayerContract.Event.RequestPlayerControls)
                    }
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                    // No implementation needed
                }
            })
    }

    /**
     * The ad bid request is made for the new item before the player receives it; the screen
     * properties are updated from the channel in between.
     */
    private fun updateCurrentVideoItem(channel: EpgChannelDto?) {
        val currentVideoItem = VideoMappingHelper.getVideoItemFromChannel(channel)
        requestAdsBids(currentVideoItem)
        segmentHelper.updateSegmentScreenProperties(channel)
        playerViewModel.updateVideoItem(currentVideoItem)
    }

    /**
     * Used when the same channel comes back with changed data: only the item's metadata is
     * refreshed, without starting a new video item.
     */
    internal fun updateCurrentVideoItemMetadata(channel: EpgChannelDto?) {
        playerViewModel.updateVideoItemMetadata(VideoMappingHelper.getVideoItemFromChannel(channel))
    }

    /**
     * Closes tracking for the outgoing video, so it must run before updateCurrentVideoItem: the
     * playing event is sent with the current item's config and counters, then the heartbeat
     * counter and milestone queue are reset and an Ended state is reported for that item.
     */
    private fun onChannelChanged() {
        segmentHelper.sendVideoEvent(
            "Video Content Playing",
            playerViewModel.getPlayerConfig(),
            playerViewModel.heartbeatCounter,
            playerViewModel.currentAnalyticsNode,
            playerViewModel.getCurrentVideoItem()
        )

        playerViewModel.getCurrentVideoItem()?.let {
            val state = VideoPlayerState.Ended()
            playerViewModel.resetHBCounter()
            playerViewModel.resetMilestoneQueue()
            segmentHelper.processVideoPlayerContractState(
                state,
                it
            )
        }
    }

    /**
     * Called from both the categories collector and the bindings handler, so whichever state
     * arrives second builds the screen. The loading indicator is gone unless the bindings are
     * still loading.
     */
    internal fun handleEpgCategoriesState(categoriesState: EpgScreenContract.EpgCategoriesState) {
        var categoryChannelsBindings: List<EpgCategoryChannelNodeDto>? = listOf()

        val isLoading = epgViewModel.isChannelBindingsLoading()

        binding.epgLoadingIndicator.goneViewWhen(!isLoading)

        val channelsState =
            epgViewModel.stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoryChannelBindingsState }?.value
                ?.let { it as? EpgScreenContract.EpgCategoryChannelBindingsState }

        // Pills and rows are built only when both states are Success; otherwise the bindings list
        // stays empty and no first selection happens.
        if (channelsState is EpgScreenContract.EpgCategoryChannelBindingsState.Success && categoriesState is EpgScreenContract.EpgCategoriesState.Success) {
            categoriesState.data.edges?.let { categories ->
                epgCategoriesList = categories
                // The tab is set only while the selected tab index is 0. A category id that is not
                // found gives -1, which falls back to tab 0.
                if (viewModel.getSelectedTabIndex() == 0) {
                    var catIndexOfFirstCat =
                        epgCategoriesList.indexOfFirst { it.id == categoryChannelsBindings?.firstOrNull()?.categoryId }

                    if (catIndexOfFirstCat < 0)
                        catIndexOfFirstCat = 0

                    viewModel.setSelectedTab(catIndexOfFirstCat)
                }
                updateCategoryMenu(categories)
            }
            // Edges whose node is null are dropped, so categoryChannelNodes indexes match the rows
            // given to the controller.
            categoryChannelsBindings =
                channelsState.data.edges?.mapNotNull { channelBindingsEdge -> channelBindingsEdge.node }
            categoryChannelsBindings?.let {
                categoryChannelNodes = it
                updateChannels(it)
            }
        }

        // First load means at least one row and no channel yet: 5 rows with prevChannelSelected
        // null selects the first channel, while 0 rows, or a channel already playing, leaves the
        // selection alone.
        val firstTimeLoad =
            categoryChannelsBindings?.size ?: 0 > 0 && prevChannelSelected == null
        if (firstTimeLoad)
            selectFirstChannel()
    }

    /**
     * Re-runs the categories handler with the current categories state, so rows appear even when
     * the categories succeeded first.
     */
    internal fun handleEpgCategoryChannelBindingsState(channelsState: EpgScreenContract.EpgCategoryChannelBindingsState) {
        if (channelsState is EpgScreenContract.EpgCategoryChannelBindingsState.Success) {
            epgViewModel.stateFlows.firstOrNull { entry -> entry.value is EpgScreenContract.EpgCategoriesState }
                ?.let { entry -> entry.value as EpgScreenContract.EpgCategoriesState? }
                ?.let { categoriesState -> handleEpgCategoriesState(categoriesState) }
        }
    }

    /**
     * Drives playback from the chosen channel: it swaps or creates the player, consumes any
     * pending link, restores focus and fills the masthead.
     */
    internal fun handleEpgSelectedChannelState(selectedChannelState: EpgScreenContract.SelectedChannelState) {
        val channelData = selectedChannelState._data ?: return

        // A channel whose first upcoming program has no tracking metadata, or that has no upcoming
        // program, is treated as empty: its category is looked up in the bindings and a reload is
        // requested through onEmptyChannelListener, while the player and masthead stay untouched.
        if (channelData.upcomingSchedule.firstOrNull()?.trackingMetadata == null) {
            channelData.id?.let {
                val channel = epgViewModel.stateFlows
                    .firstOrNull { entry -> entry.value is EpgScreenContract.EpgCategoryChannelBindingsState }
                    ?.let { entry -> entry.value as EpgScreenContract.EpgCategoryChannelBindingsState }
                    ?.getChannelById(it)?.node

                onEmptyChannelListener(
                    isBound = true,
                    channelId = it,
                    categoryId = channel?.categoryId.orEmpty()
                )
            }

            return
        }

        // A new channel id restarts the idle countdown. With a player and an earlier channel
        // present, the old video is closed and the item swapped; otherwise the player fragment is
        // created and the landing is tracked.
        if (prevChannelSelected?.id != channelData.id) {
            startUserIdleHandler()

            val isPrevChannelCreated = prevChannelSelected != null
            prevChannelSelected = channelData

            if (playerFragment != null && isPrevChannelCreated) {
                onChannelChanged()
                updateCurrentVideoItem(prevChannelSelected)
            } else {
                loadPlayerFragment(channelData)
                channelData.pageAnalyticsMetadata?.let {
                    segmentHelper.userLandedOnDynamicScreen(it)
                }
            }

            // Any link state other than None is marked consumed once a channel has been chosen, so
            // the same link does not select again.
            if (deepLinkViewModel.stateFlows.firstOrNull { entry -> entry.value is DeepLinkContract.DeepLinkState }?.value != DeepLinkContract.DeepLinkState.None)
                deepLinkViewModel.setEvent(DeepLinkContract.Event.DeeplinkConsumed)

            // Focus returns to the guide only while the player is small and no in-app message is
            // showing, so neither the fullscreen player nor the message loses focus.
            if (isPlayerFullscreen == false && isBrazeMessageDisplayed() == false) {
                restoreFocusToEpg(viewModel.getFocusedProgramType())
            }
        } else if (channelData != prevChannelSelected) {
            prevChannelSelected = channelData
            updateCurrentVideoItemMetadata(channelData)
        }

        // The masthead shows the first program that is not past; if every listed program is past,
        // it keeps its old content.
        channelData.upcomingSchedule.firstOrNull { !it.isPast }
            ?.let {
                loadMasthead(it, channelData)
            }
    }

    /**
     * Waits for the link state to be None before picking the first row, so a pending link can
     * choose its own channel; the collector then cancels itself so the first row is picked only
     * once.
     */
    private fun selectFirstChannel() {
        launchAtStart {
            deepLinkViewModel.stateFlows.firstOrNull { it.value is DeepLinkContract.DeepLinkState }?.collect {
                if (it is DeepLinkContract.DeepLinkState.None) {
                    selectFirstEPGChannel()
                    this@launchAtStart.cancel()
                }
            }
        }
    }

    /**
     * Each category title is lowercased but the argument is compared as given: a category titled
     * News matches news but not News. Null or empty input returns null.
     */
    internal fun getCategoryByTitle(selectedCategoryTitle: String?): EpgCategoryDto? {
        if (selectedCategoryTitle.isNullOrEmpty()) return null
        return epgViewModel.stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoriesState }?.value
            ?.let { it as? EpgScreenContract.EpgCategoriesState }?._data?.edges?.firstOrNull { editem ->
                return@firstOrNull editem.title.lowercase() == selectedCategoryTitle
            }
    }

    /**
     * Picks the first binding edge's node id; with no edges or a null node nothing is sent.
     */
    internal fun selectFirstEPGChannel() {
        val selectedChannelNodeId: String? =
            epgViewModel.stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoryChannelBindingsState }?.value
                ?.let { it as? EpgScreenContract.EpgCategoryChannelBindingsState }?._data
                ?.edges?.firstOrNull()?.node?.id
        selectedChannelNodeId?.let {
            epgViewModel.setEvent(EpgScreenContract.Event.SelectEpgChannel(it))
        }
    }

    private fun updateChannels(categoryChannels: List<EpgCategoryChannelNodeDto>) {
        with(epgController) {
            updateChannels(categoryChannels)
            // The controller is told whether the player is fullscreen at the moment rows are
            // replaced.
            updatePlayerFullscreenFlag(isPlayerFullscreen)
        }
    }

    /**
     * A channel the backend marks as blocked is not played: a registration block leads to the
     * registration wall and a subscription block to the paywall ([fromDeepLink] tells the paywall
     * it was reached from a link, [closeOnBackPath] where back returns). True when blocked, so
     * the click goes no further.
     */
    private fun isChannelBlocked(
        nodeDto: EpgCategoryChannelNodeDto?,
        fromDeepLink: Boolean,
        closeOnBackPath: String
    ): Boolean {
        // A null node, channel or availability counts as not blocked.
        val availability = nodeDto?.channel?.channelAvailability
        if (availability?.isBlocked != true) return false
        when {
            checkVideoRequiresRegistration(true, availability.reason) ->
                navigateToRegWall(closeOnBackPath = closeOnBackPath)
            // A subscriber on a subscription block is sent nowhere, yet the channel still counts
            // as blocked and the click stops.
            checkVideoRequiresSubscription(true, availability.reason) && !isUserSubscriber() ->
                navigateToPaywall(comesFromDeepLink = fromDeepLink, closeOnBackPath = closeOnBackPath)
        }
        return true
    }

    /**
     * Non-active programs open the details screen when a VOD video exists. An active program
     * either expands the player, when its row is already selected and playing, or selects that
     * row's channel.
     */
    override fun onProgramClicked(
        index: Int,
        programType: EpgProgramType,
        program: ScheduleDto?,
        nodeDto: EpgCategoryChannelNodeDto?,
        closeOnBackPath: String,
        channelDto: EpgChannelDto?
    ) {
        if (isChannelBlocked(nodeDto, deeplinkArrived, closeOnBackPath)) return

        val isActive = programType == EpgProgramType.ACTIVE
        if (!isActive) {
            if (program?.vodAvailable == true) {
                val nav = requireActivity().findNavController(R.id.nav_host_fragment)
                program.video?.id?.let {
                    val videoType = program.video?.videoType ?: VideoType.UNKNOWN
                    DetailsScreenFragment.navigateToDetails(
                        nav,
                        it,
                        videoType,
                        "/canales",
                        ""
                    )
                }
            }
        } else {
            // Do actions related to active program
            val previousSelectedIndex = viewModel.getSelectedRowIndex()

            // A second click on the playing row goes fullscreen: the idle timer stops, the card
            // loses its rounded corners, the layout moves to its end set, the seekbar and side
            // menu hide and the player takes focus while the pills stop taking it. Returning skips
            // tracking and the controller update below.
            if (previousSelectedIndex == index && isPlayerReady) {
                cancelUserIdleHandler()
                binding.viewChannelsMiniplayerContainer.playerContainerCard.setRadius(0f)
                binding.viewChannelsMiniplayerMotionContainer.transitionToEnd()
                playerViewModel.emitEvent(VideoEvents.HIDE_MINI_SEEKBAR)
                activity?.findViewById<View>(R.id.fragment_menu_container)?.hideView()
                binding.viewChannelsMiniplayerContainer.playerContainer.isFocusable = true
                binding.categoryPillList.updatePillListViewFocusability(false)
                return
            } else {
                // A null node sends an empty id. The view model records the clicked row as
                // selected and playing before the channel state comes back.
                epgViewModel.setEvent(EpgScreenContract.Event.SelectEpgChannel(nodeDto?.id.orEmpty()))
                with(viewModel) {
                    setSelectedProgram(index, programType)
                    this.index = index
                    setPlayingProgram(index)
                }
            }
        }

        // Only clicks that lead somewhere, an active program or an available VOD, are tracked,
        // using the selected row index at this point.
        if (program?.vodAvailable == true || isActive) {
            channelDto?.let {
                segmentHelper.userClickedEpgItem(
                    it,
                    viewModel.getSelectedRowIndex(),
                    isActive
                )
            }
        }

        // An active click moves both selection and focus to the clicked row; a non-active one
        // keeps the selection on the previously selected row and moves only the focus.
        epgController.updateSelectedAndFocusedIndex(
            if (isActive) index else viewModel.getSelectedRowIndex(),
            index,
            isActive
        )
    }

    override fun isUserSubscribed(): Boolean = userViewModel.isUserSubscriber()

    /**
     * Runs in the view's lifecycle scope, so the wait and reload stop when the view is destroyed.
     */
    override fun onEmptyChannelListener(
        isBound: Boolean,
        channelId: String,
        categoryId: String
    ) {
        val coroutineScope = viewLifecycleOwner.lifecycleScope
        coroutineScope.launch {
            // Waits for up to 1000 ms, checking every 50 ms, for the bindings to reach Success.
            waitForCondition(1_000, 50) {
                epgViewModel.stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoryChannelBindingsState }?.value is EpgScreenContract.EpgCategoryChannelBindingsState.Success
            }

            // If no bindings state exists the coroutine ends; if the bindings never reached
            // Success within the wait, no reload is sent.
            when (epgViewModel.stateFlows.firstOrNull { it.value is EpgScreenContract.EpgCategoryChannelBindingsState }?.value
                ?: return@launch) {
                is EpgScreenContract.EpgCategoryChannelBindingsState.Success -> {
                    // The reload carries an empty key, unlike onProgramEnded, which passes the
                    // ended program's key.
                    runProtected {
                        epgViewModel.setEvent(
                            EpgScreenContract.Event.ReloadChannelBinding(
                                channelId,
                                "",
                                categoryId,
                                2
                            )
                        )
                    }
                }

                else -> {
                }
            }
        }
    }

    override fun onProgramEnded(channelId: String, key: String, categoryId: String?) {
        key?.let {
            runProtected {
                epgViewModel.setEvent(
                    EpgScreenContract.Event.ReloadChannelBinding(
                        channelId,
                        it,
                        categoryId.orEmpty(),
                        2
                    )
                )
            }
        }
    }

    /**
     * Handles focus only while the side menu container is visible; with the menu hidden, as in
     * fullscreen, focus moves in the guide are ignored.
     */
    override fun onProgramFocused(
        index: Int,
        programType: EpgProgramType,
        program: ScheduleDto?
    ) {
        val menuIsMounted = activity?.findViewById<View>(R.id.fragment_menu_container)
            ?.let { it.visibility == View.VISIBLE }
            ?: false

        if (menuIsMounted) {
            startUserIdleHandler()

            // The category pills are synced only when focus moves to another row.
            if (viewModel.getFocusedRowIndex() != index) {
                checkCategorySelected(index)
            }

            epgController.updateFocusedProgram(
                index,
                programType == EpgProgramType.ACTIVE,
                false
            )

            viewModel.setSelectedSection(ChannelsViewModel.SectionType.EPG)
            viewModel.setFocusedProgram(
                index,
                programType
            )

            // The focused row is jumped to the top, then the tagged current or next program cell
            // in that row is focused, provided the row is already bound to a view holder.
            try {
                val layoutManager =
                    binding.viewChannelsEpgContainer.channelsEpgRecyclerView.layoutManager as LinearLayoutManager?

                layoutManager?.scrollToPositionWithOffset(index, 0)

                val tagToFind = if (viewModel.isActiveProgramFocused()) {
                    "current_schedule"
                } else {
                    "next_schedule"
                }
                binding.viewChannelsEpgContainer.channelsEpgRecyclerView.findViewHolderForAdapterPosition(
                    index
                )
                    ?.itemView?.findViewWithTag<View>(tagToFind)?.run {
                        conditionalRequestFocus(this)
                    }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Rows past the end of the node list, or nodes without a category, change nothing. Example:
     * focus moves to row 7, whose node belongs to category B while A is selected, so the pills
     * switch to B.
     */
    private fun checkCategorySelected(focusedRowIndex: Int) {
        categoryChannelNodes.getOrNull(focusedRowIndex)?.categoryId?.also { catId ->
            focusedRowCategoryId = catId
            if (catId != currentSelectedCategory)
                onChannelChangedUpdateCategory(focusedRowCategoryId)
        }
    }

    /**
     * An id missing from the category list gives index -1, which is passed on to the tab, pill
     * selection and scroll as is.
     */
    internal fun onChannelChangedUpdateCategory(categoryId: String) {
        val categoryIndex = epgCategoriesList.indexOfFirst { it.id == categoryId }
        currentSelectedCategory = categoryId
        viewModel.setSelectedTab(categoryIndex)
        binding.categoryPillList.apply {
            selectPill(categoryIndex)
            smoothScrollToPosition(categoryIndex)
        }
    }

    /**
     * Redraws the pills, then moves the guide to the first row of the chosen category that has a
     * channel; if none matches, indexOfFirst gives -1 and that value is used for the scroll and
     * focus.
     */
    internal fun onCategoryChanged(selectedCategoryIndex: Int) {
        invalidateTabs()

        val selectedCategoryId = epgCategoriesList.getOrNull(selectedCategoryIndex)?.id

        // Find the first channel in that category
        val indexOfFirstChannel = categoryChannelNodes.indexOfFirst {
            it.categoryId == selectedCategoryId && it.channel != null
        }

        fastScrollEPGToPosition(indexOfFirstChannel)
        viewModel.setFocusedProgram(indexOfFirstChannel, EpgProgramType.ACTIVE)
        epgController.updateFocusedProgram(
            indexOfFirstChannel,
            true
        )

        with(binding.categoryPillList) {
            smoothScrollToPosition(selectedCategoryIndex)
        }
    }

    private fun onTabFocused() {
        startUserIdleHandler()
        viewModel.setSelectedSection(ChannelsViewModel.SectionType.TABS)
    }

    /**
     * Rebuilding the pills re-evaluates their selected and focusable callbacks against the current
     * view-model state; nothing happens before categories load.
     */
    private fun invalidateTabs() {
        if (epgCategoriesList.isNotEmpty()) {
            updateCategoryMenu(epgCategoriesList)
        }
    }

    /**
     * Restarts the idle countdown and returns focus to whichever section, guide or tabs, was last
     * active.
     */
    override fun restoreFocus() {
        startUserIdleHandler()

        if (viewModel.isInEpg()) {
            restoreFocusToEpg()
        } else {
            restoreFocusToTabs()
        }
    }

    /**
     * The idle handler reads isMenuOpen, so the flag is set before it runs: opening the menu
     * leaves no countdown, closing it starts a fresh one.
     */
    override fun menuToggleChanged(isOpen: Boolean) {
        this.isMenuOpen = isOpen
        startUserIdleHandler()
    }

    override fun isHeroTarget(): Boolean = false

    fun isUserInTabs(): Boolean = viewModel.isInTabs()

    /**
     * True only when the guide is active and its top row, index 0, is focused.
     */
    fun shouldRestoreFocusToTabs(): Boolean = viewModel.isInEpg() && viewModel.getFocusedRowIndex() == 0

    /**
     * The scroll happens at once but the focus request waits 250 ms so the row can be laid out and
     * bound before it is looked up.
     */
    fun restoreFocusToEpg(
        programType: EpgProgramType = EpgProgramType.ACTIVE,
        invalidateView: Boolean = true,
    ) {
        // Pills become focusable again; a fullscreen click had turned that off.
        binding.categoryPillList.updatePillListViewFocusability(true)

        viewModel.setSelectedSection(ChannelsViewModel.SectionType.EPG)

        (binding.viewChannelsEpgContainer.channelsEpgRecyclerView.layoutManager as LinearLayoutManager?)
            ?.scrollToPositionWithOffset(viewModel.getFocusedRowIndex(), 0)

        addPostDelayed(250) {
            val tagToFind = if (viewModel.isActiveProgramFocused()) {
                "current_schedule"
            } else {
                "next_schedule"
            }

            binding.viewChannelsEpgContainer.channelsEpgRecyclerView.findViewHolderForAdapterPosition(
                viewModel.getFocusedRowIndex()
            )
                ?.itemView?.findViewWithTag<View>(tagToFind)?.run {
                    conditionalRequestFocus(this)
                }
        }

        // For an inactive program the controller also gets selection and focus separately,
        // redrawing only when invalidateView is true.
        if (programType == EpgProgramType.INACTIVE) {
            epgController.updateSelectedAndFocusedIndex(
                viewModel.getSelectedRowIndex(),
                viewModel.getFocusedRowIndex(),
                false,
                invalidateView
            )
        }
    }

    fun restoreFocusToTabs() {
        viewModel.setSelectedSection(ChannelsViewModel.SectionType.TABS)
        invalidateTabs()
        binding.categoryPillList.requestFocusForPill(viewModel.getSelectedTabIndex())
    }

    /**
     * Always true in the guide; in the tabs it checks there is a pill to the right. With 4
     * categories and tab 3 focused, 3 + 1 < 4 is false.
     */
    fun canFocusNextCategory(): Boolean =
        if (viewModel.isInEpg()) true else viewModel.getFocusedTabIndex() + 1 < epgCategoriesList.size

    override fun getCurrentRowPosition(): Int = viewModel.getFocusedRowIndex()

    /**
     * From the tabs the menu opens on Back or from the first pill; from the guide only on Left
     * while the active program is focused; otherwise never.
     */
    override fun isSafeToOpenMenu(action: ActionToOpenMenu): Boolean {
        val canOpenMenu = if (viewModel.isInTabs()) {
            action == ActionToOpenMenu.BACK || viewModel.isFocusedTabFirstItem()
        } else if (viewModel.isInEpg()) {
            action == ActionToOpenMenu.LEFT && viewModel.isActiveProgramFocused()
        } else {
            false
        }

        // The idle timer is stopped so the player does not expand behind the open menu, and the
        // EPG focus is reset to the active program. With the menu already open (Left again in it)
        // nothing is prepared: the reset rebuilds the rows, whose focused one took the focus back
        // into the guide and left the menu drawn open.
        if (canOpenMenu && !isMenuOpen) {
            cancelUserIdleHandler()
            if (viewModel.isInEpg()) {
                epgController.updateFocusedProgram(
                    viewModel.getFocusedRowIndex(),
                    true
                )
            }
        }

        return canOpenMenu
    }

    /**
     * A hidden menu means the player is fullscreen, because expanding hid it. If the container
     * view is not found, the menu counts as not hidden.
     */
    override fun performActionAfterBack() {
        val menuIsHidden = activity?.findViewById<View>(R.id.fragment_menu_container)
            ?.let { it.visibility != View.VISIBLE }
            ?: false

        if (menuIsHidden) {
            // Back from fullscreen undoes the expansion: the controller returns to the playing
            // row, the idle countdown restarts, the player controls hide at once, the seekbar and
            // menu come back, the player stops taking focus, the card gets its 8 dp corners and
            // the layout returns to its start set before focus goes back to the guide.
            epgController.updateSelectedAndFocusedIndex(
                viewModel.index,
                viewModel.index
            )
            startUserIdleHandler()
            playerIntegrationViewModel.setEvent(
                VideoPlayerContract.Event.HidePlayerInstantly(true)
            )
            playerViewModel.emitEvent(VideoEvents.SHOW_MINI_SEEKBAR)
            activity?.findViewById<View>(R.id.fragment_menu_container)?.showView()
            binding.viewChannelsMiniplayerContainer.playerContainer.isFocusable = false
            binding.viewChannelsMiniplayerContainer.playerContainerCard.setRadius(8.dpToPx().toFloat())
            binding.viewChannelsMiniplayerMotionContainer.transitionToStart()
            restoreFocusToEpg(viewModel.getFocusedProgramType())
        } else if (viewModel.isInEpg()) {
            if (viewModel.isActiveProgramFocusedAndSelected()) {
                restoreFocusToTabs()
            } else {
                val view: View? = binding.viewChannelsEpgContainer.channelsEpgRecyclerView
                    .findViewHolderForAdapterPosition(viewModel.getSelectedRowIndex())
                    ?.itemView
                if (view == null) {
                    checkCategorySelected(viewModel.getSelectedRowIndex())
                    fastScrollEPGToPosition(viewModel.getSelectedRowIndex())
                } else {
                    conditionalRequestFocus(view)
                }
            }
        }
    }

    /**
     * Smooth scroll, used for one-row moves; fastScrollEPGToPosition jumps instead.
     */
    private fun scrollEPGToPosition(position: Int) {
        binding.viewChannelsEpgContainer.channelsEpgRecyclerView.layoutManager?.smoothScrollToPosition(
            binding.viewChannelsEpgContainer.channelsEpgRecyclerView,
            null,
            position
        )
    }

    /**
     * The jump is immediate; focus is requested 100 ms later so the target row's view exists. If
     * it still does not, focus stays where it is.
     */
    private fun fastScrollEPGToPosition(position: Int) {
        (binding.viewChannelsEpgContainer.channelsEpgRecyclerView.layoutManager as LinearLayoutManager?)
            ?.scrollToPositionWithOffset(position, 0)

        addPostDelayed(100) {
            val view =
                (binding.viewChannelsEpgContainer.channelsEpgRecyclerView.layoutManager as LinearLayoutManager?)
                    ?.findViewByPosition(position)

            if (view != null) {
                conditionalRequestFocus(view)
            }
        }
    }

    fun isInActiveProgram(): Boolean = viewModel.isActiveProgramFocused()

    /**
     * Returns true whenever this screen handles Up itself. Above row 0, it smooth-scrolls one row
     * up and focuses that row's tagged cell 150 ms later: from row 3 it moves to row 2. At row 0
     * it is true only in the tabs or on the guide's first row.
     */
    override fun isInTopRow(): Boolean =
        if (viewModel.getFocusedRowIndex() > 0) {
            val position = viewModel.getFocusedRowIndex() - 1
            scrollEPGToPosition(position)

            addPostDelayed(150) {
                val tagToFind = if (viewModel.isActiveProgramFocused()) {
                    "current_schedule"
                } else {
                    "next_schedule"
                }

                val view = binding.viewChannelsEpgContainer.channelsEpgRecyclerView
                    .findViewHolderForAdapterPosition(position)
                    ?.itemView?.findViewWithTag<View>(tagToFind)

                if (view != null) {
                    conditionalRequestFocus(view)
                }
            }
            true
        } else {
            when {
                viewModel.isInTabs() -> true
                viewModel.isInEpgFirstRow() -> true
                else -> false
            }
        }

    /**
     * Below the last row it moves focus down one row and returns true: with 10 channels, row 8
     * moves to row 9, while row 9 gives 9 < 9, false. The next row is focused at once if already
     * bound, and the scroll follows 150 ms later.
     */
    override fun isInBottomRow(): Boolean {
        val recyclerView = binding.viewChannelsEpgContainer.channelsEpgRecyclerView

        return if (viewModel.getFocusedRowIndex() < epgViewModel.getChannelsListSize() - 1) {
            recyclerView.clearFocus()
            val position = viewModel.getFocusedRowIndex() + 1
            val tagToFind = if (viewModel.isActiveProgramFocused()) {
                "current_schedule"
            } else {
                "next_schedule"
            }

            recyclerView.findViewHolderForAdapterPosition(position)?.let {
                it.itemView.findViewWithTag<View>(tagToFind)?.run {
                    conditionalRequestFocus(this)
                }
            }

            addPostDelayed(150) {
                scrollEPGToPosition(position)
            }
            true
        } else false
    }

    private fun setupChannelList() {
        // Row change animations are turned off before the adapter and layout manager are attached.
        binding.viewChannelsEpgContainer.channelsEpgRecyclerView.itemAnimator = null
        binding.viewChannelsEpgContainer.channelsEpgRecyclerView.adapter = epgController.adapter
        binding.viewChannelsEpgContainer.channelsEpgRecyclerView.layoutManager =
            SmootherToStartLayoutManager(requireContext())
    }

    /**
     * Reads Braze's flag for an in-app message currently on screen.
     */
    private fun isBrazeMessageDisplayed() = BrazeInAppMessageManager.getInstance().isCurrentlyDisplayingInAppMessage

    /**
     * The pill list is rebuilt with callbacks that read the view model when called, so later tab
     * and section changes are picked up without passing new values.
     */
    private fun updateCategoryMenu(categories: List<EpgCategoryDto>) {
        // The pill of the selected tab is drawn selected; a click selects its tab before the
        // category change redraws the pills.
        binding.categoryPillList.setup(
            categories,
            textCallback = { it.title },
            selectedCallback = { categories.indexOf(it) == viewModel.getSelectedTabIndex() },
            focusableCallback = { viewModel.isInTabs() || viewModel.isInEpgFirstRow() || viewModel.isCurrentProgramFocusedAndSelected() },
            onFocusCallback = {
                viewModel.setFocusedTab(categories.indexOf(it))
                onTabFocused()
            },
            onClickCallback = {
                viewModel.setSelectedTab(categories.indexOf(it))
                onCategoryChanged(categories.indexOf(it))
            }
        )
    }

    /**
     * Each call cancels the pending countdown and, unless the menu is open or an in-app message is
     * showing, starts a new one in a fresh parent Job. The work runs when the flow is collected in
     * the lifecycle scope, not during the call; the returned Job is that collection. After 15000
     * ms the player expands, but only if it is ready and still small.
     */
    internal fun startUserIdleHandler(brazeMessageDisplaying: Boolean = isBrazeMessageDisplayed()): Job =
        flow<Unit> {
            userIdleJob?.cancel()
            if (!isMenuOpen && !brazeMessageDisplaying) {
                userIdleJob = Job()
                userIdleJob?.let {
                    lifecycleScope.launch(it) {
                        // Maximize the player once the user has been idle long enough
                        delay(TIMEOUT_TO_MAXIMIZE_PLAYER)
                        if (isPlayerReady && !isPlayerFullscreen) {
                            binding.viewChannelsMiniplayerContainer.playerContainerCard.setRadius(0f)
                            binding.viewChannelsMiniplayerMotionContainer.transitionToEnd()
                        }
                    }
                }
            }
        }.launchIn(lifecycleScope)

    /**
     * Cancelling the parent Job also cancels the countdown launched under it.
     */
    internal fun cancelUserIdleHandler() {
        userIdleJob?.cancel()
        userIdleJob = null
    }

    /**
     * Adds the player only once per view; later channels reuse it through updateCurrentVideoItem.
     * The commit allows state loss, so a transaction after the state is saved does not throw.
     */
    fun loadPlayerFragment(channel: EpgChannelDto?) {
        if (playerFragment == null) {
            playerFragment = PlayerFragment().also { fragment ->
                val bundle = Bundle()
                val playerConfig = getInitialVideoConfig(channel)
                bundle.putParcelable("video_data", playerConfig)
                fragment.arguments = bundle
                childFragmentManager.beginTransaction()
                    .replace(R.id.player_container, fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * The live config is tagged with the screen path and the category of the last focused row.
     * Autoplay is on and the default controls, quick next episode are off; if features is null
     * these stay unset.
     */
    private fun getInitialVideoConfig(channel: EpgChannelDto?): PlayerConfig =
        VideoMappingHelper.createConfigObjEpgLive(
            channel,
            TrackingSectionInput(
                urlPath = urlPath,
                epgCategoryId = focusedRowCategoryId
            )
        ).apply {
            features?.apply {
                autoplay = true
                showDefaultControls = false
                quickNextEpisode = false
            }
            remote = Remote()
            overrideConvivaInProduction = MenuPreferences.getInstance().isConvivaDebugEnabled
        }

    /**
     * Fills the masthead from the chosen program and its channel; each field is set or cleared
     * here so values from the previous channel do not remain.
     */
    internal fun loadMasthead(scheduleDto: ScheduleDto, epgChannelDto: EpgChannelDto) {
        with(binding.viewChannelsHeadContainer) {
            viewChannelsMastheadLive.text = getString(
                if (epgChannelDto.isLive == true) {
                    R.string.channels_epg_masthead_live
                } else {
                    R.string.channels_epg_masthead_now
                }
            )

            // Only an explicit false hides the live icon; a null live flag keeps it as it is.
            liveIcon.goneViewWhen(epgChannelDto.isLive == false)

            // The title comes from the channel's first upcoming program, which is not always the
            // program passed in, and falls back to the channel title when empty.
            viewChannelsMastheadTitle.text =
                epgChannelDto.upcomingSchedule.firstOrNull()?.title.whenNullOrEmpty(epgChannelDto.title)

            viewChannelsMastheadSubtitle.text = scheduleDto.getScheduleMetadata()
                .whenNullOrEmpty(getString(R.string.program_info_fallback))

            // At most the first two genres, joined by comma and space; null when the video or
            // genres are missing.
            viewChannelsMastheadCategory.text = scheduleDto.video?.genres?.take(2)?.joinToString(", ")

            viewChannelsMastheadPublishDate.text = null

            viewChannelsMastheadVideoRating.text = null

            scheduleDto.video?.copyrightYear?.let {
                if (it > 0) {
                    viewChannelsMastheadPublishDate.text = "$it"
                }
            }

            scheduleDto.video?.videoDuration?.let {
                viewChannelsMastheadDuration.text =
                    it.formatSecondsToHm(requireContext())
            }

            // An empty ratings list hides the rating view; otherwise the first rating's value is
            // shown, empty if it has none.
            scheduleDto.video?.ratings?.let { ratingsList ->
                if (ratingsList.isEmpty()) {
                    viewChannelsMastheadVideoRating.hideView()
                } else {
                    val ratingValue = ratingsList.firstOrNull()?.ratingValue.orEmpty()
                    viewChannelsMastheadVideoRating.text = ratingValue
                    viewChannelsMastheadVideoRating.showView()
                }
            }

            // Start and end use different patterns, so a program from 21:00 to 22:30 gives 9:00
            // and 10:30 PM in the time period string.
            val startDate = scheduleDto.startDate
            val endDate = scheduleDto.endDate
            viewChannelsMastheadAirTime.text = getString(
                R.string.program_time_period,
                startDate?.asFormattedString("h:mm"),
                endDate?.asFormattedString("h:mm a")
            )

            val textViews = listOf(
                viewChannelsMastheadSubtitle,
                viewChannelsMastheadCategory,
                viewChannelsMastheadPublishDate
            )

            // Pairs of filled masthead fields decide the separators. Example: subtitle and date
            // filled, category empty gives separator 1 shown and separator 2 hidden.
            val (texts1and2, texts1and3, texts2and3) = with(textViews) {
                val areNotEmpty = map { !it.text.isNullOrEmpty() }
                listOf(
                    (areNotEmpty[0] && areNotEmpty[1]),
                    (areNotEmpty[0] && areNotEmpty[2]),
                    (areNotEmpty[1] && areNotEmpty[2])
                )
            }

            viewChannelsMastheadSeparator1.isVisible = texts1and2 || texts1and3
            viewChannelsMastheadSeparator2.isVisible = texts2and3

            binding.viewChannelsMiniplayerContainer.liveTag.goneViewWhen(
                epgChannelDto.isLive == false
            )

            if (!viewChannelsMastheadDuration.text.isNullOrEmpty() && !viewChannelsMastheadAirTime.text.isNullOrEmpty()) {
                viewChannelsMastheadSeparator3.showView()
            } else {
                viewChannelsMastheadSeparator3.hideView()
            }
        }
    }

    /**
     * Acts on key-down only. Back always goes to performActionAfterBack; any other key is
     * forwarded to the player only while it is fullscreen.
     */
    fun onKeyDown(event: KeyEvent?) {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                performActionAfterBack()
            } else if (isPlayerFullscreen) {
                playerIntegrationViewModel.setEvent(VideoPlayerContract.Event.OnKeyPressed(event.keyCode))
            }
        }
    }

    /**
     * Focus is not requested while the fragment is being removed or the player is fullscreen, so
     * delayed focus calls cannot pull focus away from the fullscreen player.
     */
    private fun conditionalRequestFocus(view: View) {
        if (!this.isRemoving && !isPlayerFullscreen)
            view.requestFocus()
    }
}
