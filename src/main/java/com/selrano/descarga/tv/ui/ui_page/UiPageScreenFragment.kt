package com.selrano.descarga.tv.ui.ui_page

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.createGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.fragment
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.HeroContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleTypeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.helpers.VideoMappingHelper
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.presentation.interfaces.NavControllerDelegate
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.models.VodViewModelDependencies
import com.selrano.descarga.presentation.viewmodels.asynccarousels.AsyncCarouselsViewModel
import com.selrano.descarga.presentation.viewmodels.cast.states.AsyncCarouselContract
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.deeplink.DeepLinkViewModel
import com.selrano.descarga.presentation.viewmodels.hero.HeroViewModel
import com.selrano.descarga.presentation.viewmodels.hero.states.HeroContract
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.search.SearchViewModel
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract
import com.selrano.descarga.presentation.viewmodels.tracking.WelredorSingleton
import com.selrano.descarga.presentation.viewmodels.tracking.WelredorViewModel
import com.selrano.descarga.presentation.viewmodels.tracking.states.WelredorContract
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import com.selrano.descarga.presentation.viewmodels.vod.VodViewModel
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.LbRowsFragmentBinding
import com.selrano.descarga.tv.helpers.pagination.PaginationHandler
import com.selrano.descarga.tv.helpers.pagination.PaginationHandlerListener
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.tv.models.ContentCarouselRow
import com.selrano.descarga.tv.models.ContentCarouselItem
import com.selrano.descarga.tv.models.ContentCarouselItem.CarouselType
import com.selrano.descarga.tv.models.ContentHeroItem
import com.selrano.descarga.tv.models.HeroContentFactory
import com.selrano.descarga.tv.ui.MainScreenFragmentDirections
import com.selrano.descarga.tv.ui.details.DetailsScreenFragment
import com.selrano.descarga.tv.ui.details.MatchDetailsScreenFragment
import com.selrano.descarga.tv.ui.errors.GenericErrorFragmentDialog
import com.selrano.descarga.tv.ui.player.PlayerFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * A UI page (home, on-demand and the other menu tabs): the page's modules as leanback rows —
 * hero, carousels, continue watching and the asynchronous "trending" / "recommended" rows — loaded
 * page by page as the viewer moves down, and each carousel page by page as the viewer moves right.
 */
class UiPageScreenFragment : RootRowsSupportFragment(), PaginationHandlerListener, MainScreenFragmentContract {

    internal val glideRequestManager: RequestManager by lazy(UiPageScreenFragmentSpecialInlinedInjectDefaultClosure(this, null, null))
    private val vodViewModelDependencies: VodViewModelDependencies by lazy(
        UiPageScreenFragmentSpecialInlinedInjectDefaultClosure2(this, null, null)
    )
    internal val featureGateHelper: FeatureHelperDelegate by lazy(UiPageScreenFragmentSpecialInlinedInjectDefaultClosure3(this, null, null))
    internal val experimentsGateHelper: ExperimentsHelperDelegate by lazy(
        UiPageScreenFragmentSpecialInlinedInjectDefaultClosure4(this, null, null)
    )
    internal val segmentHelper: SegmentHelper by lazy(UiPageScreenFragmentSpecialInlinedInjectDefaultClosure5(this, null, null))

    internal val playerViewModel: VideoPlayerViewModel by lazy {
        UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure2(
            this, null, UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure(this), null, null
        ).invoke() as VideoPlayerViewModel
    }
    internal val cwViewModel: ContinueWatchingViewModel by lazy {
        UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure4(
            this, null, UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure3(this), null, null
        ).invoke() as ContinueWatchingViewModel
    }
    internal val navigationViewModel: NavigationViewModel by lazy(
        UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure6(
            this, null, UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure5(this), null, null
        )
    )
    internal val userViewModel: UserViewModel by lazy(
        UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure8(
            this, null, UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure7(this), null, null
        )
    )
    internal val deepLinkViewModel: DeepLinkViewModel by lazy {
        UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure10(
            this, null, UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure9(this), null, null
        ).invoke() as DeepLinkViewModel
    }
    internal val heroViewModel: HeroViewModel by lazy(
        UiPageScreenFragmentSpecialInlinedViewModelDefaultClosure2(
            this, null, UiPageScreenFragmentSpecialInlinedViewModelDefaultClosure(this), null, null
        )
    )
    internal val searchViewModel: SearchViewModel by lazy(
        UiPageScreenFragmentSpecialInlinedViewModelDefaultClosure4(
            this, null, UiPageScreenFragmentSpecialInlinedViewModelDefaultClosure3(this), null, null
        )
    )
    internal val asyncCarouselsViewModel: AsyncCarouselsViewModel by lazy {
        UiPageScreenFragmentSpecialInlinedViewModelDefaultClosure6(
            this, null, UiPageScreenFragmentSpecialInlinedViewModelDefaultClosure5(this), null, null
        ).invoke() as AsyncCarouselsViewModel
    }

