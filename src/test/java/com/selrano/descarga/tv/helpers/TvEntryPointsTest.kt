package com.selrano.descarga.tv.helpers

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.braze.Braze
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.firebase.messaging.RemoteMessage
import com.selrano.descarga.app.DescargaApplication
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.tv.helpers.braze.CustomBrazeFirebaseMessagingService
import com.selrano.descarga.tv.ui.MainActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The manifest's entry points as Android delivers to them: the Fire TV launcher's capability
 * request (D1.4), the Izzi box's registration (D1.5), an Alexa directive (D1.3), an FCM push
 * (D1.7) and the Cast framework's options lookup (D1.8).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvEntryPointsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = GlobalContext.get().get<UserPreferencesRepository>()

    @After
    fun endProcess() {
        // stopKoin lets the next test's application start its own Koin.
        stopKoin()
    }

    private fun deliver(intent: Intent) {
        // The broadcast is only queued. Idling the main looper runs the receivers before the test
        // reads their results.
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (idling the main looper) until [done] holds, or fails after [millis]. */
    private fun awaitTrue(millis: Long = 10_000, done: () -> Boolean) {
        // Each pass idles the looper and sleeps 50 ms, so background writes can land. The assert
        // fails once the deadline passes.
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * The shadow records every broadcast the app sent during the test, so later checks must pick
     * the newest.
     */
    private fun sent(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    @Test
    fun capabilityRequestOffersSignInThenPlayOnceSubscribed() {
        val request = Intent("com.amazon.device.REQUEST_CAPABILITIES").setPackage(app.packageName)
        deliver(request)
        // single(): the first request must get exactly one answer.
        val visitor = sent("com.amazon.device.CAPABILITIES").single()
        assertEquals("com.amazon.tv.launcher", visitor.`package`)
        assertNotNull(visitor.getStringExtra("amazon.intent.extra.SIGNIN_INTENT_PACKAGE"))
        assertNull(visitor.getStringExtra("amazon.intent.extra.PLAY_INTENT_PACKAGE"))

        runBlocking { prefs.updateUserSubscriber() }
        // UserDataPreferences is updated from the stored value after the write. Without this wait,
        // the second request could still see a visitor.
        awaitTrue { UserDataPreferences.getInstance().isUserSubscriber }
        deliver(request)
        // The list holds both answers by now. last() is the one sent after subscribing.
        val subscriber = sent("com.amazon.device.CAPABILITIES").last()
        assertNotNull(subscriber.getStringExtra("amazon.intent.extra.PLAY_INTENT_PACKAGE"))
        assertNull(subscriber.getStringExtra("amazon.intent.extra.SIGNIN_INTENT_PACKAGE"))
    }

    @Test
    fun izziRegistrationStoresSubscriberAndChipIds() = runBlocking {
        deliver(Intent("IZZI_REGISTRATION").putExtra("SUBSCRIBER_ID", "sub-77").putExtra("CHIP_ID", "chip-42"))
        withTimeout(10_000) {
            // first { } suspends until the stored value matches, and withTimeout bounds the wait.
            prefs.izziSubscriberId.first { it == "sub-77" }
            prefs.izziChipId.first { it == "chip-42" }
        }
        // JUnit test methods must return void, so the runBlocking body ends in Unit.
        Unit
    }

    /** The directive becomes a VIEW intent that Android resolves to MainActivity's link filter. */
    @Test
    fun alexaDirectiveOpensItsLinkInMainActivity() {
        deliver(
            Intent("com.amazon.alexa.vsk_app_agent_api.ACTION_ALEXA_DIRECTIVE")
                .setPackage(app.packageName)
                .putExtra("EXTRA_DIRECTIVE_NAMESPACE", "Alexa.RemoteVideoPlayer")
                .putExtra("EXTRA_DIRECTIVE_NAME", "SearchAndDisplayResults")
                .putExtra("EXTRA_DIRECTIVE_PAYLOAD", """{"entities":[{"type":"Actor","value":"Salma"}]}""")
        )
        // The receiver answers the directive by starting an activity, which the shadow records.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("vixapp://search/Salma", started.dataString)
        // Resolving against the manifest's filters proves the link reaches MainActivity, not just
        // that some intent was started.
        val target = app.packageManager.resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(MainActivity::class.java.name, target?.activityInfo?.name)
    }

    /** A kid profile's push never reaches Braze; an adult's is handed on and Braze takes it in. */
    @Test
    fun fcmPushIsDroppedForKidProfiles() {
        val received = AtomicInteger()
        // Counts the pushes Braze takes in.
        Braze.getInstance(app).subscribeToPushNotificationEvents { received.incrementAndGet() }
        val service = Robolectric.buildService(CustomBrazeFirebaseMessagingService::class.java).create().get()
        val push = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("_ab" to "true", "uri" to "vixapp://detail/video-1001"))
            .build()

        runBlocking { prefs.updateIsKidsProfile(true) }
        awaitTrue { UserDataPreferences.getInstance().isKidsProfile }
        service.onMessageReceived(push)
        // A dropped push produces no event to wait for. The fixed pause gives a wrongly forwarded
        // one time to show up.
        Thread.sleep(1_000)
        assertEquals(0, received.get())

        runBlocking { prefs.updateIsKidsProfile(false) }
        awaitTrue { !UserDataPreferences.getInstance().isKidsProfile }
        service.onMessageReceived(push)
        awaitTrue { received.get() == 1 }
    }

    /** The Cast framework builds its options from the manifest's provider, naming a declared activity. */
    @Test
    fun castOptionsProviderNamesADeclaredExpandedController() {
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val providerName = meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
        // Built through its no-argument constructor from the manifest's class name, as the Cast
        // framework looks it up.
        val options = (Class.forName(providerName!!).getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(app)
        assertFalse(options.receiverApplicationId.isNullOrEmpty())
        val controller = options.castMediaOptions!!.expandedControllerActivityClassName!!
        // getActivityInfo throws NameNotFoundException if the manifest does not declare the
        // controller, which fails the test.
        app.packageManager.getActivityInfo(ComponentName(app, controller), 0)
    }
}
