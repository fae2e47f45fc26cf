/*
 * Runs a video-on-demand home screen: incoming Events are routed to loaders that start coroutines
 * in viewModelScope, and their Resource results are turned into UI states or one-off effects. A
 * page load first fills InitialScreenState, and later loads of the live carousel read that page
 * back out of the shared stateFlows list to decide whether to fetch and where to merge the result.
 * Paging cursors, the carousel map and the selected URL are kept as mutable fields between calls,
 * so preloading a screen reuses whatever the last full page load stored. Carousel paging, live
 * video and sport-event sync each report through their own state family, so their results are kept
 * apart.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleTypeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardResponseDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselPageUseCase
import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselUseCase
import com.selrano.descarga.domain.usecases.LoadPageUseCase
import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import com.selrano.descarga.domain.usecases.SyncSportEventsUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.models.CarouselPageInfo
import com.selrano.descarga.presentation.models.VodViewModelDependencies
import com.selrano.descarga.presentation.viewmodels.vod.paginator.PaginationResolver
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract.Effect
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract.Event
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract.InitialScreenState
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract.LiveCarouselState
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract.PageScreenState
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract.SportEventCarouselsSyncState
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract.VerticalPageScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Screen view model that also acts as a PaginationResolver; loader helpers receive this instance
 * and call back into its internal response methods.
 */
