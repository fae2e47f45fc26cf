package com.selrano.descarga.jobs.play

import androidx.lifecycle.viewModelScope
import com.selrano.backend.BackendStandIn
import com.selrano.backend.BackendState
import com.selrano.descarga.app.DescargaApplication
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.jobs.play.JobsDriver.await
import com.selrano.descarga.jobs.play.JobsDriver.koin
import com.selrano.descarga.jobs.play.JobsDriver.signIn
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Playback jobs (section D8) through the view models the player screens use, against the backend
 * stand-in: up next (43), the play session and its heartbeat (45), the playback paywall (46).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlaybackJobsTest {

    /** This test's own stand-in: what a test sets in it ends with the test, not in the next one. */
    private val backend = BackendStandIn.start()

    /**
     * stopKoin lets the next test's application start its own Koin. A still-running one would make
     * that start fail.
     */
    @After
    fun endProcess() {
        stopKoin()
        // Closing drops whatever this test set in the backend.
        backend.close()
    }

    private val section = TrackingSectionInput("/series")

    /** Job 43: the episode after the one playing is offered as up next. */
    @Test
    fun upNextOffersTheFollowingEpisode() {
        signIn("beto@example.com", "sol-verde-3")
        val videos = koin<VideoViewModel>()
        videos.setEvent(VideoContract.Event.GetUpNextVideo("video:mcp:2011", section))
        val fx = JobsDriver.effectsOf(videos)
        // [seen] gathers the view model's states and its effects so far, for the wait to report
        // alongside a timeout.
        val upNext = await("up next", seen = { videos.stateFlows.map { it.value } + fx }) { videos.getState<VideoContract.UpNextVideoState.Success>() }
        assertEquals("video:mcp:2012", upNext.data.first().id)
    }

    /**
     * Job 45: a signed-in viewer's play starts a session of their tier on the heartbeat service,
     * and the saved position goes out on that session's heartbeat, in seconds.
     */
    @Test
    fun playSessionStartsAndTheHeartbeatCarriesThePosition() {
        signIn("beto@example.com", "sol-verde-3")
        val progress = koin<ContinueWatchingViewModel>()
        // The play session needs the app to know the user is signed in. Until shouldUseApiCW()
        // holds, the event would be sent too early.
        await("signed-in user") { true.takeIf { progress.shouldUseApiCW() } }

        progress.setEvent(ContinueWatchingScreenContract.Event.StartPlaySession)
        await("play session") { progress.getState<ContinueWatchingScreenContract.PlaySessionState.Success>() }
        // single() also fails if a second session was started.
        val session = backend.state.playSessions.values.single()
        assertEquals("AVOD", session.type)

        // The position is given in milliseconds: 65_400 ms goes out on the heartbeat as 65
        // seconds, with the fraction dropped.
        progress.setEvent(ContinueWatchingScreenContract.Event.SaveContinueWatching("video:mcp:1001", 65_400))
        val position = await("heartbeat") { backend.state.playSessions[session.id]?.position }
        assertEquals("video:mcp:1001", position.mediaId)
        assertEquals(65, position.position)
    }

    /**
     * Job 45: continue watching loaded several times at once (the player's pause and exit, the home
     * page coming back) shows the watched position in every answer, so the home card's time left
     * follows it.
     */
    @Test
    fun continueWatchingLoadsAtOnceKeepThePosition() {
        signIn("beto@example.com", "sol-verde-3")
        // The seeded watch is at 860 s of 5940 s, so every answer must show it as 860_000 ms.
        backend.state.allUsers().single { it.email == "beto@example.com" }.watched["video:mcp:1001"] =
            BackendState.WatchPosition("video:mcp:1001", null, 860, 5940, backend.state.now())
        val progress = koin<ContinueWatchingViewModel>()
        await("signed-in user") { true.takeIf { progress.shouldUseApiCW() } }
        val shown = CopyOnWriteArrayList<List<VideoDto>>()
        progress.viewModelScope.launch {
            progress.getStateFlow<ContinueWatchingScreenContract.ContinueWatchingState>()?.collect {
                (it as? ContinueWatchingScreenContract.ContinueWatchingState.Success)?.let { state -> shown += state.data }
            }
        }

        // Three loads at once, as the player's pause, its exit and the home page's return would
        // send them.
        repeat(3) { progress.setEvent(ContinueWatchingScreenContract.Event.LoadContinueWatching(30, section)) }
        await("continue watching shown") { shown.firstOrNull() }
        // The first answer alone proves little. Waiting 2 s more lets the other two loads answer
        // before the check.
        val settled = System.currentTimeMillis() + 2_000
        await("the other loads") { true.takeIf { System.currentTimeMillis() > settled } }
        // distinct() folds equal answers together, so any answer with another position adds a
        // second entry and fails.
        assertEquals(listOf(860_000), shown.map { it.single().videoPosition }.distinct())
    }

    /** Job 46: the player loads the playback paywall's page for a viewer without a plan. */
    @Test
    fun playbackPaywallDataLoads() {
        signIn("beto@example.com", "sol-verde-3")
        val player = koin<VideoPlayerViewModel>()
        player.setEvent(VideoPlayerContract.Event.GetPlaybackPaywallData)
        // The screen reads the data the view model keeps (its paywall state is never registered).
        await("paywall data", seen = { player.stateFlows.map { it.value } }) { player.getPlaybackPaywallData() }
    }
}
