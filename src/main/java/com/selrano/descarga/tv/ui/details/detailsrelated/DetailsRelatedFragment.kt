/*
 * Shows a grid of related videos on a TV details screen, driven by the VideoViewModel owned by the
 * parent fragment. prepareView restores the card controller's state, attaches its adapter and span
 * lookup to a GridLayoutManager, and then collects the similar-videos state. Each Success or
 * Loading emission goes through showCollection, which hands the list to the controller, reports
 * the loaded count and moves focus to the first card after layout. Choosing a card opens another
 * details screen that carries the same url path, carousel id and VSK flag.
 */
package com.selrano.descarga.tv.ui.details.detailsrelated

import com.selrano.descarga.extensions.showView
import org.koin.core.annotation.KoinInternalApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.addAutoRemovableOnGlobalLayoutListener
import com.selrano.descarga.presentation.interfaces.VideoItemSelectionListener
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentDetailsRelatedBinding
import com.selrano.descarga.tv.ui.details.DetailsScreenFragmentDirections
import com.selrano.descarga.tv.ui.views.controllers.VideoLandscapeCardController
import com.selrano.descarga.videoplayer.extensions.show
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.resolveViewModel
import com.bumptech.glide.RequestManager

class DetailsRelatedFragment : BaseLandscapeFragment<FragmentDetailsRelatedBinding>(),
    VideoItemSelectionListener {

    /**
     * Read lazily from the arguments on first access; a missing bundle and a missing key both give
     * an empty string.
     */
    val urlPath by lazy {
        arguments?.getString("selected_url_path", "") ?: ""
    }

    val carouselId by lazy {
        arguments?.getString("selected_carousel_id", "") ?: ""
    }

    val isFromVSK by lazy {
        arguments?.getBoolean("is_from_vsk", false) ?: false
    }

    /**
     * Set only by getViewModel, from the parent fragment's store, so this fragment and its parent
     * share one instance.
     */
    lateinit var videoViewModel: VideoViewModel

    private val glideRequestManager: RequestManager by inject()

    /**
     * isUserSubscriber() is read once, when the controller is first created, and is not refreshed
     * afterwards.
     */
    private val detailsRelatedController by lazy {
        VideoLandscapeCardController(
            glideRequestManager = glideRequestManager,
            onItemSelectionListener = this,
            isUserSubscribed = isUserSubscriber(),
        )
    }

    /**
     * Falls back to 4 columns when no context is attached.
     */
    private val collectionColumns: Int by lazy {
        context?.resources?.getInteger(R.integer.cards_per_row_tv) ?: 4
    }

    override fun getFragmentFingerprint() = FragmentFingerprint("DetailsRelatedFragment")

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDetailsRelatedBinding
        get() = FragmentDetailsRelatedBinding::inflate

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        detailsRelatedController.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        detailsRelatedController.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the adapter because the controller, which owns it, lives as long as the
        // fragment and outlasts this view.
        binding.relatedCollectionRv.adapter = null
        super.onDestroyView()
    }

    override fun prepareView(savedInstanceState: Bundle?) {
        detailsRelatedController.onRestoreInstanceState(savedInstanceState)
        binding.relatedCollectionRv.adapter = detailsRelatedController.adapter
        // The controller and the GridLayoutManager get the same span count so that the span lookup
        // and the layout agree.
        detailsRelatedController.setSpanCount(collectionColumns)
        binding.relatedCollectionRv.layoutManager = GridLayoutManager(context, collectionColumns).apply {
            spanSizeLookup = detailsRelatedController.spanSizeLookup
        }
        initObservers()
    }

    private fun initObservers() {
        launchAtStart {
            // Uses the first flow whose current value is a SimilarVideosState. If none matches,
            // firstOrNull returns null and nothing is collected. The cast below relies on that
            // flow emitting only this type.
            getViewModel()
                .stateFlows.firstOrNull {
                    it.value is VideoContract.SimilarVideosState
                }?.collect {
                    when (val state = it as VideoContract.SimilarVideosState) {
                        is VideoContract.SimilarVideosState.Success -> {
                            showCollection(state.parentVideoId, state.data)
                        }
                        is VideoContract.SimilarVideosState.Loading -> {
                            // A Loading state with null data shows nothing. Empty data shows 15
                            // blank placeholder cards flagged as loading, and non-empty data is
                            // shown as is.
                            state.data?.let { data ->
                                if (data.isEmpty()) {
                                    // Fill the grid with empty cards while the real list loads
                                    showCollection(
                                        state.parentVideoId,
                                        List(15) { VideoDto() },
                                        true,
                                    )
                                } else {
                                    showCollection(state.parentVideoId, data)
                                }
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * A null list is ignored and leaves the grid unchanged.
     */
    fun showCollection(parentVideoId: String, relatedVideos: List<VideoDto>?, isLoading: Boolean = false) {
        relatedVideos?.let {
            binding.relatedCollectionRv.showView()
            detailsRelatedController.videos = it
            if (!isLoading) {
                // Placeholder lists are not reported, so the 15 blank cards are never counted as
                // loaded content.
                segmentHelper.similarContentLoaded(parentVideoId, detailsRelatedController.videos.size)
            }
            // The listener runs after the next layout pass, when the cards exist, and then removes
            // itself. It focuses the layout manager's child at index 0.
            binding.relatedCollectionRv.addAutoRemovableOnGlobalLayoutListener {
                val rv = binding.relatedCollectionRv
                val lm = rv.layoutManager
                val childCount = lm?.childCount ?: 0
                if (childCount > 0) {
                    lm?.getChildAt(0)?.requestFocus()
                }
            }
        }
    }

    override fun onVideoSelected(video: VideoDto, index: Int, eventLabel: String) {
        segmentHelper.userClickedSimilarContent(video, index)
        // A video with a null id is still reported as clicked, but no navigation happens.
        video.id?.also { id ->
            findNavController().navigate(
                DetailsScreenFragmentDirections.actionDetailsScreenFragmentToDetailsScreenFragment(
                    id,
                    video.videoType,
                    urlPath,
                    carouselId,
                    isFromVSK
                )
            )
        }
    }

    /**
     * Suggestions are not used in this grid, so selecting one does nothing.
     */
    override fun onSuggestionSelected(video: VideoDto, index: Int, eventLabel: String) {
    }

    @OptIn(KoinInternalApi::class)
    private fun getViewModel(): VideoViewModel {
        // The model is resolved on first call only. requireParentFragment throws if this fragment
        // has no parent.
        if (!::videoViewModel.isInitialized) {
            val parentFragment = requireParentFragment()
            videoViewModel = resolveViewModel(
                VideoViewModel::class,
                parentFragment.viewModelStore,
                extras = parentFragment.defaultViewModelCreationExtras,
                qualifier = null,
                scope = parentFragment.getKoinScope(),
                parameters = null,
            )
        }
        return videoViewModel
    }
}
