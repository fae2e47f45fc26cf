package com.selrano.descarga.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.braze.Constants
import com.selrano.backend.BackendStandIn
import com.selrano.backend.Catalogue
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.ui.player.PlayerFragment
import com.selrano.descarga.videoplayer.VideoPlayerFragmentTV
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Deep links (D1.2) reach their screens through the app's own intake: a link Android hands to
 * MainActivity when it starts, and a silent Braze push (D1.6) carrying a link to the running app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DeepLinkLaunchTest {

    @After
    fun endProcess() {
        // The host this test launched, if any, is ended first, while its Koin still runs.
        AppHost.launched?.end()
        stopKoin()
    }

    private fun AppHost.destination() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** The catalogue's title of [videoId], once the details screen shows it (it loads after the screen opens). */
    private fun AppHost.showsTitleOf(videoId: String): Boolean {
        val title = Catalogue.load().videos.getValue(videoId)["title"]
        // The details load after the screen opens: this polls in 500 ms settles for up to 15 s, so
        // a title that never shows fails instead of hanging.
        val end = System.currentTimeMillis() + 15_000
        while (title !in visibleTexts() && System.currentTimeMillis() < end) settle(500)
        // Checked again after the loop, so a title that appears during the last settle still
        // counts.
        return title in visibleTexts()
    }

    /** A VIEW intent with the app's scheme, as Android delivers it, opens the title's details and shows its title. */
    @Test
    fun viewIntentOpensTheLinkedTitlesDetails() {
        // The link names video-1001; the details screen is expected to show the catalogue entry
        // "video:mcp:1001".
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("vixapp://detail/video-1001"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val host = AppHost().launch(link)
        // The message lists the visible texts, so a failure shows what was on screen instead.
        assertTrue(host.visibleTexts().toString(), host.showsTitleOf("video:mcp:1001"))
        assertEquals(R.id.detailsScreenFragment, host.destination())
    }

    /**
     * A `video/<id>` link goes through MainScreenFragment's full-screen player, which hands the
     * player only the video's id: the player loads that title and plays it, and BACK leaves it.
     */
    @Test
    fun videoLinkPlaysTheTitleAndBackLeavesThePlayer() {
        val host = AppHost().launch(Intent(Intent.ACTION_VIEW, Uri.parse("vixapp://video/video-1001")).addCategory(Intent.CATEGORY_BROWSABLE))
        // Three seconds let the player load the title and start, so its position has moved past
        // zero.
        host.settle(3_000)
        assertEquals(R.id.playerFragment, host.destination())
        val player = (host.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<PlayerFragment>().single()
            .childFragmentManager.findFragmentByTag(VideoPlayerFragmentTV.TAG) as VideoPlayerFragmentTV?
        val video = player?.controller?.videoInstance
        assertEquals("video:mcp:1001", video?.currentVideoCanonicalId)
        // The !! fails the test with a null pointer if the player or its video is missing;
        // position > 0 shows the clock runs, not only that playback started.
        assertTrue(video!!.isPlaying && video.position > 0)

        host.press(KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.mainScreenFragment, host.destination())
    }

    /**
     * A premium title's `video/<id>` link, for a free user, opens the paywall in place of the
     * player: BACK leaves the wall for the main screen the link was opened over, not for the
     * player, which would check the title again and reopen the wall.
     */
    @Test
    fun premiumVideoLinksPaywallBackReturnsToTheMainScreen() {
        BackendStandIn.start()
        // The user signs in before the launch, so the link is checked against a free account
        // rather than an anonymous one.
        runBlocking { GlobalContext.get().get<AuthenticationRepository>().login("beto@example.com", "sol-verde-3").last() }
        val host = AppHost().launch(Intent(Intent.ACTION_VIEW, Uri.parse("vixapp://video/video-1002")).addCategory(Intent.CATEGORY_BROWSABLE))
        // No settle is needed: the wall is already the destination when launch returns.
        assertEquals(R.id.paywallFullscreenFragment, host.destination())

        host.press(KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.mainScreenFragment, host.destination())
        // The session lives in this process's preference store, which the class's other tests
        // share: it goes, as the app's sign-out clears it.
        runBlocking { GlobalContext.get().get<UserPreferencesRepository>().clearPreferences(false) }
    }

    /**
     * Braze's push-received broadcast (sent to the app's package, as the SDK sends it) with a
     * "uri" extra is followed on the running app: the manifest's receiver must hear Braze's action.
     */
    @Test
    fun silentPushWithALinkOpensItsScreen() {
        val host = AppHost().launch()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // setPackage sends the broadcast to the app's package as the SDK does, so the manifest
        // receiver is the one that hears it.
        context.sendBroadcast(
            Intent(Constants.BRAZE_PUSH_INTENT_NOTIFICATION_RECEIVED)
                .setPackage(context.packageName)
                .putExtra(Constants.BRAZE_PUSH_DEEP_LINK_KEY, "vixapp://detail/video-1002")
        )
        // The details load after the screen opens, so this polls for the title instead of reading
        // the screen once.
        assertTrue(host.visibleTexts().toString(), host.showsTitleOf("video:mcp:1002"))
        assertEquals(R.id.detailsScreenFragment, host.destination())
    }
}
