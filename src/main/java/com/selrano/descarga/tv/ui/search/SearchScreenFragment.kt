/*
 * Runs the TV search screen, where an on-screen grid keyboard builds a query and a three-column
 * grid shows results or recommended videos. Key clicks turn into ChangeSearchText, OnSearch,
 * LoadMore and ResetSearchState events on SearchViewModel. Three state collectors (search text,
 * search results, recommended videos) decide what the grid shows, and some of them read each
 * other's current state through getState. The fragment tracks whether focus is on a keyboard key
 * or a result card, and it answers the host's MainScreenFragmentContract questions about opening
 * the menu and which row is focused from that. onDestroyView clears the query only when the user
 * did not leave toward a result.
 */
package com.selrano.descarga.tv.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.search.SearchItemDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.presentation.interfaces.SearchVideoItemSelectionListener
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.presentation.viewmodels.search.SearchViewModel
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentSearchBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.tv.ui.customviews.Key
import com.selrano.descarga.tv.ui.customviews.OnKeyboardListener
import com.selrano.descarga.tv.ui.details.DetailsScreenFragment
import com.selrano.descarga.tv.ui.subscription.PaywallDetailsDialog
import com.selrano.descarga.tv.ui.views.controllers.SearchVideoLandscapeCardController
import com.selrano.descarga.ui.views.base.BaseSearchFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchScreenFragment : BaseSearchFragment<FragmentSearchBinding>(),
    MainScreenFragmentContract,
    OnKeyboardListener,
    SearchVideoItemSelectionListener {
    companion object {
        const val SEARCH_TEXT = "search_text"
        /**
         * Used for both the controller span count and the GridLayoutManager, so the two always
         * agree on the column count.
         */
        const val SEARCH_RESULT_COLUMNS = 3
    }

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding =
        FragmentSearchBinding::inflate
    private val searchViewModel: SearchViewModel by viewModel()

    /**
     * The last keyboard key that gained focus, or null before any key was focused; restoreFocus
     * and the row and menu checks read it.
     */
    private var focusedKey: Key? = null
    /**
     * Becomes false when a result card gains focus and true again when a key gains focus.
     */
    private var focusIsInKeyboard: Boolean = true

    private val glideRequestManager: RequestManager by inject()
    /**
     * Created on first use, which is setupResultRecyclerView, and kept until onDestroy, so it
     * outlives each view instance; isUserSubscriber() is read once at that point.
     */
    private val searchResultController: SearchVideoLandscapeCardController by lazy {
        SearchVideoLandscapeCardController(
            glideRequestManager,
            this,
            { index -> onResultItemFocusedListener(index) },
            { onLastItemVisibilityListener() },
            isUserSubscriber()
        )
    }
    private var isRecommendedLoaded: Boolean = false
    /**
     * Set just before navigating to details so that focus changes during the transition do not
     * overwrite focusedKey; prepareView clears it when the view is rebuilt.
     */
    private var blockKeyFocus: Boolean = false
    /**
     * Kept across view recreation so setupResultRecyclerView can put focus back on the same card.
     */
    private var focusedResultIndex: Int = 0

    override fun prepareView(savedInstanceState: Bundle?) {
        blockKeyFocus = false
        // Marks that the user has not left toward a result; onDestroyView reads this state to
        // decide whether to wipe the query.
        searchViewModel.setEvent(SearchContract.Event.OnNavigatedToResult(false))
        binding.gridKeyboard.setup(this@SearchScreenFragment)
        setupResultRecyclerView(savedInstanceState)
        // When the text becomes empty and recommendations are already loaded, the grid falls back
        // to 8 randomly picked recommended videos under the popular-searches subtitle.
        collectAtStart<SearchContract.SearchTextState>(searchViewModel) { state ->
            binding.searchText.text = state.text
            if (state.text.isEmpty()) {
                val recommendedState = searchViewModel.getState<SearchContract.RecommendedState>()
                if (recommendedState is SearchContract.RecommendedState.Success) {
                    showSearchResult(
                        title = null,
                        subtitle = getString(R.string.search_popular_searches),
                        resultVideos =
                            recommendedState.data.recommendedVideos.shuffled().take(8),
                        scrollToTopOfResults = true,
                        label = "Recommended Videos",
                    )
                    isRecommendedLoaded = true
                }
            }
        }
        // Non-empty results replace the grid, and pagination responses keep the current scroll
        // position. An empty result leaves the grid alone here because the recommended collector
        // shows the no-result view. Results-viewed tracking runs for every Success, empty or not.
        collectAtStart<SearchContract.SearchResultState>(searchViewModel) { state ->
            when (state) {
                is SearchContract.SearchResultState.Success -> {
                    val resultVideos = state.data.edges
                    if (!resultVideos.isNullOrEmpty()) {
                        binding.searchingIndicator.visibility = View.GONE
                        showSearchResult(
                            title = getString(R.string.search_results),
                            subtitle = null,
                            resultVideos = resultVideos,
                            scrollToTopOfResults = !state.responseIsFromPagination,
                            label = "Search Results",
                        )
                        isRecommendedLoaded = false
                    }
                    trackResultsViewed(searchViewModel)
                }
                is SearchContract.SearchResultState.Loading -> {
                    binding.searchingIndicator.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        // With a successful search that returned no edges, this shows 12 shuffled recommendations
        // under a no-result title and resets the search state. With no successful search, it shows
        // the full recommended list. With a non-empty search success, it only hides the indicator.
        collectAtStart<SearchContract.RecommendedState>(searchViewModel) { state ->
            when (state) {
                is SearchContract.RecommendedState.Success -> {
                    binding.searchingIndicator.visibility = View.GONE
                    val searchResult = searchViewModel.getState<SearchContract.SearchResultState>()
                    if (searchResult is SearchContract.SearchResultState.Success) {
                        val resultVideos = searchResult.data.edges
                        if (resultVideos.isNullOrEmpty()) {
                            val randomRecommended =
                                state.data.recommendedVideos.shuffled().take(12)
                            showSearchResult(
                                title = getString(R.string.search_no_result),
                                subtitle = getString(R.string.search_recommended),
                                resultVideos =
                                    randomRecommended,
                                scrollToTopOfResults = true,
                                label = "Recommended Videos",
                            )
                            resetSearchState()
                        }
                    } else {
                        showSearchResult(
                            title = null,
                            subtitle = getString(R.string.search_popular_searches),
                            resultVideos = state.data.recommendedVideos,
                            scrollToTopOfResults = true,
                            label = "Recommended Videos",
                        )
                    }
                    isRecommendedLoaded = true
                }
                is SearchContract.RecommendedState.Loading -> {
                    binding.searchingIndicator.visibility = View.VISIBLE
                }
                is SearchContract.RecommendedState.Idle -> {
                    // Idle means recommendations were never requested, so the first collection
                    // asks for 8.
                    searchViewModel.setEvent(
                        SearchContract.Event.GetRecommendedVideos(8),
                    )
                }
                else -> {}
            }
        }
        trackScreenViewed(searchViewModel)
        // A search text passed in the fragment arguments starts a search right away with 20 and a
        // null third argument.
        arguments?.getString(SEARCH_TEXT)?.let { search ->
            searchViewModel.setEvent(
                SearchContract.Event.OnSearch(search, 20, null),
            )
        }
    }

    override fun observeTokenState() {
        // On a token error, shows the network error with code UE002, and its callback sends the
        // generic error screen destination and the error model to the navigation view model.
        onTokenError {
            showNetworkError(
                "UE002",
            ) { networkErrorModel ->
                navigationViewModel.setEvent(
                    NavContract.Event.NavigateToErrorScreen(
                        R.id.nav_generic_error_fragment,
                        networkErrorModel
                    )
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The controller stores its own state in the same bundle, and setupResultRecyclerView
        // gives that bundle back to it.
        searchResultController.onSaveInstanceState(outState)
    }

    override fun resetVideoIndex() = searchViewModel.resetVideoIndex()
    /**
     * Falls back to row 0 when no key has been focused yet.
     */
    override fun getCurrentRowPosition(): Int = focusedKey?.row ?: 0
    /**
     * The menu may open only while focus is on the keyboard and the action is BACK, no key is
     * focused yet, or the focused key is in column 0. For example, a key in column 2 with a
     * non-BACK action returns false.
     */
    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean {
        return if (focusIsInKeyboard) {
            (action == MainScreenFragmentContract.ActionToOpenMenu.BACK) || (focusedKey == null) || (focusedKey?.column == 0)
        } else {
            false
        }
    }

    override fun performActionAfterBack() = restoreFocus()
    override fun isInTopRow(): Boolean =
        if (focusIsInKeyboard) focusedKey?.row == 0 else false

    override fun isInBottomRow(): Boolean =
        if (focusIsInKeyboard) focusedKey?.row == (binding.gridKeyboard.rows - 1) else false
    override fun isHeroTarget(): Boolean = false

    override fun restoreFocus() {
        // Uses the stored key's index, or child 0 when there is no key.
        val focusedIndex =
            if ((focusedKey != null) && (focusedKey?.index != null)) focusedKey!!.index else 0

        // The child-count check avoids indexing past the keyboard's children.
        if (binding.gridKeyboard.childCount > focusedIndex!!) {
            binding.gridKeyboard[focusedIndex].requestFocus()
        }
    }

    override fun menuToggleChanged(isOpen: Boolean) = Unit

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint(
        "SearchScreenFragment",
    )

    /**
     * A key with a char appends it, for example "ca" plus t gives "cat". A key without a char
     * resets the search state, and by name either drops the last character ("c" from "ca", empty
     * stays empty) or clears all text. Any other name leaves the text unchanged. The new text is
     * always sent, even when it did not change.
     */
    override fun onKeyClicked(key: Key) {
        val currentText =
            searchViewModel.getState<SearchContract.SearchTextState>()?.text.orEmpty()
        var newText = currentText
        key.char?.let { newText += key.char } ?: run {
            when (key.name) {
                "Delete" -> newText = newText.dropLast(1)
                "Delete All" -> newText = ""
            }
            resetSearchState()
        }
        searchViewModel.setEvent(SearchContract.Event.ChangeSearchText(newText))
    }

    override fun onKeyFocused(key: Key, focus: Boolean) {
        // Focus-lost events and events while blockKeyFocus is set are ignored, so focusedKey holds
        // the last key that really gained focus.
        if (focus && !blockKeyFocus) {
            focusedKey = key
            focusIsInKeyboard = true
        }
    }

    override fun onVideoSelected(video: SearchItemDto, index: Int, eventLabel: String) {
        // A VOD item is tracked and then opens details only if it has an id.
        // OnNavigatedToResult(true) is set first so the query survives onDestroyView.
        if (video.isVod()) {
            with(searchViewModel) {
                trackContentClick(searchViewModel, video.vodItem!!, index, eventLabel)
                video.getId()?.let {
                    setEvent(SearchContract.Event.OnNavigatedToResult(true))
                    val navController = requireActivity().findNavController(R.id.nav_host_fragment)
                    blockKeyFocus = true
                    DetailsScreenFragment.navigateToDetails(
                        navController,
                        it,
                        video.getVideoType()!!,
                        "/search",
                    )
                }
            }
        } else if (video.isChannel() || video.isSport()) {
            // A channel or sport item with a missing EPG or live item is logged, not tracked, but
            // still goes on to playback.
            if (video.isChannel()) {
                video.epgItem?.let {
                    trackChannelContentClick(searchViewModel, it, index, eventLabel)
                } ?: run {
                    Timber.e("EpgChannelDto is null for video with ID: ${video.getId()} and title: ${video.getTitle()}")
                }
            } else if (video.isSport()) {
                video.liveItem?.let {
                    trackSportsContentClick(searchViewModel, it, index, eventLabel)
                } ?: run {
                    Timber.e("SportsEventDto is null for video with ID: ${video.getId()} and title: ${video.getTitle()}")
                }
            }
            // The first callback opens the player with the bundle stored under "video_data", and
            // the second shows the paywall dialog.
            onLivePlayNowSelected(
                video,
                { bundle ->
                    requireActivity()
                        .findNavController(R.id.nav_host_fragment).navigate(
                            resId = R.id.action_mainScreen_to_playerScreen,
                            args = Bundle().apply {
                                putParcelable("video_data", bundle)
                            },
                        )
                },
                {
                    PaywallDetailsDialog().show(childFragmentManager, "PaywallDetailsDialog")
                }
            )
        }
    }

    /**
     * A suggestion reruns the search with its title, or an empty string when it has none.
     */
    override fun onSuggestionSelected(video: SearchItemDto, index: Int, eventLabel: String) {
        if (video.isVod()) {
            trackContentClick(searchViewModel, video.vodItem!!, index, eventLabel)
        }
        searchViewModel.setEvent(SearchContract.Event.OnSearch(video.getTitle().orEmpty(), 20, null))
    }

    override fun onDestroyView() {
        // The adapter belongs to the controller, which outlives the view, so it is detached here
        // before the view goes away.
        binding.searchResultRv.adapter = null
        val searchNavigatedToResult =
            searchViewModel.getState<SearchContract.SearchNavigatedToResultState>()
        // Only an Idle navigated-to-result state wipes the text and the results. Returning from a
        // details screen therefore finds the previous query and grid.
        if (searchNavigatedToResult is SearchContract.SearchNavigatedToResultState.Idle) {
            searchViewModel.setState(SearchContract.SearchTextState(""))
            resetSearchState()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the controller here, not in onDestroyView, because it spans view instances.
        searchResultController.onDestroy()
        super.onDestroy()
    }

    private fun setupResultRecyclerView(savedInstanceState: Bundle?) {
        // The controller restores its saved state before its adapter is attached.
        searchResultController.onRestoreInstanceState(savedInstanceState)
        binding.searchResultRv.adapter = searchResultController.adapter
        searchResultController.apply {
            setSpanCount(SEARCH_RESULT_COLUMNS)
        }
        with(
            GridLayoutManager(context, SEARCH_RESULT_COLUMNS).apply {
                spanSizeLookup = searchResultController.getSpanSizeLookup()
            },
        ) {
            binding.searchResultRv.layoutManager = this
        }
        // If focus was on a result card, the refocus is posted so it runs after the grid has been
        // laid out.
        if (focusIsInKeyboard.not()) {
            binding.searchResultRv.post {
                binding.searchResultRv.resetFocusPosition(focusedResultIndex)
                binding.searchResultRv.restoreFocus()
            }
        }
    }

    /**
     * A null title or subtitle hides that view, and an empty list hides the grid. Scrolling to the
     * top happens only when the caller asks for it.
     */
    private fun showSearchResult(
        title: String?,
        subtitle: String?,
        resultVideos: List<SearchItemDto>,
        scrollToTopOfResults: Boolean,
        label: String,
    ) {
        binding.searchResultTitle.text = title
        binding.searchResultSubtitle.text = subtitle
        binding.searchResultTitle.goneViewWhen(title == null)
        binding.searchResultSubtitle.goneViewWhen(subtitle == null)
        binding.searchResultRv.goneViewWhen(resultVideos.isEmpty())
        searchResultController.videos = resultVideos
        searchResultController.label = label
        if (scrollToTopOfResults) binding.searchResultRv.scrollToPosition(0)
    }

    /**
     * Called by the controller when the last item becomes visible, which asks the view model for
     * the next page.
     */
    internal fun onLastItemVisibilityListener() = searchViewModel.setEvent(SearchContract.Event.LoadMore)

    /**
     * Called by the controller when a card gains focus. It records the index for restoration and
     * moves the fragment's focus mode to the results.
     */
    internal fun onResultItemFocusedListener(index: Int) {
        focusedResultIndex = index
        binding.searchResultRv.resetFocusPosition(index)
        focusIsInKeyboard = false
    }

    /**
     * Shared by key clicks, the no-result branch and onDestroyView.
     */
    private fun resetSearchState() {
        searchViewModel.setEvent(SearchContract.Event.ResetSearchState)
    }
}
