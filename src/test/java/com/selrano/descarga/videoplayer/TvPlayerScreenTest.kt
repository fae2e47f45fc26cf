/*
 * Builds the TV ExoPlayer screen under Robolectric with a Koin graph holding only a feature-gate
 * proxy, then checks its bound overlays and that destroying the ads overlay cancels the skip
 * countdown. Each test calls tvScreen first, since it starts Koin, and tearDown stops Koin
 * afterwards so the next test's startKoin begins with no Koin running.
 */
package com.selrano.descarga.videoplayer

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.presentation.models.video.AdConfiguration
import com.selrano.descarga.presentation.models.video.AdType
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.PlayerType
import com.selrano.descarga.videoplayer.ui.base.AdsUI
import com.selrano.descarga.videoplayer.ui.tv.ExoPlayerViewTV
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * Core player on TV (job 41): the ExoPlayer screen lays the player surface out with its controls,
 * ads and skip overlays bound, and TV controls seek on the middle row's seekbar.
 */
@RunWith(RobolectricTestRunner::class)
class TvPlayerScreenTest {

    @After
    fun tearDown() = stopKoin()

    /** The TV ExoPlayer screen, its view made; the controls read feature gates through Koin, all off here. */
    private fun tvScreen(): ExoPlayerViewTV {
        // The dynamic proxy answers every FeatureHelperDelegate call: methods returning primitive
        // boolean get false, all others get null, so every gate reads as off without a real
        // implementation.
        val features = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureHelperDelegate::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as FeatureHelperDelegate
        startKoin { modules(module { single { features } }) }
        // The application context is wrapped in a Material Components theme so the layout is
        // inflated against that theme's attributes.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar
        )
        val screen = ExoPlayerViewTV(VideoPlayerController(PlayerConfig(playerType = PlayerType.ExoPlayer)))
        // The view is created with no parent container, and it must be non-null before the overlay
        // fields are read.
        assertNotNull(screen.createView(LayoutInflater.from(context), null))
        return screen
    }

    @Test
    fun exoPlayerScreenBindsItsOverlaysAndSeeksOnTheMiddleRow() {
        val screen = tvScreen()

        assertTrue(screen.playerView is StyledPlayerView)
        assertNotNull(screen.adsUI?.baseView)
        assertNotNull(screen.skipUI?.baseView)
        assertNotNull(screen.controlsUI?.seekbar)
        // The controls' seekbar must be the very instance in the middle row, so TV seeking acts on
        // that row.
        assertSame(screen.controlsUI?.baseView?.middleControls?.seekbar, screen.controlsUI?.seekbar)
    }

    /** Ads: a skippable ad's countdown stops when the ads overlay is destroyed. */
    @Test
    fun skipCountdownStopsWhenTheAdsOverlayIsDestroyed() {
        val ads = requireNotNull(tvScreen().adsUI)
        // After this assignment the private countdownJob field holds a Job, which is read below by
        // reflection because it is not exposed.
        ads.adConfiguration = AdConfiguration(
            isAdSkippable = true, isPipActive = false, adDuration = 15.0, adIndex = 1,
            adType = AdType.MIDROLL, isCountryUS = true, adCounterText = "1/1", adUrl = ""
        )
        val countdown = AdsUI::class.java.getDeclaredField("countdownJob").apply { isAccessible = true }.get(ads) as Job

        ads.onDestroy()

        assertTrue(countdown.isCancelled)
    }
}