    /**
     * Activity-scoped through Koin, so the page tracker opened in segmentScreenView and closed in
     * onStop belongs to the activity.
     */
    private val welredorViewModel: WelredorViewModel by activityViewModel()

    /** Each page has its own VodViewModel, so tabs kept in the back stack keep their pages. */
    internal val vodViewModel: VodViewModel by lazy {
        ViewModelProvider(this, VodViewModel.Factory(vodViewModelDependencies))[VodViewModel::class.java]
    }

    internal val urlPath: String by lazy { arguments?.getString("url_path").orEmpty() }

    internal var uiPageAdapter: UiPageAdapter? = null
    internal val paginationHandler = PaginationHandler(null, this)
    internal var progressBar: ProgressBar? = null
    internal var paginationProgressBar: ProgressBar? = null

    /**
     * Only one carousel page loads at a time. A request made meanwhile is kept in
     * pendingPageToLoad, and a newer one replaces it.
     */
    internal var isHorizontalPaginationInProgress = false
    /** A carousel page asked for while another was loading: carousel id and cursor. */
    internal var pendingPageToLoad: Pair<String, String>? = null
    /**
     * One entry per row of carouselList, holding that row's selected item. createAdapter pads it
     * with 0 for new rows.
     */
    internal var selectedPositionByRow: MutableList<Int> = mutableListOf()
    private var carouselList: List<ContentCarouselItem> = emptyList()
    /**
     * The last page shown. Its modules' end cursor asks for the next page of rows.
     */
    private var lastPage: PageDto? = null

    internal var cwCarouselId: String? = null
    /**
     * -1 until a continue-watching row is found. Only the first such row's index is kept
     * (createCarouselList).
     */
    internal var cwCarouselIndex: Int = -1
    /** The asynchronous rows the page holds a place for, by their index on the page. */
    internal val trendingPlaceholderCarousel: MutableMap<Int, AsyncCarouselPlaceholder> = mutableMapOf()
    internal val recommendedPlaceholderCarousel: MutableMap<Int, AsyncCarouselPlaceholder> = mutableMapOf()
    internal var currentHeroEdge: ContentsEdgeDto? = null
    /**
     * Lazy because requireContext needs the fragment attached; it is first used when the hero
     * updates.
     */
    private val heroContentFactory by lazy { HeroContentFactory(requireContext()) }
    internal var videoPlayerFragment: PlayerFragment? = null
    private var selectedRowIndex = 0

    /** Opened from a hero's call to action, the page starts on its first row with the hero's focus. */
    override fun isHeroTarget(): Boolean = arguments?.getBoolean("is_hero_target", false) == true

    override fun getCurrentRowPosition(): Int = selectedRowIndex

    override fun isInTopRow(): Boolean = selectedRowIndex == 0

    override fun isInBottomRow(): Boolean = selectedRowIndex == (uiPageAdapter?.size() ?: 0) - 1

    /** Left opens the menu only from a row's first item; further in, it moves along the row. */
    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean =
        action == MainScreenFragmentContract.ActionToOpenMenu.BACK ||
            ((getRowViewHolder(selectedPosition) as? ListRowPresenter.ViewHolder)?.gridView?.selectedPosition ?: 0) == 0

    override fun performActionAfterBack() {
        // nothing: Back on a lower row already returned to the first (onKeyDown)
    }

    override fun restoreFocus() {
        verticalGridView?.requestFocus()
    }

    override fun menuToggleChanged(isOpen: Boolean) {
        // nothing: moving towards the menu already stopped the hero's preview
    }

