package com.selrano.descarga.jobs.content

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.viewModelScope
import com.selrano.backend.BackendStandIn
import com.selrano.descarga.app.AppHost
import com.selrano.descarga.app.DescargaApplication
import com.selrano.descarga.app.findVideoPlayer
import com.selrano.descarga.domain.dtos.EpgParams
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.presentation.models.video.PlayerState
import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel
import com.selrano.descarga.presentation.viewmodels.epg.EpgViewModel
import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract
import com.selrano.descarga.presentation.viewmodels.liveplus.LivePlusViewModel
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract
import com.selrano.descarga.tv.R
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live screens (channels guide, LivePlus takeover) as their fragments drive the app's view
 * models, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LiveJobsTest {

    private val effectScope = CoroutineScope(Dispatchers.Default)

    @Before
    fun startBackend() {
        BackendStandIn.start()
    }

    /** The process ends with the test: the next test's Application starts its own Koin. */
    @After
    fun endProcess() {
        effectScope.cancel()
        AppHost.launched?.end()
        stopKoin()
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Job 39: the guide lists the EPG categories, binds each category's channels, and the remote
     * moves the selected channel along the list, wrapping from the last to the first.
     */
    @Test
    fun guideListsCategoriesBindsChannelsAndMovesTheSelection() {
        val epg = koin<EpgViewModel>()
        val params = EpgParams(10, TrackingSectionInput("/canales"))
        epg.setEvent(EpgScreenContract.Event.LoadEpgCategories(params))
        val categories = until { (epg.state<EpgScreenContract.EpgCategoriesState>() as? EpgScreenContract.EpgCategoriesState.Success)?.data }
        assertEquals(listOf("Todos", "Noticias", "Entretenimiento"), categories.edges.orEmpty().map { it.title })

        epg.setEvent(EpgScreenContract.Event.LoadEpgChannelsBindings(params))
        val bindings = until { (epg.state<EpgScreenContract.EpgCategoryChannelBindingsState>() as? EpgScreenContract.EpgCategoryChannelBindingsState.Success)?.data }
        val todos = bindings.edges.orEmpty().mapNotNull { it.node }.filter { it.categoryId == "category-todos" }
        assertEquals(listOf("Noticias 24", "Cine Clásico", "Peques TV"), todos.map { it.channel?.title })

        fun selected(id: String) = until { epg.state<EpgScreenContract.SelectedChannelState>()?._data?.id?.takeIf { it == id } }
        epg.setEvent(EpgScreenContract.Event.SelectEpgChannel(todos.last().id))
        selected("channel-peques")
        epg.setEvent(EpgScreenContract.Event.PrevEpgChannel)
        selected("channel-cine")
    }

    /** Job 39: the guide's selected category, offered again unchanged, reaches its collectors again. */
    @Test
    fun reEmittedCategoryReachesItsCollectorsAgain() {
        val channels = ChannelsViewModel()
        channels.selectCategory("category-todos")
        val seen = Collections.synchronizedList(mutableListOf<String?>())
        channels.viewModelScope.launch { channels.selectedCategory.collect { seen += it.categoryId } }
        until { seen.firstOrNull() }
        channels.reEmitSelectedCategory()
        assertEquals("category-todos", until { seen.getOrNull(1) })
    }

    /**
     * Job 40: the takeover names its control file, the control file loads with the live match; a
     * file the server does not hold reaches the screen as an error.
     */
    @Test
    fun takeoverNamesItsControlFileWhichLoadsAndAMissingFileIsAnError() {
        val livePlus = koin<LivePlusViewModel>()
        livePlus.setEvent(LivePlusContract.Event.LoadLivePlusTakeOverData)
        val takeover = until { (livePlus.state<LivePlusContract.LivePlusTakeOverState>() as? LivePlusContract.LivePlusTakeOverState.Success)?.data }
        assertEquals("live.json", takeover.takeoverLink)

        livePlus.setEvent(LivePlusContract.Event.LoadLivePlusControlData(takeover.takeoverLink))
        val control = until { (livePlus.state<LivePlusContract.LivePlusControlState>() as? LivePlusContract.LivePlusControlState.Success)?.data }
        // The catalogue's live match, on now: the screen keeps only events between start and end.
        assertEquals(listOf("match-venados-halcones"), control.sportsEvents?.map { it.id })
        assertTrue(control.sportsEvents!!.single().playbackData!!.scheduledEndTime!!.after(Date()))

        val effects = Collections.synchronizedList(mutableListOf<LivePlusContract.Effect>())
        effectScope.launch { livePlus.effect.collect { effects += it } }
        livePlus.setEvent(LivePlusContract.Event.LoadLivePlusControlData("ninguno.json"))
        assertTrue(until { effects.firstOrNull() } is LivePlusContract.Effect.LivePlusControlError)
    }

    /**
     * Job 40: with the takeover on, the start opens it and Enter on its match opens the player,
     * which plays the match's stream (the load waits for the ad bids the screen asks for, and the
     * player SDK's ad request reads the control file's ad metadata).
     */
    @Test
    fun takeoverMatchPlaysItsStream() {
        @Suppress("UNCHECKED_CAST")
        val switch = BackendStandIn.start().state.catalogue.section("bootstrap")["takeover"] as MutableMap<String, Any?>
        switch["enableTakeover"] = true
        try {
            val host = AppHost().launch()
            host.press(KeyEvent.KEYCODE_ENTER)
            host.settle(3_000)
            val video = host.activity.supportFragmentManager.findVideoPlayer().controller!!.videoInstance!!
            assertEquals(PlayerState.READY, video.state)
            assertTrue("the match's stream plays", video.isPlaying && video.position > 0)
        } finally {
            switch["enableTakeover"] = false
        }
    }

    /**
     * Job 39: the guide left for search and a title's details, then BACK: the guide's delayed
     * focus work, posted before its view went, finds no view and does nothing.
     */
    @Test
    fun guideLeftForSearchAndDetailsThenBackGoesOn() {
        fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        val host = AppHost().launch(link("vixapp://canales"))
        host.open(link("vixapp://search/faro"))
        host.open(link("vixapp://detail/video-1004"))
        host.press(KeyEvent.KEYCODE_BACK)
        assertFalse(host.activity.isFinishing)
    }

    /**
     * Job 39: Enter on the playing channel grows its player to the whole screen, whose channel
     * selector takes the remote (Down changes the channel); Back returns to the guide.
     */
    @Test
    fun enterOnThePlayingChannelPlaysItFullScreenAndBackReturns() {
        val host = AppHost().launch(Intent(Intent.ACTION_VIEW, Uri.parse("vixapp://canales")).addCategory(Intent.CATEGORY_BROWSABLE))
        val player = host.activity.findViewById<MotionLayout>(R.id.view_channels_miniplayer_motion_container)
        val playing = host.focus()
        host.press(KeyEvent.KEYCODE_ENTER)
        assertEquals(R.id.end, player.currentState)
        assertEquals(1f, player.progress)
        assertEquals("channels_selector \"Canal\"", host.focus())
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("channels_selector \"Canal\"", host.focus())
        host.press(KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.start, player.currentState)
        assertEquals(playing.substringBefore(' '), host.focus().substringBefore(' '))
    }

    /**
     * Job 36: Deportes' "En vivo" card opens the match, whose player plays the event's live stream (its
     * MCP id is the event's own) and fills the screen with the match's header and its live tag once the
     * stream is on; Back returns to the card.
     */
    @Test
    fun liveMatchCardPlaysTheMatchFullScreenAndBackReturns() {
        val host = AppHost().launch()
        listOf(KeyEvent.KEYCODE_DPAD_LEFT).plus(List(5) { KeyEvent.KEYCODE_DPAD_DOWN }).plus(KeyEvent.KEYCODE_ENTER)
            .forEach { host.press(it) }
        val card = host.focus()
        host.press(KeyEvent.KEYCODE_ENTER)
        host.settle(3_000)
        val video = host.activity.supportFragmentManager.findVideoPlayer().controller!!.videoInstance!!
        assertTrue("the match's stream plays", video.isPlaying && video.position > 0)
        val player = host.activity.findViewById<View>(R.id.details_screen_player_fragment)
        assertEquals(player.rootView.width to player.rootView.height, player.width to player.height)
        assertEquals(listOf("Venados de la Sierra vs. Halcones del Puerto", "Liga del Valle", "En vivo"), host.visibleTexts())
        host.press(KeyEvent.KEYCODE_BACK)
        assertEquals(card, host.focus())
    }
}
