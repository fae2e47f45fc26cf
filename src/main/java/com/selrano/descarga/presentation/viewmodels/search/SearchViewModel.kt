/*
 * Drives a search screen: it turns text changes into delayed searches, pages through results,
 * loads recommended, watch-next and suggested lists, and builds analytics key-value maps for
 * clicks. Events enter through handleEvent and go to private methods. Each method reads or writes
 * state by picking the first flow in stateFlows whose current value has the wanted type.
 * searchJob, recommendedJob and searchHandler are shared between the text, search and teardown
 * paths, and performSearch cancels them before starting a new search. Collecting each use-case
 * flow is handed to separate onStart and collect objects.
 */
package com.selrano.descarga.presentation.viewmodels.search

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.delegates.WatchNextChannelDelegate
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.dtos.search.SearchItemDto
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.usecases.RecommendedVideosUseCase
import com.selrano.descarga.domain.usecases.SearchUseCase
import com.selrano.descarga.domain.usecases.SearchVideosUseCase
import com.selrano.descarga.domain.usecases.SuggestedSearchUseCase
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SearchViewModel(
    private val searchUseCase: SearchUseCase,
    private val searchVideosUseCase: SearchVideosUseCase,
    private val recommendedVideosUseCase: RecommendedVideosUseCase,
    private val suggestedSearchUseCase: SuggestedSearchUseCase,
    private val featureGateHelper: FeatureHelperDelegate,
    internal val watchNextChannelDelegate: WatchNextChannelDelegate,
) : BaseViewModelNew<SearchContract.Event, UiState, SearchContract.Effect>() {

    /**
     * Only changeSearchText writes this, setting it to true once the typed text reaches the
     * minimum length; nothing here sets it back to false.
     */
    var searchPerformed = false
        private set
    /**
     * Holds the index from the most recent click key-value builder call until resetVideoIndex sets
     * it back to zero.
     */
    var videoIndex = 0
        private set
    /**
     * Only getRecommendedVideos stores its job here; the watch-next and suggested launches are not
     * kept, so performSearch and onCleared cannot cancel them by reference.
     */
    private var recommendedJob: Job? = null
    private var searchJob: Job? = null
    /**
     * Holds the pending delayed search; changeSearchText replaces it each time a long-enough text
     * arrives.
     */
    private var searchHandler: Handler? = null
    internal var totalCount: Int = 0

    /**
     * Read-only view of totalCount for callers outside the module.
     */
    val eventLabelCount: Int
        get() = totalCount

    override fun onCleared() {
        // Removing the posted delayed search first stops it from calling setEvent after the model
        // is cleared.
        searchHandler?.removeCallbacksAndMessages(null)
        searchHandler = null
        recommendedJob?.cancel()
        recommendedJob = null
        searchJob?.cancel()
        searchJob = null
        super.onCleared()
    }

    /**
     * Holds one entry per state family; lookups find a family by the type of its current value, so
     * a family missing here leaves those lookups null and their handlers do nothing.
     */
    override fun getInitialStates(): List<UiState> = listOf(
        SearchContract.SearchResultState.Idle,
        SearchContract.RecommendedState.Idle,
        SearchContract.SuggestedState.Idle,
        SearchContract.SearchTextState(""),
        SearchContract.SearchNavigatedToResultState.Idle,
        SearchContract.RecommendedStateWatchNext.Idle
    )

    override fun handleEvent(event: SearchContract.Event) {
        when (event) {
            is SearchContract.Event.LoadMore -> {
                (stateFlows.firstOrNull { it.value is SearchContract.SearchResultState }?.let { it.value as SearchContract.SearchResultState })?.let { state ->
                    if (state is SearchContract.SearchResultState.Success) {
                        // Loads a page only when the current result is Success and reports a next
                        // page. It reuses that result's stored query and its endCursor, and asks
                        // for SEARCH_RESULTS_PER_PAGE (20) items. With no cursor, nothing happens.
                        if (state.data.pageInfo?.hasNextPage == true) {
                            state.data.pageInfo?.endCursor?.let { cursor ->
                                performSearch(
                                    state.searchQuery,
                                    SEARCH_RESULTS_PER_PAGE,
                                    cursor,
                                    featureGateHelper.isSearchV2Enabled
                                )
                            }
                        }
                    }
                }
            }

            is SearchContract.Event.ChangeSearchText -> {
                changeSearchText(event.newText)
            }

            is SearchContract.Event.OnSearch -> {
                // The search-version flag is read on each event, so a gate change applies to the
                // next search, not to one already running.
                performSearch(
                    queryString = event.queryString,
                    after = event.after,
                    first = event.first,
                    isVersionTwo = featureGateHelper.isSearchV2Enabled
                )
            }

            is SearchContract.Event.GetRecommendedVideos -> {
                getRecommendedVideos(event.count)
            }

            is SearchContract.Event.GetRecommendedVideosWatchNext -> {
                getRecommendedVideosWatchNext(event.count)
            }

            is SearchContract.Event.GetSuggestedVideos -> {
                getSuggestedVideos(event.count)
            }

            is SearchContract.Event.ResetSearchState -> {
                // Returning to Idle drops the accumulated edges, so a later LoadMore finds no
                // Success and does nothing.
                setState(SearchContract.SearchResultState.Idle)
            }

            is SearchContract.Event.OnNavigatedToResult -> {
                if (event.navigatedToResult) {
                    setState(SearchContract.SearchNavigatedToResultState.Success)
                } else {
                    setState(SearchContract.SearchNavigatedToResultState.Idle)
                }
            }
        }
    }

    // se filtran las busquedas de menos de min_length_char caracteres
    // y se demora la busqueda search_delay ms para esperar las nuevas letras ingrezadas por el usuario
    // al cambiar el texto se borran los handler con las busquedas y se guardan las nuevas mientras se escribe
    private fun changeSearchText(newText: String) {
        // The text state updates on every change, even below the minimum length, and the delayed
        // search reads it back later.
        setState(SearchContract.SearchTextState(newText))
        // Shorter text starts no new search, but it does not remove a search already posted; that
        // runnable re-checks the length when it fires.
        if (newText.length >= MIN_LENGTH_FOR_SEARCHING) {
            searchPerformed = true
            searchJob?.cancel()
            searchHandler?.removeCallbacksAndMessages(null)
            // Each long-enough keystroke discards the previous runnable and posts a fresh one on
            // the main looper, so only the last pause of SEARCH_DELAY (3000 ms) leads to a search.
            searchHandler = Handler(Looper.getMainLooper())
            searchHandler?.postDelayed({
                // Reads the text at fire time, not the captured newText. For example, typing "abc"
                // and then deleting to "ab" leaves the runnable posted, but it reads "ab" (length
                // 2) and skips the search.
                val textToSearch = (stateFlows.firstOrNull { it.value is SearchContract.SearchTextState }?.let { it.value as SearchContract.SearchTextState })?.text.orEmpty()
                if (textToSearch.length >= MIN_LENGTH_FOR_SEARCHING) {
                    // Going through setEvent routes the search back into handleEvent as OnSearch;
                    // a null cursor asks for the first page.
                    setEvent(SearchContract.Event.OnSearch(textToSearch, SEARCH_RESULTS_PER_PAGE, null))
                }
            }, SEARCH_DELAY)
        }
    }

    /**
     * Sets the text state to the query, then cancels the recommended load, any running search and
     * any pending delayed search, so only this search proceeds. The default isVersionTwo of false
     * is unused by both callers here, which pass the feature-gate flag.
     */
    private fun performSearch(queryString: String, first: Int, after: String?, isVersionTwo: Boolean = false) {
        setState(SearchContract.SearchTextState(queryString))
        recommendedJob?.cancel()
        searchJob?.cancel()
        searchHandler?.removeCallbacksAndMessages(null)
        val allVideos = mutableListOf<SearchItemDto>()
        // With a cursor this is a next page, so the list starts with the edges already shown and
        // the new page is added after them. Without a cursor, or without a Success state, it
        // starts empty.
        after?.let {
            (stateFlows.firstOrNull { it.value is SearchContract.SearchResultState }?.let { it.value as SearchContract.SearchResultState })?.let {
                if (it is SearchContract.SearchResultState.Success) {
                    it.data.edges?.let { allVideos.addAll(it) }
                }
            }
        }
        // The launched block receives the version flag, the paging arguments and the seeded list;
        // its job is kept so a later search or onCleared can cancel it.
        searchJob = viewModelScope.launch(
            block = SearchViewModelPerformSearchClosure2(isVersionTwo, this, queryString, first, after, allVideos)
        )
    }

    /**
     * Runs the first search path: the query, page size and cursor go into the use case, and the
     * collector also receives the cursor, the seeded list and the query.
     */
    internal suspend fun searchForVideos(queryString: String, first: Int, after: String?, allVideos: MutableList<SearchItemDto>) {
        searchUseCase.execute(SearchUseCase.Params(queryString, first, after))
            .onStart(SearchViewModelSearchForVideosClosure2())
            .collect(SearchViewModelSearchForVideosClosure3(this, after, allVideos, queryString))
    }

    /**
     * Wraps each edge's video as the vodItem of a new SearchItemDto and carries totalCount and
     * pageInfo over unchanged. Null edges stay null.
     */
    internal fun mapSearchVideos(dto: SearchDto): SearchVideosDto =
        SearchVideosDto(
            totalCount = dto.totalCount,
            edges = dto.edges?.map {
                SearchItemDto(
                    vodItem = it.video
                )
            },
            pageInfo = dto.pageInfo
        )

    /**
     * Same shape as searchForVideos, but it runs the second search use case with its own onStart
     * and collect objects.
     */
    internal suspend fun searchForVideosV2(queryString: String, first: Int, after: String?, allVideos: MutableList<SearchItemDto>) {
        searchVideosUseCase.execute(SearchVideosUseCase.Params(queryString, first, after))
            .onStart(SearchViewModelSearchForVideosV2Closure2())
            .collect(SearchViewModelSearchForVideosV2Closure3(this, after, allVideos, queryString))
    }

    private fun getRecommendedVideos(count: Int) {
        // The job is stored so that starting a search cancels a recommended load still in flight.
        recommendedJob = viewModelScope.launch {
            recommendedVideosUseCase.execute(count)
                .onStart(SearchViewModelGetRecommendedVideosClosure1x1())
                .collect(SearchViewModelGetRecommendedVideosClosure1x2(this@SearchViewModel))
        }
    }

    private fun getRecommendedVideosWatchNext(count: Int) {
        viewModelScope.launch {
            recommendedVideosUseCase.execute(count)
                .onStart(SearchViewModelGetRecommendedVideosWatchNextClosure1x1())
                .collect(SearchViewModelGetRecommendedVideosWatchNextClosure1x2(this@SearchViewModel))
        }
    }

    private fun getSuggestedVideos(count: Int) {
        viewModelScope.launch {
            suggestedSearchUseCase.execute(count)
                .onStart(SearchViewModelGetSuggestedVideosClosure1x1())
                .collect(SearchViewModelGetSuggestedVideosClosure1x2(this@SearchViewModel))
        }
    }

    /**
     * event_label holds the current search text, or an empty string when no text state is found.
     * ui_content_type is added as an empty string only when sendContentType is true. A HashMap is
     * returned so the click builders can add keys to it.
     */
    fun getKeyValuesForSearchResult(eventName: String, sendContentType: Boolean): HashMap<String, String> {
        val searchText = (stateFlows.firstOrNull { it.value is SearchContract.SearchTextState }?.let { it.value as SearchContract.SearchTextState })?.text.orEmpty()
        return hashMapOf(
            "event_label" to searchText,
            "ui_event_name" to eventName,
            "ui_event_version" to "1.0"
        ).apply {
            if (sendContentType) {
                put("ui_content_type", "")
            }
        }
    }

    fun getKeyValuesForExitClick(
        videoDto: VideoDto,
        videoIndex: Int,
        eventName: String,
        eventLabel: String = "",
    ): Map<String, String> {
        // Each click builder records the clicked index here as a side effect before building the
        // map.
        this.videoIndex = videoIndex
        // Builds a detail path from the id. For example, "abc:mcp:123" gives "/detail/abc-123"; a
        // null id gives an empty string.
        val urlContent = videoDto.id?.let { "/detail/${it.replace(":mcp:", "-")}" }.orEmpty()
        // putAll replaces the base event_label (the search text) with the eventLabel argument,
        // which defaults to an empty string.
        val params = getKeyValuesForSearchResult(eventName, true).apply {
            putAll(
                mapOf(
                    "event_label" to eventLabel,
                    "ui_content_id" to (videoDto.id ?: ""),
                    "ui_content_title" to (videoDto.title ?: ""),
                    "ui_carousel_id" to "",
                    "ui_carousel_title" to "",
                    "ui_carousel_type" to "",
                    "ui_content_destination_url" to urlContent
                )
            )
        }
        return params
    }

    /**
     * Builds the same map as getKeyValuesForExitClick; the two differ only by the eventName the
     * caller passes.
     */
    fun getKeyValuesForContentClick(
        videoDto: VideoDto,
        videoIndex: Int,
        eventName: String,
        eventLabel: String = "",
    ): Map<String, String> {
        this.videoIndex = videoIndex
        val urlContent = videoDto.id?.let { "/detail/${it.replace(":mcp:", "-")}" }.orEmpty()
        val params = getKeyValuesForSearchResult(eventName, true).apply {
            putAll(
                mapOf(
                    "event_label" to eventLabel,
                    "ui_content_id" to (videoDto.id ?: ""),
                    "ui_content_title" to (videoDto.title ?: ""),
                    "ui_carousel_id" to "",
                    "ui_carousel_title" to "",
                    "ui_carousel_type" to "",
                    "ui_content_destination_url" to urlContent
                )
            )
        }
        return params
    }

    /**
     * The caller supplies the destination URL here instead of deriving it from the id.
     */
    fun getKeyValuesForChannelContentClick(
        channelDto: EpgChannelDto,
        videoIndex: Int,
        eventName: String,
        eventLabel: String = "",
        destinationUrl: String,
    ): Map<String, String> {
        this.videoIndex = videoIndex
        val params = getKeyValuesForSearchResult(eventName, true).apply {
            putAll(
                mapOf(
                    "event_label" to eventLabel,
                    "ui_content_id" to (channelDto.id ?: ""),
                    "ui_content_title" to (channelDto.title ?: ""),
                    "ui_carousel_id" to "",
                    "ui_carousel_title" to "",
                    "ui_carousel_type" to "",
                    "ui_content_destination_url" to destinationUrl
                )
            )
        }
        return params
    }

    fun getKeyValuesForSportsContentClick(
        sportsDto: SportsEventDto,
        videoIndex: Int,
        eventName: String,
        eventLabel: String = "",
        destinationUrl: String
    ): Map<String, String> {
        this.videoIndex = videoIndex
        val params = getKeyValuesForSearchResult(eventName, true).apply {
            putAll(
                mapOf(
                    "event_label" to eventLabel,
                    "ui_content_id" to (sportsDto.id ?: ""),
                    "ui_content_title" to (sportsDto.name ?: ""),
                    "ui_carousel_id" to "",
                    "ui_carousel_title" to "",
                    "ui_carousel_type" to "",
                    "ui_content_destination_url" to destinationUrl
                )
            )
        }
        return params
    }

    fun resetVideoIndex() {
        videoIndex = 0
    }

    companion object {
        /**
         * The delay is in milliseconds and is used by postDelayed in changeSearchText.
         */
        private const val SEARCH_DELAY = 3000L
        /**
         * Applied twice: before posting the delayed search and again when it fires.
         */
        private const val MIN_LENGTH_FOR_SEARCHING = 3
        const val SHOW_RECOMMENDED_VIDEOS_COUNT = 12
        const val SEARCH_RESULTS_PER_PAGE = 20
        const val EVENT_LABEL_SEARCH = "Search Results"
        const val EVENT_LABEL_RECOMMENDED = "Recommended Videos"
        const val INITIAL_SUGGESTED_VIDEOS_COUNT_MOBILE = 6
        const val INITIAL_SUGGESTED_VIDEOS_COUNT_TV = 8
        const val SCREEN_TYPE_VALUE = "search_page"
        const val SCREEN_TITLE_VALUE = "search"
    }
}
