/*
 * Drives the EvreRen SDK against an in-memory ApiClient that replays canned JSON replies in order
 * and records the integrity header value passed with each collector call. The start test installs
 * that client on EvreRen.apiClient before calling EvreRen.start, so the start-up collector
 * exchange consumes its one reply. It then checks the vid, the authorization header and the
 * handling of a blocked response that arrive through the delegate. The other tests call
 * RequestSessionHelper, TokenFetcher and AccountDefender directly on their own Session objects,
 * without starting the SDK. Queued replies and recorded integrity values are the only state a
 * FakeServer carries between calls.
 */
package com.evreren.mobile_sdk

import android.app.Application
import com.evreren.mobile_sdk.account_defender.AccountDefender
import com.evreren.mobile_sdk.account_defender.flushPendingUsers
import com.evreren.mobile_sdk.local_data.LocalDataKey
import com.evreren.mobile_sdk.local_data.LocalDataStore
import com.evreren.mobile_sdk.session.PXSessionsManager
import kotlinx.coroutines.sync.withLock
import androidx.test.core.app.ApplicationProvider
import com.evreren.mobile_sdk.api_data.ApiClient
import com.evreren.mobile_sdk.business_logic.RequestSessionHelper
import com.evreren.mobile_sdk.configurations.ContentType
import com.evreren.mobile_sdk.configurations.FeatureConfig
import com.evreren.mobile_sdk.configurations.HeaderKey
import com.evreren.mobile_sdk.detections.DetectionCollector
import com.evreren.mobile_sdk.detections.DetectionResult
import com.evreren.mobile_sdk.detections.app.AppInfo
import com.evreren.mobile_sdk.detections.device.DeviceIdentity
import com.evreren.mobile_sdk.detections.device.DeviceInfo
import com.evreren.mobile_sdk.session.AppState
import com.evreren.mobile_sdk.session.Session
import com.evreren.mobile_sdk.session.SessionStatus
import com.evreren.mobile_sdk.token.ChallengeInfo
import com.evreren.mobile_sdk.token.SessionToken
import com.evreren.mobile_sdk.token.SessionTokens
import com.evreren.mobile_sdk.token.TokenFetcher
import com.evreren.mobile_sdk.token.TokenResponse
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvreRenTest {

    /** Answers collector calls from a fixed list and records the integrity value of each call. */
    private class FakeServer(vararg responses: String) : ApiClient {
        /**
         * Replies are consumed front to back, one per sendCollectorData call. Kotlin's
         * ArrayDeque.removeFirst throws NoSuchElementException when empty, so a test must queue
         * one reply for every collector round it expects.
         */
        private val answers = ArrayDeque(responses.toList())
        /**
         * Holds one entry per collector call, in call order, and null when no integrity header
         * value was passed. Tests index it to see which round carried one.
         */
        val integrityValues = ArrayList<Int?>()

        override suspend fun sendCollectorData(
            session: Session,
            appId: String,
            deviceIdentity: DeviceIdentity,
            detectionResult: DetectionResult?,
            appConfig: ChallengeInfo?,
            integrityHeaderValue: Int?,
            vid: String?,
            sidCookie: String?,
            tokenCookie: String?,
            pxhd: String?,
            accountDefenderHeaders: ArrayList<String>?,
        ): TokenResponse {
            // The value is recorded before the reply is taken. A call made after the replies run
            // out still shows up in the list, even though removeFirst then throws.
            integrityValues.add(integrityHeaderValue)
            return TokenResponse(JSONObject(answers.removeFirst()))
        }

        /**
         * Every configuration request answers enabled, so start-up is never cut short by a
         * disabled feature config.
         */
        override suspend fun fetchConfigurations(session: Session, detection: DetectionResult?) =
            FeatureConfig(JSONObject("""{"enabled":true,"ipv6":false}"""))

        override suspend fun sendSdkCrashReport(
            appId: String, message: String, isCrash: Boolean, deviceInfo: DeviceInfo, appInfo: AppInfo,
        ) = Unit

        override fun getDefaultHeaders() = HashMap<String, String>()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The header name is used as the map key in every expected header map below.
     */
    private val auth = HeaderKey.PX_AUTHORIZATION.value
    /**
     * A JSON body whose "data" field is base64. Together with an error status, this is the shape
     * parseChallengeResponse accepts as a block.
     */
    private val blockBody = """{"data":"YmxvY2tlZA=="}"""

    @Test
    fun startThenProtectedRequestCarriesTokenAndBlockIsHandled() {
        // One reply carries the sid s1, the vid v1 and two bake entries, a _px3 entry ending in 3
        // and a _px entry ending in 1. The header check below expects "3:tok3", so the version-3
        // cookie is picked even though both are baked.
        EvreRen.apiClient = FakeServer("""{"do":["sid|s1","vid|v1","bake|_px3|0|tok3|0|3","bake|_px|0|tok1|0|1"]}""")
        val events = ArrayList<String>()
        // The delegate records callbacks in the order they fire, so the block-handling sequence
        // can be compared as a list.
        val delegate = object : EvreRenDelegate {
            override fun evrerenRequestBlockedHandler(message: String) { events.add("blocked") }
            override fun evrerenChallengeSolvedHandler(message: String) { events.add("solved") }
            override fun evrerenChallengeCancelledHandler(message: String) { events.add("cancelled") }
        }
        // The future carries the start callback's Boolean to the test thread. get with a 20 s
        // limit throws TimeoutException if the callback never fires, so the test fails instead of
        // hanging.
        val started = CompletableFuture<Boolean>()

        EvreRen.start(app, "app1", delegate, false) { started.complete(it) }

        assertTrue(started.get(20, TimeUnit.SECONDS))
        assertEquals("v1", EvreRen.vid())
        // The highest cookie version wins, sent as "version:value"
        assertEquals(mapOf(auth to "3:tok3"), EvreRen.headersForURLRequest())

        // isRequestBlockedError looks at the body alone, while handleResponse also takes the
        // status (403 here) and returns true once it has handled the response as a block.
        assertTrue(EvreRen.isRequestBlockedError(blockBody))
        assertTrue(EvreRen.handleResponse(null, blockBody, 403))
        // No challenge screen is registered here, so the challenge ends cancelled
        assertEquals(listOf("blocked", "cancelled"), events)
        // After the cancelled challenge, blockedErrorBody is JSON whose px_error text names both
        // the block and the cancellation.
        assertEquals(
            "the request was blocked by evreren service; challenge was cancelled by the user",
            JSONObject(EvreRen.blockedErrorBody()).getString("px_error"),
        )
        // A 401 whose body has no base64 "data" field is not a block, so handleResponse returns
        // false and leaves the response to the caller.
        assertFalse(EvreRen.handleResponse(null, """{"error":"bad password"}""", 401))
    }

    @Test
    fun authorizationHeaderBranchesKeepTheirOrder() {
        val helper = RequestSessionHelper()
        val reason = HeaderKey.PX_BYPASS_REASON.value
        val original = HeaderKey.PX_ORIGINAL_TOKEN.value
        // A new Session has no session key yet, which the helper reports as an SDK that is not
        // initialised.
        val session = Session("app1")
        // Not started: the SDK says it is not initialised
        assertEquals(
            mapOf(auth to ContentType.PX_AUTHORIZATION_BYPASS.value, reason to ContentType.PX_AUTHORIZATION_INVALID_SDK_INITIALIZATION.value),
            helper.buildAuthorizationHeaders(session, null),
        )
        session.sessionKey = "key"
        // With a key set, an empty token string yields only the NO_TOKEN marker, without any
        // bypass reason header.
        assertEquals(mapOf(auth to ContentType.PX_AUTHORIZATION_NO_TOKEN.value), helper.buildAuthorizationHeaders(session, ""))
        // A failed fetch sends its marker and the token still known
        session.tokens = SessionTokens("s1", "v1", arrayListOf(SessionToken("_px2", "tok", 2)))
        // With CONNECTION_ERROR and a known token, the token goes into the original-token header
        // as "version:value". SessionToken("_px2", "tok", 2) gives "2:tok".
        session.status = SessionStatus.CONNECTION_ERROR
        assertEquals(
            mapOf(auth to ContentType.PX_AUTHORIZATION_CONNECTION_ERROR.value, original to "2:tok"),
            helper.buildAuthorizationHeaders(session, null),
        )
        // A disabled feature outranks the error status
        session.featureConfig = FeatureConfig(JSONObject("""{"enabled":false,"ipv6":false}"""))
        // Map equality ignores entry order, so this checks which branch wins, not the order of the
        // headers. The disabled config adds bypass headers and keeps the original token.
        assertEquals(
            mapOf(original to "2:tok", auth to ContentType.PX_AUTHORIZATION_BYPASS.value, reason to ContentType.PX_AUTHORIZATION_SDK_BYPASS.value),
            helper.buildAuthorizationHeaders(session, null),
        )
    }

    @Test
    fun onlyAnErrorStatusWithBase64DataIsABlock() {
        val helper = RequestSessionHelper()
        // A 403 with base64 data parses to a challenge.
        assertNotNull(helper.parseChallengeResponse(blockBody, 403))
        // The same body under status 200 is not a block, so the status alone decides here.
        assertNull(helper.parseChallengeResponse(blockBody, 200))
        // An error status with a "data" value that is not base64 is rejected.
        assertNull(helper.parseChallengeResponse("""{"data":"not base64!"}""", 403))
        // A non-JSON body gives null rather than an exception.
        assertNull(helper.parseChallengeResponse("<html>blocked</html>", 403))
    }

    @Test
    fun tokenFetchAnswersTheChallengeOnceThenGivesUp() = runBlocking {
        val session = Session("app1")
        // Real detection runs on the Robolectric application, and the one result is reused for
        // both fetches.
        val detection = DetectionCollector(app).collectDetection(AppState.NEW_SESSION, session)
        // The challenge reply holds a vid and an appc entry but no sid and no cookie, so the
        // fetcher has to send a second round.
        val challenge = """{"do":["vid|v1","appc|2|1700000000|ctok|1|2|3|4|5|7"]}"""

        val server = FakeServer(challenge, """{"do":["sid|s1","bake|_px3|0|tok3|0|3"]}""")
        // The fetch returns the sid from the second reply and the vid from the first, so values
        // gathered across rounds are merged.
        val tokens = TokenFetcher(server).fetchToken(session, null, detection)
        assertEquals(listOf("s1", "v1"), listOf(tokens.sid, tokens.vid))
        // The first round carries no integrity value; the round that answers the challenge does.
        assertNull(server.integrityValues[0])
        assertNotNull(server.integrityValues[1])

        // The second reply gives a sid but no cookie.
        val failing = FakeServer(challenge, """{"do":["sid|s1"]}""")
        val failed = runCatching { TokenFetcher(failing).fetchToken(session, null, detection) }
        assertTrue(failed.isFailure)
        // A third round would add a third entry before removeFirst threw on the empty queue. A
        // size of 2 therefore shows the fetcher gave up after one answer rather than asking again.
        assertEquals(2, failing.integrityValues.size)
    }

    @Test
    fun eachSessionsFlushTakesOnlyTheUrlsThatSessionQueued() = runBlocking {
        // sessionFor needs the application set first.
        PXSessionsManager.application = app
        // Each app gets its own session, and each session's user id is written to LocalDataStore
        // under that session's id.
        val (a, b) = listOf("appA" to "ana", "appB" to "beto").map { (appId, userId) ->
            PXSessionsManager.sessionFor(appId).also { LocalDataStore.write(userId, LocalDataKey.USER_ID, it.sessionId) }
        }
        // The test does not assume the URL is queued when this returns; it polls the queue below.
        AccountDefender.scheduleAccountCheck("https://a.example/1", a.sessionId, true)
        AccountDefender.scheduleAccountCheck("https://b.example/1", b.sessionId, true)
        // The queue is read under AccountDefender.mutex, so the read does not race the code that
        // fills it, and the string is a snapshot.
        suspend fun queued() = AccountDefender.mutex.withLock { AccountDefender.pendingUserIds.toString() }
        val deadline = System.currentTimeMillis() + 2_000
        // The loop waits in 10 ms steps until both URLs are queued or 2 s pass. If the deadline
        // passes, the assertion below fails with the queue contents.
        while (!(queued().contains("a.example") && queued().contains("b.example")) && System.currentTimeMillis() < deadline) Thread.sleep(10)

        // A's flush sends A's URL under A's user id; B's URL stays queued for B's own flush.
        flushPendingUsers(a.sessionId)
        // The queue string is the failure message, so a failing run shows what remained queued.
        assertTrue(queued(), "b.example" in queued() && "a.example" !in queued())
    }
}
