package com.selrano.descarga.app

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrano.descarga.presentation.models.video.PlayerState
import com.selrano.descarga.tv.ui.player.PlayerFragment
import com.selrano.descarga.videoplayer.VideoPlayerFragmentTV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * "Ver ahora" on a title's details opens the app's PlayerFragment, whose player gets the title's
 * stream from the player SDK's stand-in and plays it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerPlaysTest {

    @After
    fun endProcess() {
        // Koin is stopped so the next test's Application can start it again.
        stopKoin()
    }

    @Test
    fun detailsPlayOpensThePlayerOnTheTitlesStream() {
        val host = AppHost().launch(Intent(Intent.ACTION_VIEW, Uri.parse("vixapp://detail/video-1001")).addCategory(Intent.CATEGORY_BROWSABLE))
        // Enter on the details' first focus presses "Ver ahora".
        host.press(KeyEvent.KEYCODE_ENTER)
        // Three seconds let the stream load and the clock move before the asserts.
        host.settle(3_000)

        // The !! calls fail the test with a null pointer when the player has no controller or no
        // video yet.
        val video = host.activity.supportFragmentManager.findVideoPlayer().controller!!.videoInstance!!
        assertEquals("video:mcp:1001", video.currentVideoCanonicalId)
        // The stand-in's stream is as long as the catalogue's item (5940 s) and its clock moves.
        assertEquals(5_940_000L, video.duration)
        assertEquals(PlayerState.READY, video.state)
        assertTrue(video.isPlaying && video.position > 0)
    }
}

/** The app's player screen wherever it stands in the fragment tree (on details or on its own). */
internal fun FragmentManager.findPlayer(): Fragment? =
    fragments.firstNotNullOfOrNull { it as? PlayerFragment ?: it.childFragmentManager.findPlayer() }

/** The video player inside the app's player screen. */
internal fun FragmentManager.findVideoPlayer(): VideoPlayerFragmentTV =
    findPlayer()!!.childFragmentManager.findFragmentByTag(VideoPlayerFragmentTV.TAG) as VideoPlayerFragmentTV