@Suppress("TooManyFunctions")
class VodViewModel(
	private val loadPageForScreenUseCase: LoadPageUseCase,
	internal val loadVideoCardPageUseCase: LoadVideoCardPageUseCase,
	internal val loadLiveVideoCarouselUseCase: LoadLiveVideoCarouselUseCase,
	internal val loadLiveVideoCarouselPageUseCase: LoadLiveVideoCarouselPageUseCase,
	private val syncSportEventsUseCase: SyncSportEventsUseCase
) : BaseViewModelNew<Event, UiState, Effect>(), PaginationResolver {

	/**
	 * Paging cursor for the whole UI page; PreLoadPageScreens clears it and loadPageScreen
	 * overwrites it, and preloadPageScreen sends whatever value it holds.
	 */
	private var currentUIPageEndCursor: String? = null
	var selectedItem: ContentsEdgeDto? = null
	/**
	 * Handle to the running sport-event sync, kept so a new sync request can cancel the previous
	 * one.
	 */
	private var syncSportJob: Job? = null

	/**
	 * Set on every preload to the URL path of the screen being loaded.
	 */
	internal var selectedPageUrl: String = ""
	var menuItems: ArrayList<String> = arrayListOf("")
	/**
	 * Replaced on each loadPageScreen call and reused by later preloads in their load parameters.
	 */
	private var currentCarouselMap: Map<String, Int> = mutableMapOf()
	var hasNextPage: Boolean = true

	val pageInfoMap: MutableMap<String, CarouselPageInfo> = mutableMapOf()

	/**
	 * Holds the tracking sections from the last PreLoadPageScreens event, replaced as a whole each
	 * time.
	 */
	internal val screensList = mutableListOf<TrackingSectionInput>()

	/**
	 * One Idle value per state family; getPageDto and loadLiveVideoCarousel find a family by
	 * searching stateFlows for the first value of that type.
	 */
	override fun getInitialStates(): List<UiState> = listOf(
		InitialScreenState.Idle,
		LiveCarouselState.Idle,
		PageScreenState.Idle,
		SportEventCarouselsSyncState.Idle,
		VerticalPageScreenState.Idle
	)

	/**
	 * Dispatches each Event to one loader; both live-carousel events ask for pages of 10, and a
	 * null cursor means the first page.
	 */
	override fun handleEvent(event: Event) {
		when (event) {
			is Event.PreLoadPageScreens -> {
				// Clearing the cursor first makes the preload start from the beginning instead of
				// reusing a cursor left by earlier paging.
				currentUIPageEndCursor = null
				preloadPageScreens(event.trackingSection)
			}

			is Event.LoadPageScreen -> {
				loadPageScreen(event.trackingSection)
			}

			is Event.LoadVideoCarouselPagingData -> {
				loadVideoCardPaginated(event.carouselId, event.after, event.trackingSection)
			}

			is Event.LoadSportsCarouselPagingData -> {
				loadSportCardPaginated(event.carouselId, event.after, event.trackingSection)
			}

			is Event.LoadContWatchingCarouselPagingData -> {
				loadContWatchingVideoCardPaginated(event.carouselId, event.after, event.trackingSection)
			}

			is Event.LoadLiveCarouselPagingData -> {
				loadLiveVideoCarousel(event.carouselId, event.trackingSection, 10, event.after)
			}

			is Event.LoadPageCarouselPagingData -> {
				loadPageButtonPaginated(event.carouselId, event.after, event.trackingSection)
			}

			is Event.LoadLiveVideoCarousel -> {
				loadLiveVideoCarousel(event.carouselId, event.trackingSection, 10, null)
			}

			is Event.ResetLiveVideoCarouselState -> {
				resetLiveCarouselState()
			}

			is Event.LoadVerticalUIPageScreenPagingData -> {
				// Vertical paging reuses loadPageScreen, passing the cursor and carousel map from
				// the event so they are stored for later loads.
				loadPageScreen(event.trackingSection, event.after, event.currentCarouselMap)
			}

			is Event.SyncSportEventCarousels -> {
				syncSportEventCarousels(event.uiPageModules, event.trackingSection)
			}

			is Event.InitializeVM -> Unit
		}
	}

	/**
	 * The cast throws ClassCastException for any UiEvent that is not a HomeContract Event.
	 */
	override fun invokeEvent(event: UiEvent) {
		setEvent(event as Event)
	}

	/**
	 * Only the first section is preloaded, and first() throws NoSuchElementException if the list
	 * is empty.
	 */
	private fun preloadPageScreens(list: List<TrackingSectionInput>) {
		screensList.clear()
		screensList.addAll(list)
		preloadPageScreen(screensList.first())
	}

	internal fun preloadPageScreen(trackingSectionInput: TrackingSectionInput) {
		selectedPageUrl = trackingSectionInput.urlPath
		// Passes false as the last Params argument, where loadPageScreen passes true.
		val params = LoadPageUseCase.Params(
			TrackingSectionInput(selectedPageUrl), currentUIPageEndCursor, currentCarouselMap, false
		)
		viewModelScope.launch {
			loadPageForScreenUseCase.execute(params).collect(VodViewModelPreloadPageScreenClosure1x1(this@VodViewModel))
		}
	}

	private fun loadPageScreen(
		trackingSectionInput: TrackingSectionInput,
		endCursor: String? = null,
		currentCarouselMap: Map<String, Int> = mutableMapOf()
	) {
		// Storing both the cursor and the map lets a later preloadPageScreen send the same paging
		// position; the defaults are no cursor and an empty map.
		currentUIPageEndCursor = endCursor
		this.currentCarouselMap = currentCarouselMap
		val params = LoadPageUseCase.Params(
			TrackingSectionInput(trackingSectionInput.urlPath),
			currentUIPageEndCursor,
			currentCarouselMap,
			true
		)
		viewModelScope.launch {
			loadPageForScreenUseCase.execute(params).collect(VodViewModelLoadPageScreenClosure1x1(this@VodViewModel, endCursor))
		}
	}

	/**
	 * Maps a page Resource onto InitialScreenState; errors become an effect and do not change the
	 * state.
	 */
	internal fun updatePreloadState(resource: Resource<PageDto>) {
		when (resource) {
			is Resource.Loading -> setState(InitialScreenState.Loading(resource.data))
			is Resource.Error -> setEffect(VodViewModelUpdatePreloadStateClosure2(resource))
			is Resource.Empty -> setState(InitialScreenState.Idle)
			is Resource.Success -> {
				// A blocked page is reported as an effect instead of being shown
				if (!validateAvailability(resource.data)) {
					setState(InitialScreenState.Success(resource.data))
				} else {
					setEffect(VodViewModelUpdatePreloadStateClosure(resource))
				}
			}
		}
	}

	private fun loadVideoCardPaginated(carouselId: String, after: String?, trackingSectionInput: TrackingSectionInput) {
		viewModelScope.launch(block = VodViewModelLoadVideoCardPaginatedClosure(carouselId, after, trackingSectionInput, this))
	}

	private fun loadSportCardPaginated(carouselId: String, after: String?, trackingSectionInput: TrackingSectionInput) {
		viewModelScope.launch(block = VodViewModelLoadSportCardPaginatedClosure(carouselId, after, trackingSectionInput, this))
	}

	private fun loadContWatchingVideoCardPaginated(carouselId: String, after: String?, trackingSectionInput: TrackingSectionInput) {
		viewModelScope.launch(block = VodViewModelLoadContWatchingVideoCardPaginatedClosure(carouselId, after, trackingSectionInput, this))
	}

	private fun loadPageButtonPaginated(carouselId: String, after: String?, trackingSectionInput: TrackingSectionInput) {
		viewModelScope.launch(block = VodViewModelLoadPageButtonPaginatedClosure(carouselId, after, trackingSectionInput, this))
	}

	/**
	 * Results for a single carousel page go to PageScreenState, and an error effect carries the
	 * carousel id so it can be tied to that carousel.
	 */
	internal fun onCarouselContentPaginationResponse(resource: Resource<ContentsDto>, carouselId: String) {
		when (resource) {
			is Resource.Loading -> {
				Timber.d("VodViewModel %s", "CarouselContentPagination is loading")
				setState(PageScreenState.LoadingVideoCarousel(resource.data))
			}

			is Resource.Error -> {
				Timber.d("VodViewModel CarouselContentPagination Failed: ${resource.exception.message}")
				setEffect(VodViewModelOnCarouselContentPaginationResponseClosure(resource, carouselId))
			}

			is Resource.Empty -> {
				Timber.d("VodViewModel %s", "CarouselContentPagination is Empty")
				setState(PageScreenState.Idle)
			}

			is Resource.Success -> {
				Timber.d("VodViewModel %s", "CarouselContentPagination Success")
				setState(PageScreenState.SuccessVideoCarousel(resource.data))
			}
		}
	}

	/**
	 * Requests live content only when the current page has a live carousel that still has an item
	 * that has not ended, and the live state is Idle.
	 */
	private fun loadLiveVideoCarousel(
		carouselId: String,
		trackingSectionInput: TrackingSectionInput,
		first: Int,
		after: String? = null
	) {
		val pageDto: PageDto? = getPageDto()
		// Gives -1 when there is no page yet or none of its carousels is a live video carousel.
		val index = pageDto?.carousels?.indexOfFirst { it?.type == ModuleTypeDto.LIVE_VIDEO_CAROUSEL } ?: -1
		if (index != -1) {
			// Only load when the live carousel still has an item that has not ended yet
			val hasLiveContents = pageDto?.carousels?.get(index)?.node?.contents?.edges?.firstOrNull {
				// Example: an item that ended yesterday gives today.after(end) true and is
				// skipped; an item with no end date is compared with a Date made just after today,
				// so it counts as live.
				val today = Date()
				val endDate = it.liveNode?.scheduledEndDate ?: Date()
				!today.after(endDate)
			} != null
			// If no flow holds a LiveCarouselState the value is null, which is not Idle, so
			// nothing is loaded.
			val liveCarouselState = stateFlows.firstOrNull { it.value is LiveCarouselState }?.let { it.value as LiveCarouselState }
			if (hasLiveContents && liveCarouselState is LiveCarouselState.Idle) {
				// A non-null cursor fetches the next page of size first; otherwise the whole
				// carousel is loaded.
				after?.let {
					loadUILiveVideoCarouselPage(carouselId, trackingSectionInput, first, after)
				} ?: loadUILiveVideoCarousel(carouselId, trackingSectionInput)
			}
		}
	}

	private fun loadUILiveVideoCarousel(carouselId: String, trackingSectionInput: TrackingSectionInput) {
		viewModelScope.launch(block = VodViewModelLoadUILiveVideoCarouselClosure(carouselId, trackingSectionInput, this))
	}

	private fun loadUILiveVideoCarouselPage(carouselId: String, trackingSectionInput: TrackingSectionInput, first: Int, after: String? = null) {
		viewModelScope.launch(block = VodViewModelLoadUILiveVideoCarouselPageClosure(carouselId, trackingSectionInput, first, after, this))
	}

	/**
	 * Loading and Empty are ignored; Success moves the live state off Idle, which blocks further
	 * live loads until ResetLiveVideoCarouselState sets it back to Idle.
	 */
	internal fun onLiveVideoResponse(response: Resource<UILiveVideoCardResponseDto>, carouselId: String) {
		when (response) {
			is Resource.Error -> {
				Timber.d("VodViewModel loadUILiveVideoCarousel returned Error: ${response.exception.message}")
				setEffect(VodViewModelOnLiveVideoResponseClosure(response, carouselId))
			}

			is Resource.Success -> {
				setState(LiveCarouselState.SuccessLiveVideoCarousel(response.data))
				updateLiveCarousel(response.data)
			}

			else -> {}
		}
	}

	/**
	 * Swaps the live video module in the page's module edges for the new data, keeping the old
	 * title (empty if it has none), and republishes the page; nothing happens when there is no
	 * page or no live module.
	 */
	private fun updateLiveCarousel(data: UILiveVideoCardResponseDto) {
		val pageDto = getPageDto() ?: return
		var pageUpdated = PageDto()
		pageDto.let {
			val carousels = it.modules?.edges?.toMutableList()
			val index = carousels?.indexOfFirst { it.type == ModuleTypeDto.LIVE_VIDEO_CAROUSEL } ?: -1
			if (index != -1) {
				carousels?.set(index, data.mapToModuleEdgeDto(carousels?.get(index)?.title ?: ""))
				pageUpdated = it.copy(modules = it.modules?.copy(edges = carousels))
				setState(InitialScreenState.Success(pageUpdated))
			}
		}
	}

	private fun resetLiveCarouselState() {
		setState(LiveCarouselState.Idle)
	}

	/**
	 * Only Loading and Success hold page data, so any other initial state, or a missing one, gives
	 * null.
	 */
	private fun getPageDto(): PageDto? =
		when (val pageScreenState = stateFlows.firstOrNull { it.value is InitialScreenState }?.let { it.value as InitialScreenState }) {
			is InitialScreenState.Loading -> pageScreenState.data
			is InitialScreenState.Success -> pageScreenState.data
			else -> null
		}

	private fun syncSportEventCarousels(uiPageModules: List<ModulesEdgeDto>, trackingSection: TrackingSectionInput) {
		// Cancelling before relaunching means only the latest sync keeps collecting, so older
		// results cannot overwrite newer ones.
		syncSportJob?.cancel()
		syncSportJob = viewModelScope.launch {
			syncSportEventsUseCase.syncSportEventCarousels(uiPageModules, trackingSection)
				.collect(VodViewModelSyncSportEventCarouselsClosure1x1(this@VodViewModel))
		}
	}

	/**
	 * Returns true when the page is blocked; missing availability data counts as not blocked, so
	 * the page is shown.
	 */
	private fun validateAvailability(pageDto: PageDto): Boolean {
		return pageDto.pageAvailabilityDto?.isBlocked ?: false
	}


	private data class PageLoadingState(
		var page: Resource<PageDto>? = null
	)

	/**
	 * Builds a VodViewModel from the given dependencies whatever modelClass is requested and casts
	 * it to T.
	 */
	class Factory(
		private val deps: VodViewModelDependencies,
	) : ViewModelProvider.Factory {
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(modelClass: Class<T>): T =
			VodViewModel(
				loadPageForScreenUseCase = deps.loadPageForScreenUseCase,
				loadVideoCardPageUseCase = deps.loadVideoCardPageUseCase,
				loadLiveVideoCarouselUseCase = deps.loadLiveVideoCarouselUseCase,
				loadLiveVideoCarouselPageUseCase = deps.loadLiveVideoCarouselPageUseCase,
				syncSportEventsUseCase = deps.syncSportEventsUseCase
			) as T
	}
}
