package com.selrano.descarga.app

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Near the end of a movie the player offers up next and ENTER plays it. A class of its own, so it
 * runs in a process of its own (the player SDK's singletons outlive a test within a process).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class UpNextPlaysTest {

    @After
    fun endProcess() {
        // Koin is stopped so a later test's Application can start its own.
        stopKoin()
    }

    /** Up next is the backend's title of the same genre, played in the same player. */
    @Test
    fun theEndOfAMovieOffersUpNextWhichEnterPlays() {
        val host = AppHost().launch(Intent(Intent.ACTION_VIEW, Uri.parse("vixapp://detail/video-1001")).addCategory(Intent.CATEGORY_BROWSABLE))
        host.press(KeyEvent.KEYCODE_ENTER)
        // Three seconds let the movie load, so its duration is known before the seek.
        host.settle(3_000)
        val player = host.activity.supportFragmentManager.findVideoPlayer()
        val video = player.controller!!.videoInstance!!
        // Seeks to 8 s before the end, where the up-next offer shows; duration is in ms, and
        // seekTo takes an Int.
        player.controller!!.seekTo((video.duration!! - 8_000).toInt())
        host.settle(3_000)

        // startsWith allows the card's text to carry more after the title.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().any { it.startsWith("Después de la tormenta") })
        host.press(KeyEvent.KEYCODE_ENTER)
        host.settle(3_000)
        // The same video instance plays the next title; only its canonical id changes.
        assertEquals("video:mcp:1003", video.currentVideoCanonicalId)

        // Left alone, the title ends and its offer plays by itself; the card goes with the title.
        player.controller!!.seekTo((video.duration!! - 8_000).toInt())
        // Waits at most 40 × 500 ms = 20 s for the title to end and its offer to start, and stops
        // settling once the id changes.
        repeat(40) { if (video.currentVideoCanonicalId == "video:mcp:1003") host.settle(500) }
        // The offer after "video:mcp:1003" is "video:mcp:1001", so the two titles lead into each
        // other.
        assertEquals("video:mcp:1001", video.currentVideoCanonicalId)
        assertFalse(host.visibleTexts().toString(), "A continuación" in host.visibleTexts())
    }
}
