package com.selrano.descarga.helpers

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Alexa directives (D1.3): the receiver's helper turns a voice request into the app's deep link,
 * playing a movie, opening a series (marked for play) or searching free text; and the Fire TV
 * launcher's capability broadcast (D1.4) offers playback to subscribers and sign-in to others.
 */
@RunWith(RobolectricTestRunner::class)
class AmazonLauncherHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Builds the intent in the shape the Alexa agent delivers: this action, with the namespace,
     * directive name and JSON payload as string extras.
     */
    private fun directive(name: String, payload: String) =
        Intent("com.amazon.alexa.vsk_app_agent_api.ACTION_ALEXA_DIRECTIVE")
            .putExtra("EXTRA_DIRECTIVE_NAMESPACE", "Alexa.RemoteVideoPlayer")
            .putExtra("EXTRA_DIRECTIVE_NAME", name)
            .putExtra("EXTRA_DIRECTIVE_PAYLOAD", payload)

    /**
     * The helper answers with an intent or null, and the deep link is its "uri" extra, so a null
     * here means either no intent or no link.
     */
    private fun deepLinkFor(name: String, payload: String) =
        AmazonLauncherHelper().handleAlexaDirective(app, directive(name, payload))?.getStringExtra("uri")

    @Test
    fun directivesBecomeDeepLinks() {
        // The movie and series payloads differ only in the title and in the vix_global id, so the
        // helper's movie-or-series choice rests on one of these.
        val movie = """{"entities":[{"type":"Video","value":"Película","externalIds":{"vix_global":"1234567"}}]}"""
        val series = """{"entities":[{"type":"Video","value":"Serie","externalIds":{"vix_global":"123456"}}]}"""
        // The empty Genre value yields no search term; the Actor value becomes the search path.
        val freeText = """{"entities":[{"type":"Genre","value":""},{"type":"Actor","value":"Salma"}]}"""

        assertEquals("vixapp://video/video-1234567", deepLinkFor("SearchAndPlay", movie))
        // A series under SearchAndPlay opens its detail page, marked with #VSK, not the player.
        assertEquals("vixapp://detail/series-123456#VSK", deepLinkFor("SearchAndPlay", series))
        // A movie under SearchAndDisplayResults opens its detail page instead of the player.
        assertEquals("vixapp://detail/video-1234567", deepLinkFor("SearchAndDisplayResults", movie))
        assertEquals("vixapp://search/Salma", deepLinkFor("SearchAndDisplayResults", freeText))
    }

    @Test
    fun launcherCapabilitiesFollowTheSubscription() {
        val helper = AmazonLauncherHelper()
        val subscriber = helper.getBroadcastCapabilities("Descarga", "com.example.app", userIsSubscribed = true)
        val visitor = helper.getBroadcastCapabilities("Descarga", "com.example.app", userIsSubscribed = false)

        // The broadcast is addressed to the launcher's package, not left for any receiver.
        assertEquals("com.amazon.tv.launcher", subscriber.`package`)
        assertEquals("com.example.app", subscriber.getStringExtra("amazon.intent.extra.PLAY_INTENT_PACKAGE"))
        // Exactly one of the play and sign-in packages is set, chosen by the subscription flag.
        assertEquals(null, subscriber.getStringExtra("amazon.intent.extra.SIGNIN_INTENT_PACKAGE"))
        assertEquals("com.example.app", visitor.getStringExtra("amazon.intent.extra.SIGNIN_INTENT_PACKAGE"))
        assertEquals(null, visitor.getStringExtra("amazon.intent.extra.PLAY_INTENT_PACKAGE"))
    }
}
