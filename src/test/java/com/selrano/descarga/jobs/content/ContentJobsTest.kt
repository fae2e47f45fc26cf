package com.selrano.descarga.jobs.content

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.FrameLayout
import android.widget.TextView
import android.view.ContextThemeWrapper
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import com.selrano.backend.BackendStandIn
import com.selrano.descarga.app.AppHost
import com.selrano.descarga.app.DescargaApplication
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.presentation.viewmodels.detailspage.SeriesDetailsViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.presentation.viewmodels.asynccarousels.AsyncCarouselsViewModel
import com.selrano.descarga.presentation.viewmodels.cast.states.AsyncCarouselContract
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.detailspage.PopUpMenuDialogViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.PopUpMenuDialogContract
import com.selrano.descarga.presentation.viewmodels.search.SearchViewModel
import com.selrano.descarga.presentation.viewmodels.hero.HeroViewModel
import com.selrano.descarga.presentation.viewmodels.hero.states.HeroContract
import com.selrano.descarga.domain.usecases.NavigationUseCase
import com.selrano.descarga.presentation.viewmodels.vod.VodViewModel
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract
import com.selrano.descarga.domain.dtos.UiNavigationMenuType
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.usecases.SyncSportEventsUseCase
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.ContentCarouselRow
import com.selrano.descarga.tv.ui.ui_page.UiPageScreenFragment
import com.selrano.descarga.tv.ui.ui_page.row_presenters.ContentRegularRowPresenter
import com.selrano.descarga.tv.ui.views.focus_containers.SearchResultsEpoxyRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Collections
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The catalogue's screens (search, details, seasons, carousels) as their fragments drive the app's
 * view models, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ContentJobsTest {

    @Before
    fun startBackend() {
        BackendStandIn.start()
    }

    /** The process ends with the test: the next test's Application starts its own Koin. */
    @After
    fun endProcess() {
        AppHost.launched?.end()
        stopKoin()
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private val details = TrackingSectionInput("/detalle")

    /** Job 38: a word of a catalogue title finds that title; a word in no title finds nothing. */
    @Test
    fun searchFindsATitleByOneOfItsWordsAndNothingForAnUnknownWord() {
        val search = koin<SearchViewModel>()
        fun results(text: String): List<String?> {
            search.setEvent(SearchContract.Event.OnSearch(text, SearchViewModel.SEARCH_RESULTS_PER_PAGE, null))
            val done = until { (search.state<SearchContract.SearchResultState>() as? SearchContract.SearchResultState.Success)?.takeIf { it.searchQuery == text } }
            return done.data.edges.orEmpty().map { it.vodItem?.title }
        }
        assertEquals(listOf("La cumbre"), results("cumbre"))
        assertEquals(emptyList<String?>(), results("zanahoria"))
    }

    /** Jobs 33, 34: a series' details give its seasons; a season gives its episodes in order. */
    @Test
    fun seriesDetailsGiveSeasonsAndASeasonItsEpisodesInOrder() {
        val video = koin<VideoViewModel>()
        video.setEvent(VideoContract.Event.GetVideoByID("video:mcp:2001", trackingSectionInput = details))
        val series = until { (video.state<VideoContract.VideoScreenState>() as? VideoContract.VideoScreenState.Success)?.data }
        assertEquals("Río abajo", series.title)
        assertEquals(listOf("season-rio-1", "season-rio-2"), series.getSeasons().map { it.id })

        video.setEvent(VideoContract.Event.GetSeasonByID("video:mcp:2001", "season-rio-1", trackingSectionInput = details))
        val episodes = until { (video.state<VideoContract.SeasonEpisodesState>() as? VideoContract.SeasonEpisodesState.Success)?.list }
        assertEquals(listOf("La corriente", "El remolino"), episodes.map { it.title })
    }

    /** Job 33: an episode's series opens on the season that holds the episode. */
    @Test
    fun seriesOpensOnTheSeasonOfTheChosenEpisode() {
        val video = koin<VideoViewModel>()
        video.setEvent(VideoContract.Event.GetVideoByID("video:mcp:2001", trackingSectionInput = details))
        val series = until { (video.state<VideoContract.VideoScreenState>() as? VideoContract.VideoScreenState.Success)?.data }
        video.setEvent(VideoContract.Event.GetSeasonByID("video:mcp:2001", "season-rio-2", trackingSectionInput = details))
        val episode = until { (video.state<VideoContract.SeasonEpisodesState>() as? VideoContract.SeasonEpisodesState.Success)?.list?.first() }
        val seriesDetails = koin<SeriesDetailsViewModel>()
        seriesDetails.setEvent(SeriesDetailsContract.Event.SetSelectedSeries(series, episode))
        until { (seriesDetails.state<SeriesDetailsContract.SelectedEpisode>() as? SeriesDetailsContract.SelectedEpisode.State)?.selectedEpisode }
        assertEquals(SeriesDetailsContract.SelectedSeason.State(1), seriesDetails.state<SeriesDetailsContract.SelectedSeason>())
    }

    /** Collects a view model's effects from another thread, as the screen's collector hears them. */
    private fun <E> Flow<E>.heard(): MutableList<E> = Collections.synchronizedList(mutableListOf<E>()).also { list ->
        effectScope.launch { collect { list += it } }
    }

    private val effectScope = CoroutineScope(Dispatchers.Default)

    @After
    fun stopHearing() {
        effectScope.cancel()
    }

    private fun page(vod: VodViewModel, path: String): PageDto {
        vod.setEvent(HomeContract.Event.LoadPageScreen(TrackingSectionInput(path)))
        return until { (vod.state<HomeContract.VerticalPageScreenState>() as? HomeContract.VerticalPageScreenState.SuccessUIPageData)?.data }
    }

    /** Job 26: the main navigation reaches the menu with the catalogue's sticky TV items. */
    @Test
    fun mainNavigationGivesTheStickyTvMenu() {
        val config = koin<ConfigViewModel>()
        config.setEvent(ConfigContract.Event.GetMainNavigation)
        val navigation = until { (config.state<ConfigContract.MainNavigationScreenState>() as? ConfigContract.MainNavigationScreenState.Success)?.data }
        val sticky = navigation.list.orEmpty().single { it.menuType == UiNavigationMenuType.CTV_APP_STICKY }
        assertEquals(listOf("Inicio", "Películas", "Series", "Canales", "Infantil", "Deportes", "Ajustes"),
            sticky.sections.orEmpty().flatMap { it.items }.map { it.text })
    }

    /** Jobs 27, 28: a page loads with its carousels; a carousel's next page starts after the cursor. */
    @Test
    fun pageLoadsAndACarouselGivesItsNextPage() {
        val vod = koin<VodViewModel>()
        val home = page(vod, "/")
        val estrenos = home.carousels.filterNotNull().single { it.title == "Estrenos" }
        assertEquals("carousel-estrenos", estrenos.id)

        vod.setEvent(HomeContract.Event.LoadVideoCarouselPagingData("carousel-estrenos", "1", TrackingSectionInput("/")))
        val next = until { (vod.state<HomeContract.PageScreenState>() as? HomeContract.PageScreenState.SuccessVideoCarousel)?.data }
        assertEquals(listOf("Río abajo", "Después de la tormenta"), next.edges.map { it.node?.title ?: it.node?.video?.title })
    }

    /** Job 29: the trending-now carousel loads its titles for the row that asked. */
    @Test
    fun trendingNowCarouselLoadsItsTitlesForItsRow() {
        val async = koin<AsyncCarouselsViewModel>()
        async.setEvent(AsyncCarouselContract.Event.LoadTrendingNow("carousel-tendencias", TrackingSectionInput("/"), 5))
        val trending = until { async.state<AsyncCarouselContract.TrendingNow>() as? AsyncCarouselContract.TrendingNow.Success }
        assertEquals(5, trending.index)
        assertEquals(listOf("Río abajo", "Después de la tormenta", "El faro del sur"), trending.data.edges.map { it.node.title.ifEmpty { it.node.video?.title } })
    }

    /** Job 30: the page's hero moves on to the next one only once it was seen and the viewer navigated. */
    @Test
    fun theHeroRotatesAfterItWasSeenAndTheViewerNavigated() {
        val home = page(koin<VodViewModel>(), "/")
        val hero = koin<HeroViewModel>()
        val navigation = koin<NavigationUseCase>()
        fun shown() = (hero.stateFlows.single().value as HeroContract.HeroState.Success).heroItem?.heroNode?.key
        hero.setEvent(HeroContract.Event.PageCollectionChange(home, true))
        assertEquals("video:mcp:1001", until { shown() })

        // Unseen, the hero stays through a navigation.
        navigation.reportDestinationChange()
        assertEquals("video:mcp:1001", until { shown() })

        // Seen, a navigation after the mark is stored brings the next hero.
        hero.setEvent(HeroContract.Event.HeroWidgetSeen((hero.stateFlows.single().value as HeroContract.HeroState.Success).heroItem))
        assertEquals("video:mcp:2001", until { navigation.reportDestinationChange(); shown()?.takeIf { it != "video:mcp:1001" } })
    }

    /** Job 35: a movie's details bring its similar titles, and its extras give its trailer. */
    @Test
    fun detailsBringSimilarTitlesAndTheTrailerExtra() {
        val video = koin<VideoViewModel>()
        video.setEvent(VideoContract.Event.GetVideoByID("video:mcp:1001", trackingSectionInput = details))
        val similar = until { video.state<VideoContract.SimilarVideosState>() as? VideoContract.SimilarVideosState.Success }
        assertEquals("video:mcp:1001", similar.parentVideoId)
        assertTrue(similar.data.isNotEmpty() && similar.data.none { it.id == "video:mcp:1001" })

        video.setEvent(VideoContract.Event.GetExtraVideos("video:mcp:1001", 5, details))
        val extras = until { (video.state<VideoContract.ExtraVideosState>() as? VideoContract.ExtraVideosState.Success)?.data }
        assertEquals(listOf("El faro del sur: avance"), extras.map { it.title })
    }

    /** Job 37: a card's context menu hands the chosen item back to the screen that opened it. */
    @Test
    fun contextMenuHandsTheChosenItemBack() {
        val menu = koin<PopUpMenuDialogViewModel>()
        val effects = menu.effect.heard()
        menu.setEvent(PopUpMenuDialogContract.Event.PopUpMenuItemClick("EPISODES", 3, "carousel-estrenos", "video:mcp:2001"))
        assertEquals(PopUpMenuDialogContract.Effect.PopUpMenuItemClick("EPISODES", 3, "carousel-estrenos", "video:mcp:2001"),
            until { effects.firstOrNull() })
    }

    /**
     * Enter on a card opens what it stands for, through the page's own click path: on home, a
     * channel card ("En vivo ahora") its live programme in the player and a page card ("Explora")
     * its page; on Deportes, a match card its match details.
     */
    @Test
    fun cardsOpenWhatTheyStandFor() {
        val host = AppHost().launch()
        fun FragmentManager.findPage(path: String): UiPageScreenFragment? = fragments.firstNotNullOfOrNull {
            (it as? UiPageScreenFragment)?.takeIf { page -> page.arguments?.getString("url_path") == path } ?: it.childFragmentManager.findPage(path)
        }
        val navController = { host.activity.findNavController(R.id.nav_host_fragment) }
        fun click(path: String, back: Boolean = true, pick: (ContentsEdgeDto) -> Boolean): Int? {
            val page = until { host.activity.supportFragmentManager.findPage(path) }
            val rows = until { page.adapter?.takeIf { it.size() > 0 } }
            val (row, card) = (0 until rows.size()).map { rows.get(it) }.filterIsInstance<ContentCarouselRow>()
                .firstNotNullOf { row -> (0 until row.adapter.size()).map { row.adapter.get(it) }.filterIsInstance<ContentsEdgeDto>().firstOrNull(pick)?.let { row to it } }
            page.onItemViewClickedListener.onItemClicked(null, card, null, row)
            host.settle(3_000)
            // Back to the main screen, whatever the opened screen does with Back.
            return navController().currentDestination?.id.also { if (back) { navController().popBackStack(R.id.mainScreenFragment, false); host.settle(3_000) } }
        }
        assertEquals(R.id.playerFragment, click("/") { it.isLiveEdge })
        assertEquals(R.id.uiPageScreenFragment, click("/", back = false) { it.uiPageNodeDto?.urlPath == "/peliculas" })
        // A title on the page that card opened opens its details.
        assertEquals(R.id.detailsScreenFragment, click("/peliculas") { it.node?.video != null })
        host.open(Intent(Intent.ACTION_VIEW, Uri.parse("vixapp://deportes")))
        assertEquals(R.id.matchDetailsScreenFragment, click("/deportes") { it.sportsEventNode?.event?.localTeam?.name == "Venados de la Sierra" })
    }

    /** Home's channel card plays its channel under the programme's title, as the card names it. */
    @Test
    fun channelCardPlayerNamesItsProgramme() {
        val host = AppHost().launch()
        repeat(2) { host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        val programme = host.activity.window.decorView.findFocus().findViewById<TextView>(R.id.live_details).text.toString()
        host.press(KeyEvent.KEYCODE_ENTER)
        assertTrue("$programme on ${host.visibleTexts()}", programme.isNotEmpty() && programme in host.visibleTexts())
    }

    /**
     * The sports page brings the live and the upcoming matches; the app's rule schedules the next
     * refresh of its carousels at the start of the soonest match still ahead.
     */
    @Test
    fun sportsRefreshWaitsForTheSoonestUpcomingMatch() {
        val sports = page(koin<VodViewModel>(), "/deportes")
        val next = koin<SyncSportEventsUseCase>().getClosestUpcomingSportEventInfo(sports.carousels.filterNotNull())
        assertEquals("match-aguilas-tiburones", next?.id)
        assertTrue(next!!.startAtEpochTime > System.currentTimeMillis())
    }

    /**
     * A movie's Similares: LEFT from the first card, then DOWN, keeps focus on the cards; the
     * hidden seasons list was taken as the last target and held focus with every key after.
     */
    @Test
    fun similarCardsKeepFocusAfterLeftAndDown() {
        val host = AppHost().launch(Intent(Intent.ACTION_VIEW, Uri.parse("vixapp://detail/video-1001")))
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN).forEach { host.press(it) }
        assertEquals("image_card_view", host.focus())
    }

    /** A premium episode's card shows the premium badge (its image had no picture, so none showed). */
    @Test
    fun premiumEpisodeShowsItsPremiumBadge() {
        val host = AppHost().launch(Intent(Intent.ACTION_VIEW, Uri.parse("vixapp://detail/video-2001")))
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_DPAD_DOWN).forEach { host.press(it) }
        assertTrue(host.focus(), host.focus().contains("Crecida"))
        // Season 2 holds only "Crecida": the shown premium badges are its card's.
        val badges = mutableListOf<ImageView>()
        fun walk(view: View) {
            if (view.id == R.id.card_badge_premium && view.isShown) badges += view as ImageView
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(host.activity.window.decorView)
        assertTrue(badges.isNotEmpty() && badges.all { it.drawable != null })
    }

    /**
     * Search's popular titles, three to a row: RIGHT on the row's last card keeps the focus there,
     * and UP from it then goes as from that card (to the top row's first card).
     */
    @Test
    fun searchGridMovesOnFromTheCardRightCouldNotLeave() {
        val host = AppHost().launch()
        // The menu's Buscar, then along the keyboard's first row into the grid, to its third card
        (listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_ENTER) + List(8) { KeyEvent.KEYCODE_DPAD_RIGHT })
            .forEach { host.press(it) }
        val grid = host.activity.findViewById<RecyclerView>(R.id.searchResult_rv)
        fun card() = host.activity.window.decorView.findFocus()?.let { grid.findContainingViewHolder(it)?.bindingAdapterPosition }
        assertEquals(2, card())
        repeat(2) { host.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(2, card())
        host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(0, card())
    }

    /**
     * DOWN on the search grid while the row below is not laid out yet keeps the focus where it is,
     * and the card the grid tracks with it: once laid out, the grid's focus goes back to that card.
     */
    @Test
    fun searchGridKeepsItsCardWhenDownFindsNoRowLaidOut() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_DescargaTV)
        val grid = SearchResultsEpoxyRecyclerView(context)
        grid.layoutManager = GridLayoutManager(context, 3)
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 9
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(context).apply { layoutParams = RecyclerView.LayoutParams(100, 100); isFocusable = true; isFocusableInTouchMode = true }
            ) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        repeat(2) { assertNull(grid.focusSearch(null, View.FOCUS_DOWN)) }
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 300, 300)
        grid.restoreFocus()
        assertEquals(0, grid.findFocus()?.let { grid.findContainingViewHolder(it)?.bindingAdapterPosition })
    }

    /** A carousel's grid bound again, as the page recycles its rows, calls the page's scroll listener once. */
    @Test
    fun aRowBoundAgainCallsItsScrollListenerOnce() {
        val calls = mutableListOf<Int>()
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) { calls += newState }
        }
        val presenter = ContentRegularRowPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, listOf(0), 1, listener)
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_DescargaTV)
        val holder = presenter.onCreateViewHolder(FrameLayout(context))
        repeat(2) { presenter.onBindViewHolder(holder, ListRow(ArrayObjectAdapter())) }
        (presenter.getRowViewHolder(holder).view as ListRowView).gridView.smoothScrollBy(10, 0)
        assertEquals(listOf(RecyclerView.SCROLL_STATE_SETTLING), calls)
    }
}