    /**
     * A card opens what it stands for: a match its match details, a channel its live programme in
     * the player, a page card its page, a title its details (and so does the hero's "more info").
     */
    private fun onItemClicked(item: Any?, row: Any?) {
        // A hero item counts only as its "more info" button, which stands for the current hero.
        // Other hero buttons give no edge, so a click on them does nothing.
        val edge = when (item) {
            is ContentsEdgeDto -> item
            is ContentHeroItem -> currentHeroEdge?.takeIf { item.type == ContentHeroItem.HeroItemType.MORE_INFO }
            else -> null
        }
        // This is the activity's nav host controller, not this fragment's own.
        val navController = requireActivity().findNavController(R.id.nav_host_fragment)
        // A click outside a carousel row is tracked with an empty carousel id.
        val carouselId = (row as? ContentCarouselRow)?.carouselItem?.carouselId.orEmpty()
        when {
            // Sports is checked before live, so a live sports edge opens match details. Without an
            // item id, nothing opens.
            edge?.isSportsEdge() == true ->
                MatchDetailsScreenFragment.navigateToMatchDetailsWithEvent(navController, edge.itemId ?: return, urlPath, carouselId)
            edge?.isLiveEdge == true -> navController.safeNavigate(
                R.id.action_mainScreen_to_playerScreen,
                bundleOf("video_data" to VideoMappingHelper.createConfigObjLiveSchedule(edge.liveNode, TrackingSectionInput(urlPath, carouselId)))
            )
            edge?.isUiPageEdge == true -> {
                // A tab's page stands under the main screen; a page opened from a card, under itself.
                val action = if (navController.currentDestination?.id == R.id.uiPageScreenFragment) {
                    UiPageScreenFragmentDirections.actionUiPageScreenToUiPageScreen()
                } else {
                    MainScreenFragmentDirections.actionMainScreenToUiPageScreen()
                }
                navController.safeNavigate(action.actionId, bundleOf("url_path" to edge.uiPageNodeDto?.urlPath.orEmpty()))
            }
            else -> {
                // The title comes from the card's node, or else the hero's. Without either, or
                // without a video id, nothing opens.
                val video = edge?.node?.video ?: edge?.heroNode?.video ?: return
                DetailsScreenFragment.navigateToDetails(navController, video.id ?: return, video.videoType, urlPath, carouselId)
            }
        }
    }

