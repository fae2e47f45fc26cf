/*
 * Shows a details page's extra videos as a vertical list inside the TV details screen, filling an
 * EpisodesSectionController from the parent fragment's VideoViewModel. prepareView attaches the
 * controller's adapter to the RecyclerView and starts collecting the extra-videos state, so list
 * contents follow that state while the fragment is started. Selecting an item logs an event, sets
 * up the upsell and calls videoPlayingFunction, which the host must assign first. Choosing a video
 * through the listener navigates to a new details screen, copying this fragment's arguments.
 */
package com.selrano.descarga.tv.ui.details.detailsextras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.presentation.interfaces.VideoItemSelectionListener
import com.selrano.descarga.presentation.models.video.BidsState
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.tv.databinding.FragmentDetailsExtrasBinding
import com.selrano.descarga.tv.ui.details.DetailsScreenFragmentDirections
import com.selrano.descarga.tv.ui.details.section.EpisodesSectionController
import com.selrano.descarga.tv.ui.views.focus_containers.DetailsEpoxyRecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DetailsExtrasFragment : BaseLandscapeFragment<FragmentDetailsExtrasBinding>(),
    VideoItemSelectionListener {

    private val glideRequestManager: RequestManager by inject()

    // Shared with the parent details screen
    private val videoViewModel: VideoViewModel by lazy {
        // requireParentFragment throws IllegalStateException if this fragment is not hosted as a
        // child, and lazy defers that lookup until first access.
        requireParentFragment().getViewModel<VideoViewModel>()
    }

    val viewModel: VideoViewModel
        get() = videoViewModel

    /**
     * Built on first access, so the subscription flag is read once then and later changes are not
     * passed to the controller.
     */
    internal val extrasController: EpisodesSectionController by lazy {
        EpisodesSectionController(
            glideRequestManager = glideRequestManager,
            itemSelectedListener = ::onElementSelected,
            itemFocusedListener = ::onElementFocused,
            isUserSubscribed = userViewModel.isUserSubscriber()
        )
    }

    /**
     * Must be assigned by the host before any item is selected, or onElementSelected throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoPlayingFunction: (VideoDto, Int) -> Unit

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDetailsExtrasBinding =
        FragmentDetailsExtrasBinding::inflate

    override fun getFragmentFingerprint(): FragmentFingerprint =
        FragmentFingerprint(fragmentClassName = "DetailsExtrasFragment")

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The controller writes its own state into the same bundle after the fragment's state.
        extrasController.onSaveInstanceState(outState)
    }

    override fun prepareView(bundle: Bundle?) {
        playerViewModel.setState(BidsState.Idle)
        // Restores the controller before its adapter is attached; bundle is null on a fresh start.
        extrasController.onRestoreInstanceState(bundle)
        val itemDecoration = DividerItemDecoration(binding.sectionExtrasRv.context, RecyclerView.VERTICAL)
        binding.sectionExtrasRv.setViewPositionInParent(DetailsEpoxyRecyclerView.ViewPosition.RIGHT)
        binding.sectionExtrasRv.addItemDecoration(itemDecoration)
        binding.sectionExtrasRv.adapter = extrasController.adapter
        initObservers()
    }

    override fun onDestroyView() {
        // The controller is torn down first, then the adapter is detached so the RecyclerView no
        // longer references it.
        extrasController.onDestroy()
        binding.sectionExtrasRv.adapter = null
        super.onDestroyView()
    }

    override fun onVideoSelected(video: VideoDto, index: Int, eventLabel: String) {
        // Videos without an id are ignored; a missing arguments bundle falls back to empty strings
        // and false.
        video.id?.let { videoId ->
            val action = DetailsScreenFragmentDirections.actionDetailsScreenFragmentToDetailsScreenFragment(
                videoId,
                video.videoType,
                arguments?.getString("selected_url_path", "") ?: "",
                arguments?.getString("selected_carousel_id", "") ?: "",
                arguments?.getBoolean("is_from_vsk", false) ?: false
            )
            findNavController().navigate(action)
        }
    }

    override fun onSuggestionSelected(video: VideoDto, index: Int, eventLabel: String) {
        // Not implemented for Details Extras section
    }

    /**
     * Scrolls to the stored index before flagging the controller to take focus.
     */
    fun requestFocus() {
        configEpisodeFocus()
        extrasController.shouldFocus = true
    }

    private fun configEpisodeFocus() {
        runProtected {
            val currentFocus = extrasController.currentFocusedIndex
            // The cast assumes a LinearLayoutManager and throws ClassCastException otherwise.
            val layoutManager = binding.sectionExtrasRv.layoutManager as LinearLayoutManager
            layoutManager.scrollToPosition(currentFocus)
            binding.sectionExtrasRv.resetFocusPosition(currentFocus)
        }
    }

    fun onElementSelected(video: VideoDto, index: Int) {
        segmentHelper.userClickedTrailer(
            video.title,
            video.id,
            video.videoType.name,
            video.getContentGroup()
        )

        playerViewModel.setupMovieUpNextUpsell(video)
        videoPlayingFunction(video, index)
    }

    internal fun onElementFocused(index: Int) {
        // A null layout manager makes this a no-op.
        binding.sectionExtrasRv.layoutManager?.scrollToPosition(index)
    }

    private fun initObservers() {
        launchAtStart {
            // Picks the first flow whose current value is an ExtraVideosState, so the match
            // depends on the values held when this runs; if none matches, nothing is collected.
            val stateFlow = viewModel.stateFlows
                .firstOrNull {
                    // Throws ClassCastException if any scanned flow before the match is not a
                    // MutableStateFlow.
                    val flow = it as MutableStateFlow<*>
                    flow.value is VideoContract.ExtraVideosState
                } as? StateFlow<*>

            stateFlow?.collect {
                when (it) {
                    is VideoContract.ExtraVideosState.Loading -> {
                        // Loading can carry earlier data; when it is null the list keeps its
                        // current items, and states other than Loading and Success are ignored.
                        it.data?.let { data ->
                            extrasController.episodes = data
                        }
                    }

                    is VideoContract.ExtraVideosState.Success -> {
                        extrasController.episodes = it.data
                    }
                }
            }
        }
    }
}
