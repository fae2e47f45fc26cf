/*
 * Tests how remote, caption, voice and server-side-ad inputs become player calls or events, using
 * Robolectric for an Android context. Most tests pass the controller a dynamic proxy of PlayerBase
 * that logs each call as "name(args)" into a shared list, then assert on a filtered view of that
 * list. The ad tests use a real VideoExoPlayer wrapped in AdsWrapper and reach private fields by
 * reflection to drive its listeners and SDK callbacks directly. Each test builds its own
 * controller, player and list, so no state carries between tests.
 */
package com.selrano.descarga.videoplayer

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.test.core.app.ApplicationProvider
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.PlayerState
import com.selrano.descarga.presentation.models.video.PlayerType
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.EventHandler
import com.selrano.descarga.videoplayer.interfaces.PlayerBase
import com.selrano.descarga.videoplayer.player.VideoExoPlayer
import com.selrano.descarga.videoplayer.utilities.AmazonAdsRequestHelper
import com.selrano.descarga.videoplayer.utilities.assistant.VoiceAssistantHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Core player (job 41): the selector builds the ExoPlayer engine for an ExoPlayer config, and the
 * controller turns the remote's play/pause and seek presses into the player calls they stand for.
 * The player is a recording stand-in made from the PlayerBase interface.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerControllerTest {

    /** A player that answers with the given state and records the calls it gets. */
    private fun recordingPlayer(state: PlayerState, calls: MutableList<String>): PlayerBase =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerBase::class.java)) { _, method, args ->
            calls += method.name + args.orEmpty().joinToString(",", "(", ")")
            // Proxy methods with primitive return types need a non-null value, since returning
            // null there throws NullPointerException on unboxing. Such methods get zero or false,
            // while PlayerState queries get the state under test.
            when (method.returnType) {
                PlayerState::class.java -> state
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Double::class.javaPrimitiveType -> 0.0
                else -> null
            }
        } as PlayerBase

    @Test
    fun exoPlayerConfigGetsTheExoPlayerEngine() {
        // The selector gets the application context, a main scope and an ads helper on the
        // Unconfined dispatcher, with null as the second argument to getPlayerInstance.
        val player = VideoPlayerSelector(
            ApplicationProvider.getApplicationContext(),
            MainScope(),
            AmazonAdsRequestHelper(Dispatchers.Unconfined)
        ).getPlayerInstance(PlayerConfig(playerType = PlayerType.ExoPlayer), null)

        assertTrue(player is VideoExoPlayer)
        // Releases the real engine so it does not outlive the test.
        player.release()
    }

    @Test
    fun playPauseFollowsThePlayerStateAndSeeksUseTheRemoteStep() {
        val calls = mutableListOf<String>()
        // The remote's seek step of 10 is the base for the expected seek distance below.
        val controller = VideoPlayerController(PlayerConfig(remote = Remote(seekAmount = 10)))

        controller.init(recordingPlayer(PlayerState.READY, calls), EventHandler())
        controller.handlePlayback(isFromButton = true)
        // The assertion expects seekBy(-20): the step of 10 times value 2, negated because the
        // seek goes backward.
        controller.seekPlayer(isForward = false, value = 2)
        // The assertion expects the first press to call seekToEnd() and the second to call
        // endVideo().
        controller.seekToEnd()
        controller.seekToEnd()
        // Re-initialising with a paused player that logs into the same list appends the next call
        // after the earlier ones. The assertion expects that call to be play(), not pause.
        controller.init(recordingPlayer(PlayerState.PAUSED, calls), EventHandler())
        controller.handlePlayback(isFromButton = true)

        assertEquals(
            listOf("pause(true)", "seekBy(-20)", "seekToEnd()", "endVideo()", "play()"),
            calls.filterNot { it.startsWith("getState") || it.startsWith("initListenerInstance") }
        )
    }

    /** Captions (job 44): captions turned off (track -1) are not resized; a chosen track is. */
    @Test
    fun captionsTurnedOffAreNotResized() {
        val calls = mutableListOf<String>()
        val controller = VideoPlayerController(PlayerConfig())
        controller.init(recordingPlayer(PlayerState.READY, calls), EventHandler())

        controller.selectCCTrack(-1)
        controller.resizeClosedCaptions(isFullscreen = true)
        controller.selectCCTrack(1)
        controller.resizeClosedCaptions(isFullscreen = true)

        // Only the call made after choosing track 1 should reach the player.
        assertEquals(listOf("resizeCC(true)"), calls.filter { it.startsWith("resizeCC") })
    }

    /** Voice commands: fast-forward moves playback on by the helper's step, rewind moves it back. */
    @Test
    fun voiceFastForwardSeeksForwardAndRewindSeeksBack() {
        val calls = mutableListOf<String>()
        val controller = VideoPlayerController(PlayerConfig())
        controller.init(recordingPlayer(PlayerState.READY, calls), EventHandler())
        val helper = VoiceAssistantHelper(controller)
        helper.setupMediaSession(ApplicationProvider.getApplicationContext(), VideoItem())
        // mediaSessionCallback is private and is read by reflection. A renamed field makes
        // getDeclaredField throw NoSuchFieldException.
        val callback = VoiceAssistantHelper::class.java.getDeclaredField("mediaSessionCallback")
            .apply { isAccessible = true }.get(helper) as MediaSessionCompat.Callback

        callback.onFastForward()
        callback.onRewind()
        // Tears down the media session that setupMediaSession created.
        helper.destroyMediaSession()

        // Both voice commands are expected to use a step of 15, and the sign gives the direction.
        assertEquals(listOf("seekBy(15)", "seekBy(-15)"), calls.filter { it.startsWith("seekBy") })
    }

    /** Server-side ads: a failed stream request reaches the player's listeners as a video error. */
    @Test
    fun adStreamErrorIsSentAsAVideoError() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val events = LinkedBlockingQueue<VideoEvents>()
        val eventHandler = EventHandler()
        // The subscriber records only each event's name. The blocking queue lets the assertion
        // wait if delivery happens off the calling thread.
        eventHandler.listener.subscribe(CoroutineScope(Dispatchers.Unconfined)) { events.add(it.eventName) }
        val player = VideoExoPlayer(null, context, AmazonAdsRequestHelper(Dispatchers.Unconfined))
        val wrapper = AdsWrapper(context, player, null)
        wrapper.initListenerInstance(eventHandler)

        wrapper.onAdError(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdErrorEvent::class.java)) { _, _, _ -> null } as AdErrorEvent
        )

        // poll returns null after 5 seconds without an event, so a missing event fails as a null
        // mismatch.
        assertEquals(VideoEvents.VIDEO_ERROR, events.poll(5, TimeUnit.SECONDS))
    }

    /** Server-side ads: timed ID3 text in the stream reaches the callbacks the ads SDK registered. */
    @Test
    fun streamMetadataReachesTheAdsCallbacks() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val player = VideoExoPlayer(null, context, AmazonAdsRequestHelper(Dispatchers.Unconfined))
        // Unlike the error test, this wrapper gets a FrameLayout as its ad container rather than
        // null.
        val wrapper = AdsWrapper(context, player, FrameLayout(context))
        val texts = mutableListOf<String>()
        val container = AdsWrapper::class.java.getDeclaredField("displayContainer")
            .apply { isAccessible = true }.get(wrapper) as StreamDisplayContainer
        // Registers a proxy callback that keeps the first argument of each onUserTextReceived call
        // and ignores every other callback method.
        container.videoStreamPlayer.addCallback(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoStreamPlayer.VideoStreamPlayerCallback::class.java)) { _, method, args ->
                if (method.name == "onUserTextReceived") texts += args[0] as String
                null
            } as VideoStreamPlayer.VideoStreamPlayerCallback
        )

        // After play(), the player's private playerListener is fetched by reflection. It is then
        // fed an ID3 TXXX frame, as if the stream carried timed metadata.
        player.play()
        (VideoExoPlayer::class.java.getDeclaredField("playerListener").apply { isAccessible = true }.get(player) as Player.Listener)
            .onMetadata(Metadata(TextInformationFrame("TXXX", null, "google_ad_id")))

        // The frame's value is expected to arrive at the registered callback exactly once and
        // unchanged.
        assertEquals(listOf("google_ad_id"), texts)
    }
}