    /**
     * The area above the rows shows the selected item: its picture, in the form the row's kind
     * asks for, and its details; on the hero's buttons, the page's current hero.
     */
    private fun updateHero(item: Any?, row: ContentCarouselRow) {
        // Items that are neither a card nor a hero button leave the area above the rows as it is.
        val edge = item as? ContentsEdgeDto ?: currentHeroEdge?.takeIf { item is ContentHeroItem } ?: return
        // Once the view is gone, nothing updates.
        val binding = LbRowsFragmentBinding.bind(view ?: return)
        // The hero's CTV fill image is preferred over the card's hero image.
        binding.uiPageHeroImageView.fetchAndUpdateHeroImage(
            row.carouselItem?.type,
            edge.heroNode?.ctvFillImage?.link ?: edge.heroImage.orEmpty(),
            UiPageScreenFragmentOnItemSelectedClosure5x3x1x1(this)
        )
        binding.heroLayout.updateHeroView(heroContentFactory.create(edge, row, urlPath))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.tab_loading_indicator)
        paginationProgressBar = view.findViewById(R.id.pagination_loading_indicator)
        onItemViewSelectedListener = OnItemViewSelectedListener { _, item, _, row ->
            selectedRowIndex = uiPageAdapter?.indexOf(row) ?: 0
            changeCarouselAlpha()
            (row as? ContentCarouselRow)?.let { updateHero(item, it) }
            // The next page of rows is asked for as the viewer reaches the last two rows (the
            // adapter's own rows: its size() repeats them so the list wraps around).
            val size = uiPageAdapter?.actualCarouselItemsSize ?: 0
            // For example, with 10 rows the next page is asked for once row 8 or 9 is selected,
            // and only while the view model reports another page.
            if (size > 0 && selectedRowIndex >= size - 2 && vodViewModel.hasNextPage) {
                // With no page yet or no end cursor, nothing is asked for.
                lastPage?.modules?.pageInfo?.endCursor?.let { delegateLoadMore(it, urlPath) }
            }
        }
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, row -> onItemClicked(item, row) }
        initObservers()
        // The adapter is a field that outlives the view (onDestroyView does not clear it). A page
        // returning from the back stack therefore reattaches its rows instead of reloading.
        if (savedInstanceState == null || uiPageAdapter == null) {
            progressBar?.visibility = View.VISIBLE
            vodViewModel.setEvent(HomeContract.Event.LoadPageScreen(TrackingSectionInput(urlPath)))
            // The launcher's recommended row (Google TV) gets the popular titles the search shows.
            searchViewModel.setEvent(SearchContract.Event.GetRecommendedVideosWatchNext(RECOMMENDED_WATCH_NEXT_COUNT))
        } else {
            adapter = uiPageAdapter
        }
    }

    /**
     * Matches by each flow's current value. A flow that momentarily holds another state type is
     * not found, and a null result means no match.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified S> com.selrano.descarga.presentation.base.BaseViewModelNew<*, *, *>.findStateFlow() =
        stateFlows.firstOrNull { it.value is S } as StateFlow<S>?

    private fun initObservers() {
        launchAtStart {
            vodViewModel.findStateFlow<HomeContract.VerticalPageScreenState>()
                ?.collect(UiPageScreenFragmentInitObserversClosure1x1(this@UiPageScreenFragment))
        }
        launchAtStart {
            // Both flows are required; if either is missing, the page state is not collected at
            // all.
            val pageState = vodViewModel.findStateFlow<HomeContract.PageScreenState>() ?: return@launchAtStart
            val syncState = vodViewModel.findStateFlow<HomeContract.SportEventCarouselsSyncState>() ?: return@launchAtStart
            // The transform runs again whenever either state changes. The empty collect only keeps
            // the combination running.
            combine(pageState, syncState, UiPageScreenFragmentInitObserversClosure2x1(this@UiPageScreenFragment)).collect {}
        }
        launchAtStart(
            UiPageScreenFragmentInitObserversInlinedCollectAtStartClosure(
                cwViewModel, UiPageScreenFragmentInitObserversClosure3(this)
            )
        )
        launchAtStart { asyncCarouselsViewModel.effect.collect(UiPageScreenFragmentInitObserversClosure4x1(this@UiPageScreenFragment)) }
        launchAtStart { vodViewModel.effect.collect(UiPageScreenFragmentInitObserversClosure5x1(this@UiPageScreenFragment)) }
        launchAtStart(
            UiPageScreenFragmentInitObserversInlinedCollectAtStartClosure3(asyncCarouselsViewModel) { state ->
                if (state is AsyncCarouselContract.TrendingNow.Success) setAsyncCarousel(trendingPlaceholderCarousel, state.data, state.index)
            }
        )
        launchAtStart(
            UiPageScreenFragmentInitObserversInlinedCollectAtStartClosure4(asyncCarouselsViewModel) { state ->
                if (state is AsyncCarouselContract.RecommendedForYou.Success) {
                    setAsyncCarousel(recommendedPlaceholderCarousel, state.data, state.index)
                    // The viewer's own recommendations take the launcher's recommended row.
                    cwViewModel.setEvent(
                        ContinueWatchingScreenContract.Event.LoadToWatchNextRecommended(state.data.edges.mapNotNull { it.node.video })
                    )
                }
            }
        )
        launchAtStart {
            val showHero = UiPageScreenFragmentInitObserversClosure7x1(this@UiPageScreenFragment)
            heroViewModel.findStateFlow<HeroContract.HeroState>()
                // The hero shown on the started page counts as seen, so the next visit shows the next one.
                ?.onEach { state ->
                    (state as? HeroContract.HeroState.Success)?.heroItem?.let {
                        heroViewModel.setEvent(HeroContract.Event.HeroWidgetSeen(it))
                    }
                }
                ?.collect {
                    showHero.emit(it)
                    // The hero's buttons are selected as the rows appear, which may be before the hero is known.
                    (getRowViewHolder(selectedPosition) as? ListRowPresenter.ViewHolder)?.let { holder ->
                        (holder.row as? ContentCarouselRow)?.let { row -> updateHero(holder.selectedItem, row) }
                    }
                }
        }
        launchAtStart { navigationViewModel.effect.collect(UiPageScreenFragmentInitObserversClosure10x1) }
        launchAtStart(UiPageScreenFragmentObserverTokenStateClosure1x1(this))
    }

    /** Fills an asynchronous row that the page held a place for at [index]. */
    private fun setAsyncCarousel(
        placeholders: Map<Int, AsyncCarouselPlaceholder>,
        data: com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto,
        index: Int
    ) {
        // Results are matched to placeholders by the row index recorded in createCarouselList. An
        // index without a placeholder is ignored.
        val placeholder = placeholders[index] ?: return
        uiPageAdapter?.setAsyncHorizontalItems(
            placeholder.carouselId,
            data.edges.mapNotNull { edge -> edge.node.video?.let { VideoMappingHelper.createContentsEdgeDto(it) } },
            data.pageInfo,
            placeholder.carouselName,
            index,
            CarouselType.TYPE_VIDEO
        )
    }

    /** Shows a page: the first page replaces the rows, a later one is added below them. */
    internal fun invalidateUIPageData(page: PageDto, isFirstPage: Boolean) {
        // Stored first, so the next page is asked for from this page's cursor.
        lastPage = page
        paginationHandler.invalidatePageInfo(page, urlPath)
        heroViewModel.setEvent(HeroContract.Event.PageCollectionChange(page, true))
        // The reset must happen before createCarouselList(page) below, which appends to
        // carouselList. This reset is what makes a first page replace the rows instead of
        // extending them.
        if (isFirstPage) {
            carouselList = emptyList()
            selectedPositionByRow = mutableListOf()
        }
        createAdapter(page, createCarouselList(page), page.carousels.filterNotNull())
    }

    internal fun segmentScreenView(page: PageDto) {
        page.pageAnalyticsMetadata?.let { segmentHelper.userLandedOnDynamicScreen(it) }
        welredorViewModel.setEvent(
            WelredorContract.Event.InitPageTracker(page.pageName.orEmpty(), WelredorSingleton._appInstance, "")
        )
    }

    /**
     * New rows are numbered after those already shown. For example, with 5 rows on screen, the
     * next page's first row becomes index 5.
     */
    internal fun createCarouselList(page: PageDto): List<ContentCarouselItem> =
        carouselList + createCarouselList(page.carousels.filterNotNull(), carouselList.size)

    /** The rows of [modules], asking for the asynchronous rows' contents on the way. */
    internal fun createCarouselList(modules: List<ModulesEdgeDto>, firstRow: Int = 0): List<ContentCarouselItem> {
        // Only modules that become rows advance the count (see the increment below). So
        // placeholder and continue-watching indexes match the adapter's rows.
        var row = firstRow
        return modules.mapIndexedNotNull { _, module ->
            val type = when (module.type) {
                ModuleTypeDto.HERO_CAROUSEL -> CarouselType.TYPE_HERO
                ModuleTypeDto.CONTINUE_WATCHING_CAROUSEL -> {
                    cwCarouselId = module.id
                    // If the pages hold more than one continue-watching row, the first one's index
                    // stays.
                    if (cwCarouselIndex == -1) cwCarouselIndex = row
                    asyncCarouselsViewModel.setEvent(AsyncCarouselContract.Event.LoadAsyncFirstContinueWatching)
                    CarouselType.TYPE_CONTINUE_WATCHING
                }
                ModuleTypeDto.LIVE_VIDEO_CAROUSEL -> CarouselType.TYPE_LIVE_VIDEO
                ModuleTypeDto.SPORTS_EVENT_CAROUSEL -> CarouselType.TYPE_SPORTS_VIDEO
                ModuleTypeDto.INLINE_PAGE, ModuleTypeDto.INLINE_PROMO -> CarouselType.TYPE_INLINE_PAGE
                ModuleTypeDto.TRENDING_NOW_CAROUSEL -> {
                    trendingPlaceholderCarousel[row] = AsyncCarouselPlaceholder(module.id, module.title.orEmpty())
                    asyncCarouselsViewModel.setEvent(
                        AsyncCarouselContract.Event.LoadTrendingNow(module.id, TrackingSectionInput(urlPath, module.id), row)
                    )
                    CarouselType.TYPE_VIDEO
                }
                ModuleTypeDto.RECOMMENDED_FOR_YOU_CAROUSEL -> {
                    recommendedPlaceholderCarousel[row] = AsyncCarouselPlaceholder(module.id, module.title.orEmpty())
                    asyncCarouselsViewModel.setEvent(
                        AsyncCarouselContract.Event.LoadRecommendedForYou(module.id, TrackingSectionInput(urlPath, module.id), row)
                    )
                    CarouselType.TYPE_VIDEO
                }
                // These module types never become rows.
                ModuleTypeDto.COPY, ModuleTypeDto.LOADING_VERTICAL, ModuleTypeDto.UI_PROFILE,
                ModuleTypeDto.ACCOUNT_SUCCESS, ModuleTypeDto.PLAYBACK_PAYWALL -> null
                else -> CarouselType.TYPE_VIDEO
            } ?: return@mapIndexedNotNull null
            row++
            ContentCarouselItem(
                type = type,
                title = module.title.orEmpty(),
                treatment = module.treatment,
                itemList = module.node?.contents?.edges.orEmpty(),
                featuredImageLink = module.landscapeFillImage?.link,
                carouselId = module.id,
                pageInfo = module.node?.contents?.pageInfo,
            )
        }
    }

    /** (Re)builds the rows from [contentCarousels], keeping each row's selected item. */
    internal fun createAdapter(
        page: PageDto?,
        contentCarousels: List<ContentCarouselItem>,
        modules: List<ModulesEdgeDto?>?,
    ) {
        carouselList = contentCarousels
        // Only grows here: rows added since the last build start on their first item.
        while (selectedPositionByRow.size < contentCarousels.size) selectedPositionByRow.add(0)
        // The adapter is created once. Later pages and syncs update it in place, and the layout
        // listener is attached only that one time.
        val pageAdapter = uiPageAdapter ?: UiPageAdapter(
            glideRequestManager,
            userViewModel.isUserSubscriber(),
            cwViewModel
        ).also {
            uiPageAdapter = it
            adapter = it
            verticalGridView?.viewTreeObserver?.addOnGlobalLayoutListener(
                UiPageScreenFragmentCreateAdapterClosure3x1x1(this)
            )
        }
        pageAdapter.updateAdapter(contentCarousels, selectedPositionByRow, vodViewModel.pageInfoMap)
        // Sport-event rows are synced only for a real page that has at least one live module.
        modules?.filterNotNull()?.takeIf { page != null && it.any { m -> m.isLive == true } }?.let {
            vodViewModel.setEvent(HomeContract.Event.SyncSportEventCarousels(it, TrackingSectionInput(urlPath)))
        }
    }

    /** Rows that stay after a sport-event sync keep the selected row. */
    internal fun keepSameSelectedCarouselById(newList: List<ContentCarouselItem>) {
        // This reads the outgoing row list, so it must run before createAdapter replaces
        // carouselList with newList.
        val selectedId = carouselList.getOrNull(selectedRowIndex)?.carouselId ?: return
        val newIndex = newList.indexOfFirst { it.carouselId == selectedId }
        if (newIndex >= 0) {
            selectedRowIndex = newIndex
            setSelectedPosition(newIndex, false)
        }
    }

    /**
     * Also reads the outgoing list, so it must run before createAdapter. A row new to the list
     * finds no old index and starts on item 0.
     */
    internal fun removePositionsByRowOfRemovedRows(newList: List<ContentCarouselItem>) {
        val kept = newList.map { item ->
            val oldIndex = carouselList.indexOfFirst { it.carouselId == item.carouselId }
            selectedPositionByRow.getOrNull(oldIndex) ?: 0
        }
        selectedPositionByRow = kept.toMutableList()
    }

    /** Rows other than the selected one are dimmed. */
    internal fun changeCarouselAlpha() {
        val grid = verticalGridView ?: return
        for (i in 0 until grid.childCount) {
            val child = grid.getChildAt(i)
            // Rows are matched by adapter position, not child order, so recycled row views get the
            // right alpha.
            child.alpha = if (grid.getChildAdapterPosition(child) == selectedRowIndex) 1f else 0.5f
        }
    }

    /** The hero's call to action opens its page, as a destination added for it. */
    internal fun setupHeroOrBannerNavigation(heroNode: HeroContentNodeDto?) {
        // A missing or empty call-to-action path adds no destination.
        val ctaUrlPath = heroNode?.heroTarget?.ctaUrlPath?.takeIf { it.isNotEmpty() } ?: return
        // When no NavController is reachable, the call becomes a no-op instead of throwing.
        val navController = runCatching { findNavController() }.getOrNull() ?: return
        // Each path is added to the graph only once; later heroes with the same path reuse it.
        if (navController.graph.findNode(ctaUrlPath) != null) return
        navController.graph.addAll(navController.createGraph(startDestination = ctaUrlPath) {
            fragment<UiPageScreenFragment>(ctaUrlPath) {
                argument("url_path", UiPageScreenFragmentSetupHeroOrBannerNavigationClosure1x1x1(ctaUrlPath))
                argument("is_hero_target", UiPageScreenFragmentSetupHeroOrBannerNavigationClosure1x1x2)
            }
        })
    }

    /** Stops the hero preview and hides its player. */
    internal fun pauseAndHidePlayer() {
        videoPlayerFragment?.pausePlayer()
        view?.findViewById<View>(R.id.ui_page_screen_player)?.visibility = View.GONE
    }

    /** The next page of rows, or of a carousel when the cursor is a carousel's. */
    override fun delegateLoadMore(endCursor: String, urlPath: String) {
        // Vertical paging passes this page's own path. Carousel paging reuses the two parameters
        // as carousel id and cursor.
        if (urlPath == this.urlPath) {
            paginationHandler.isLoading(true)
            vodViewModel.setEvent(
                HomeContract.Event.LoadVerticalUIPageScreenPagingData(
                    TrackingSectionInput(urlPath),
                    endCursor,
                    carouselList.mapIndexed { index, item -> item.carouselId to index }.toMap()
                )
            )
            return
        }
        // Here the first value is the carousel id and the second its cursor.
        if (isHorizontalPaginationInProgress) {
            pendingPageToLoad = endCursor to urlPath
            return
        }
        isHorizontalPaginationInProgress = true
        // A loading item appears in that carousel before its page is requested.
        uiPageAdapter?.addLoadingHorizontalItem(endCursor)
        vodViewModel.setEvent(
            HomeContract.Event.LoadVideoCarouselPagingData(endCursor, urlPath, TrackingSectionInput(this.urlPath, endCursor))
        )
    }

    override fun stopLoading() {
        paginationProgressBar?.visibility = View.GONE
    }

    override fun showErrorDialog(networkErrorModel: NetworkErrorModel) {
        GenericErrorFragmentDialog.newInstance(networkErrorModel) {
            // Retrying reloads the whole page from its first page.
            vodViewModel.setEvent(HomeContract.Event.LoadPageScreen(TrackingSectionInput(urlPath)))
        }.show(childFragmentManager)
    }

    /** Left towards the menu, or Enter on an item, leaves the page's hero, so its preview stops. */
    fun onDpadSideNavigation() {
        pauseAndHidePlayer()
    }

    /** Back on a row other than the first returns to the first row. */
    fun onKeyDown(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && selectedRowIndex > 0) {
            // The key is consumed, so Back moves to the first row instead of leaving the page.
            setSelectedPosition(0, true, UiPageScreenFragmentSetRowAndItemPositionClosure(0))
            return true
        }
        return false
    }

    /** The page view that [segmentScreenView] opened ends as the page leaves the screen. */
    override fun onStop() {
        // Sent before the super call, while the activity-scoped view model is still reachable.
        welredorViewModel.setEvent(WelredorContract.Event.ClosePageTracker)
        super.onStop()
    }

    override fun onDestroyView() {
        // Only view-bound objects are dropped here. The adapter stays for the reattach in
        // onViewCreated.
        paginationHandler.onDestroy()
        progressBar = null
        paginationProgressBar = null
        super.onDestroyView()
    }
}

/** As many popular titles as the search screen shows. */
private const val RECOMMENDED_WATCH_NEXT_COUNT = 8

/** A row of the page that is filled later (trending now, recommended for you): its id and title. */
internal data class AsyncCarouselPlaceholder(val carouselId: String, val carouselName: String)
