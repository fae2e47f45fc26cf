/*
 * Shows a season's episodes in a vertical list on a TV details screen, loads more pages as the
 * list scrolls, and reacts to series, season and continue-watching state. prepareView restores the
 * controller's saved state, attaches its adapter to the recycler view, creates the endless-scroll
 * pagination handler and starts three collectors through launchAtStart. The pagination handler
 * calls back into delegateLoadMore and stopLoading, which forward the request to a season
 * pagination handler built on the parent's video view model. Selecting an episode updates the
 * continue-watching view model, which is shared at activity scope, and the series view model,
 * which belongs to the parent fragment.
 */
package com.selrano.descarga.tv.ui.details.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.detailspage.SeriesDetailsViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.pagination.SeasonEpisodesPaginationHandler
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.tv.databinding.FragmentDetailsSectionEpisodesBinding
import com.selrano.descarga.tv.helpers.pagination.EpisodesPaginationHandler
import com.selrano.descarga.tv.helpers.pagination.EpisodesPaginationHandlerDelegate
import com.selrano.descarga.tv.helpers.pagination.EpisodesPaginationListener
import com.selrano.descarga.tv.ui.views.controllers.EndlessScrollDelegate
import com.selrano.descarga.tv.ui.views.focus_containers.DetailsEpoxyRecyclerView
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EpisodesSectionFragment : BaseLandscapeFragment<FragmentDetailsSectionEpisodesBinding>(), EpisodesPaginationListener {

    private val glideRequestManager: RequestManager by inject()

    private lateinit var endlessController: EndlessScrollDelegate
    internal lateinit var paginationHandler: EpisodesPaginationHandlerDelegate
    /**
     * Cache for the seriesViewModel getter below; it stays null until that getter is first read.
     */
    private var seriesDetailsViewModel: SeriesDetailsViewModel? = null
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDetailsSectionEpisodesBinding = EpisodesSectionFragmentBindLayoutClosure
    private val cwViewModel: ContinueWatchingViewModel by activityViewModel()
    /**
     * Resolved from the parent fragment on first read, so it must not be touched before the
     * fragment is attached to a parent, or requireParentFragment throws.
     */
    private val videoViewModel: VideoViewModel by lazy { requireParentFragment().getViewModel<VideoViewModel>() }
    lateinit var trackingSectionInput: TrackingSectionInput
    /**
     * Read once from the arguments; when there are no arguments or no such key, the result is
     * false.
     */
    private val isReversed: Boolean by lazy {
        arguments?.getBoolean("is_reversed", false) ?: false
    }
    /**
     * Holds the urlPath of the tracking input from the most recent delegateLoadMore call and stays
     * empty until one happens.
     */
    internal var urlPath: String = ""

    /**
     * Built on first use around the parent's video view model; delegateLoadMore is its only caller
     * here.
     */
    private val pageManager by lazy {
        SeasonEpisodesPaginationHandler(
            videoViewModel
        )
    }

    internal val episodesController by lazy {
        // The episodes come already in the order the series asks for (isReversed), so the
        // controller itself takes no order.
        EpisodesSectionController(
            glideRequestManager = glideRequestManager,
            itemSelectedListener = EpisodesSectionFragmentEpisodesControllerClosure2x1(this),
            itemFocusedListener = EpisodesSectionFragmentEpisodesControllerClosure2x2(this),
            isUserSubscribed = userViewModel.isUserSubscriber()
        )
    }

    /**
     * Scrolls to the controller's focused index and resets the list's focus position first, then
     * flags the controller to take focus.
     */
    fun requestFocus() {
        configEpisodeFocus()
        episodesController.shouldFocus = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        episodesController.onSaveInstanceState(outState)
    }

    /**
     * The controller is released and the adapter detached before the view goes away. The
     * isInitialized check covers a view destroyed before prepareView created the handler, where
     * reading the lateinit would throw.
     */
    override fun onDestroyView() {
        episodesController.onDestroy()
        binding.sectionEpisodesRv.adapter = null
        if (::paginationHandler.isInitialized) {
            paginationHandler.onDestroy()
        }
        super.onDestroyView()
    }

    private fun configEpisodeFocus() {
        runProtected {
            val focusedEpisodeIndex = episodesController.currentFocusedIndex
            (binding.sectionEpisodesRv.layoutManager as LinearLayoutManager).scrollToPosition(focusedEpisodeIndex)
            binding.sectionEpisodesRv.resetFocusPosition(focusedEpisodeIndex)
        }
    }

    /**
     * The progress bar and the list with its title are shown in turn, never together;
     * hideProgressBar is the exact reverse.
     */
    internal fun showProgressBar() {
        binding.progressBar.show()
        binding.sectionEpisodesRv.hide()
        binding.episodesSeasonTitle.hide()
    }

    internal fun hideProgressBar() {
        binding.progressBar.hide()
        binding.sectionEpisodesRv.show()
        binding.episodesSeasonTitle.show()
    }

    override fun prepareView(savedInstanceState: Bundle?) {
        // Saved controller state is restored before the adapter is attached and the observers
        // start.
        episodesController.onRestoreInstanceState(savedInstanceState)
        val dividerItemDecoration = DividerItemDecoration(binding.sectionEpisodesRv.context, LinearLayoutManager.VERTICAL)
        // Marks the list as the right-hand pane of the details layout.
        binding.sectionEpisodesRv.setViewPositionInParent(DetailsEpoxyRecyclerView.ViewPosition.RIGHT)
        binding.sectionEpisodesRv.addItemDecoration(dividerItemDecoration)
        binding.sectionEpisodesRv.setAdapter(episodesController.adapter)
        initVerticalPaginationObserver()
        initCWObserver()
    }

    fun onEpisodeSelected(video: VideoDto, index: Int) {
        // Reports the click, selects the video for continue watching, then clears the last-episode
        // id with null before setting the new selected episode.
        segmentHelper.userClickedEpisode(video.id, video.title, video.videoType?.name, video.getContentGroup())
        cwViewModel.selectVideo(video)
        seriesViewModel.setEvent(SeriesDetailsContract.Event.UpdateLastEpisodeId(null))
        seriesViewModel.setEvent(SeriesDetailsContract.Event.SetSelectedEpisode(video))
    }

    internal fun onEpisodeFocused(index: Int) {
        // Only scrolls the list to the focused index; it does not move focus itself.
        binding.sectionEpisodesRv.layoutManager?.scrollToPosition(index)
    }

    private fun initCWObserver() {
        launchAtStart {
            // Picks the state flow whose current value is a SelectedSeason. When none matches, the
            // result is null and nothing is collected.
            val selectedSeasonFlow = seriesViewModel.stateFlows.firstOrNull { it.value is SeriesDetailsContract.SelectedSeason }
                as StateFlow<SeriesDetailsContract.SelectedSeason>?
            selectedSeasonFlow?.collect(EpisodesSectionFragmentInitCWObserverClosure1x1(this@EpisodesSectionFragment))
        }
        launchAtStart {
            // Unlike the other two collectors, these three lookups are cast to non-null types, so
            // each matching flow must already exist when this coroutine runs.
            val episodesFlow = cwViewModel.stateFlows.firstOrNull { it.value is ContinueWatchingScreenContract.CWEpisodesState }
                as MutableStateFlow<ContinueWatchingScreenContract.CWEpisodesState>
            val seriesFlow = seriesViewModel.stateFlows.firstOrNull { it.value is SeriesDetailsContract.SeriesContent }
                as MutableStateFlow<SeriesDetailsContract.SeriesContent>
            val seasonsFlow = seriesViewModel.stateFlows.firstOrNull { it.value is SeriesDetailsContract.SelectedSeason }
                as MutableStateFlow<SeriesDetailsContract.SelectedSeason>
            // Merges continue-watching episodes, series content and the selected season into one stream
            combine(episodesFlow, seriesFlow, seasonsFlow, EpisodesSectionFragmentInitCWObserverClosure2x1(this@EpisodesSectionFragment))
                .collect(EpisodesSectionFragmentInitCWObserverClosure2x2(this@EpisodesSectionFragment))
        }
        launchAtStart {
            // Same lookup as above, for the video view model's next-page state; when no flow
            // matches, nothing is collected.
            val nextPageState = videoViewModel.stateFlows.firstOrNull { it.value is VideoContract.SeasonEpisodesNextPageState }
                as StateFlow<VideoContract.SeasonEpisodesNextPageState>?
            nextPageState?.collect(EpisodesSectionFragmentInitCWObserverClosure3x1(this@EpisodesSectionFragment))
        }
    }

    private fun initVerticalPaginationObserver() {
        // The handler gets this fragment as its listener, so its load requests arrive at
        // delegateLoadMore and stopLoading.
        endlessController = EndlessScrollDelegate(binding.sectionEpisodesRv)
        paginationHandler = EpisodesPaginationHandler(endlessController, this)
    }

    /**
     * Looks up the parent fragment's view model on first read and caches it, so later reads skip
     * requireParentFragment.
     */
    val seriesViewModel: SeriesDetailsViewModel
        get() = seriesDetailsViewModel ?: requireParentFragment().getViewModel<SeriesDetailsViewModel>().also {
            seriesDetailsViewModel = it
        }

    override fun getFragmentFingerprint(): FragmentFingerprint {
        return FragmentFingerprint("EpisodesSectionFragment")
    }

    /**
     * Stores the urlPath, asks the page manager for the page after endCursor, then notifies the
     * controller of the load.
     */
    override fun delegateLoadMore(seriesId: String, seasonId: String, endCursor: String, trackingSectionInput: TrackingSectionInput) {
        this.urlPath = trackingSectionInput.urlPath
        pageManager.loadMore(seriesId, seasonId, trackingSectionInput, endCursor)
        episodesController.onLoadMore()
    }

    override fun stopLoading() {
        // Ends the controller's loading and shows the list and season title again in place of the
        // progress bar.
        episodesController.stopLoading()
        hideProgressBar()
    }
}
