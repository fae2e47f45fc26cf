/*
 * Checks AuthenticationApiDataSource against an OkHttp interceptor that records each request and
 * answers locally with a fixed status and body, so nothing reaches the network. Each test builds a
 * data source through dataSource, calls it, then checks the recorded request's path and JSON body
 * and the ApiResponse it got back. All three Retrofit services share one client, so every call
 * appends to the same requests list. The last two tests cover concurrent refreshes and
 * AccessTokenAuthenticator's handling of a 401 when no stored credential exists.
 */
package com.selrano.descarga.data.remote

import com.google.gson.JsonParser
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.data.remote.datasources.AccessTokenAuthenticator
import com.selrano.descarga.data.remote.datasources.AuthenticationApiDataSource
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.HeartbeatAuthServices
import com.selrano.descarga.data.remote.services.IdentityAuthServices
import com.selrano.descarga.data.remote.services.OneTrustIdentityServices
import com.selrano.descarga.domain.dtos.auth.AccessLevelDto
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.dtos.auth.LoginDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The sign-in job's REST side: the requests AuthenticationApiDataSource builds for the identity
 * service and how it turns the service's answers into ApiResponse values. The service is an
 * interceptor that answers on this machine. Robolectric, because the app's logger writes to
 * android.util.Log.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationApiDataSourceTest {

    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test,
     * which is what requests.single() relies on.
     */
    private val requests = mutableListOf<Request>()

    /** Answers every request with [code] and [body], keeping the request; [before] runs first. */
    private fun dataSource(code: Int, body: String, before: () -> Unit = {}): AuthenticationApiDataSource {
        // The interceptor never calls chain.proceed, so the base URL's host is never contacted and
        // the built response is all the caller sees.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // This runs after the request is recorded, so a request whose before hook throws still
            // counts in requests, and OkHttp hands that IOException to the caller.
            before()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("answer")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The paths asserted below are the service annotations resolved against this base URL.
        val retrofit = Retrofit.Builder().baseUrl("https://identity.test/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        // Only isUserLoggedIn is read (by the token refresh); it answers true.
        val prefs = Proxy.newProxyInstance(
            UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)
        ) { _, method, _ -> if (method.name == "isUserLoggedIn") true else null } as UserPreferences
        // Argument order follows the constructor: identity services, preferences, OneTrust
        // services, then heartbeat services.
        return AuthenticationApiDataSource(
            retrofit.create(IdentityAuthServices::class.java),
            prefs,
            retrofit.create(OneTrustIdentityServices::class.java),
            retrofit.create(HeartbeatAuthServices::class.java)
        )
    }

    /**
     * Each call writes the body into a fresh Buffer and parses it, so reading the same request
     * twice is fine; a request without a body fails at body!!.
     */
    private fun Request.json() = JsonParser.parseString(Buffer().also { body!!.writeTo(it) }.readUtf8()).asJsonObject

    @Test
    fun loginSendsTheCredentialsAndMapsTheAccount() = runBlocking {
        val answer = """{"accessToken":"a1","refreshToken":"r1","tokenType":"Bearer","expiresIn":3600,
            "profiles":[{"id":"p1","avatarId":"av","name":"Ana"}],"accessLevel":"SUBSCRIBER","userToken":"u1"}"""
        val result = dataSource(200, answer).login("ana@example.com", "secret")

        // single() also proves the login sent exactly one request.
        val request = requests.single()
        assertEquals("POST", request.method)
        assertEquals("/v1/auth/token/reg-user/login", request.url.encodedPath)
        assertEquals("ana@example.com", request.json()["email"].asString)
        assertEquals("secret", request.json()["password"].asString)
        val login = (result as ApiResponse.Success<LoginDto>).data!!
        assertEquals(listOf("a1", "r1", "Bearer", "u1"), listOf(login.accessToken, login.refreshToken, login.tokenType, login.userToken))
        assertEquals(3600, login.expiresIn)
        assertEquals(AccessLevelDto.SUBSCRIBER, login.accessLevel)
        assertEquals(listOf(Triple("p1", "av", "Ana")), login.profiles.map { Triple(it.id, it.avatarId, it.name) })
    }

    @Test
    fun loginFallsBackToUnknownAccessLevelAndReportsHttpFailuresByCode() = runBlocking {
        // "GOLD" is not an AccessLevelDto value and userToken is absent, yet mapping still
        // succeeds.
        val answer = """{"accessToken":"a","refreshToken":"r","tokenType":"Bearer","expiresIn":1,"profiles":[],"accessLevel":"GOLD"}"""
        val login = (dataSource(200, answer).login("e", "p") as ApiResponse.Success<LoginDto>).data!!
        assertEquals(AccessLevelDto.UNKNOWN, login.accessLevel)

        // A rejected login yields Error whose message is just the status code; the "{}" body is
        // ignored.
        assertEquals(ApiResponse.Error("401"), dataSource(401, "{}").login("e", "p"))
    }

    @Test
    fun refreshSendsTheLoginStateAndMapsRejectionsToAuthErrors() = runBlocking {
        // The 403 is not retried: requests.single() below would fail if a second request had been
        // recorded.
        val rejected = dataSource(403, "{}").refreshToken("old")
        val request = requests.single()
        assertEquals("/v1/auth/open/refresh-token", request.url.encodedPath)
        assertEquals("old", request.json()["refreshToken"].asString)
        // registeredUser mirrors the proxy's isUserLoggedIn answer of true.
        assertEquals(true, request.json()["registeredUser"].asBoolean)
        // 401, 403 and 400 come back as a credential carrying the reason, not as an Error.
        val credential = (rejected as ApiResponse.Success).data!!
        assertEquals("INVALID_TOKEN", credential.errorResponse?.error)
        assertEquals(403L, credential.errorResponse?.statusCode)
        // The reason depends on the status: 403 gives INVALID_TOKEN, while 401 gives
        // UPDATE_ACCESS_LEVEL.
        assertEquals("UPDATE_ACCESS_LEVEL", (dataSource(401, "{}").refreshToken("old") as ApiResponse.Success).data!!.errorResponse?.error)

        // A status outside 400, 401 and 403 is reported as an Error naming the HTTP code.
        assertEquals(ApiResponse.Error("Error refreshing token: HTTP 500"), dataSource(500, "{}").refreshToken("old"))
    }

    @Test
    fun oneTrustConsentCountsOnlyWithReceiptAndLinkToken() = runBlocking {
        // As the JSON checks below show, the first argument becomes vix_installid, the fourth
        // becomes the identifier and the sixth becomes the purpose Id.
        val data = com.selrano.descarga.domain.usecases.OneTrustConsentUseCase.OneTrustConsentDataClass(
            "install", "MX", "agent", "ana@example.com", "2024-01-01", "purpose", "CONFIRMED", "info"
        )
        assertEquals(ApiResponse.Success(true), dataSource(200, """{"receipt":"r","instantLinkToken":"t"}""").oneTrustConsent(data))
        val sent = requests.last().json()
        assertEquals("ana@example.com", sent["identifier"].asString)
        assertEquals("install", sent["dsDataElements"].asJsonObject["vix_installid"].asString)
        assertEquals("purpose", sent["purposes"].asJsonArray[0].asJsonObject["Id"].asString)

        // A 200 without instantLinkToken still counts as a failure.
        assertEquals(ApiResponse.Error("Something failed with the OneTrust request"),
            dataSource(200, """{"receipt":"r"}""").oneTrustConsent(data))
    }

    @Test
    fun aRefreshWaitingOnAnotherGetsItsNetworkFailure() = runBlocking {
        // sent signals that the first refresh has reached the interceptor, and release holds it
        // there until the second refresh has started.
        val sent = CountDownLatch(1)
        val release = CountDownLatch(1)
        val source = dataSource(200, "{}") {
            sent.countDown()
            release.await(10, TimeUnit.SECONDS)
            throw IOException("offline")
        }
        // The interceptor blocks its thread on the latch, so both refreshes run on Dispatchers.IO
        // rather than runBlocking's single thread, which would stall.
        val first = async(Dispatchers.IO) { source.refreshToken("old") }
        sent.await(10, TimeUnit.SECONDS)
        // The first refresh is in flight, so this one waits for its result instead of sending.
        val second = async(Dispatchers.IO) { source.refreshToken("old") }
        // Gives the second refresh time to start waiting before the first is let fail. This relies
        // on timing, not on a signal.
        delay(200)
        release.countDown()

        assertEquals(ApiResponse.Error("offline"), first.await())
        // Bounds the wait at 5 seconds, so a waiter that never resumes fails the assertion as null
        // instead of hanging the test.
        val waited = withTimeoutOrNull(5_000) { second.await() }
        second.cancel()
        assertEquals(ApiResponse.Error("offline"), waited)
        // The waiting refresh never sent its own request.
        assertEquals(1, requests.size)
    }

    @Test
    fun aRejectedRequestWithNoStoredCredentialToRefreshFromKeepsItsBodyReadable() {
        // No credential is stored (every preference flow is empty), so no refresh can start.
        val stored = Proxy.newProxyInstance(UserPreferencesRepository::class.java.classLoader, arrayOf(UserPreferencesRepository::class.java)) { _, method, _ ->
            if (method.returnType == Flow::class.java) emptyFlow<Any>() else null
        } as UserPreferencesRepository
        // Sets up process-wide state that AccessTokenAuthenticator reads from; with every flow
        // empty, no stored token can be found.
        UserDataPreferences.initialize(Dispatchers.Unconfined, stored)
        val prefs = Proxy.newProxyInstance(UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)) { _, method, _ ->
            if (method.name == "getCredential") AuthCredentialsDto(accessToken = "old") else null
        } as UserPreferences
        // Every call on this repository returns null.
        val repository = Proxy.newProxyInstance(AuthenticationRepository::class.java.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, _, _ -> null } as AuthenticationRepository
        // The authenticator is added before the answering interceptor, so it receives that
        // interceptor's 401 response.
        val client = OkHttpClient.Builder()
            .addInterceptor(AccessTokenAuthenticator(repository, stored, prefs, Dispatchers.Unconfined))
            .addInterceptor { chain ->
                // Like a body read from the network, it cannot be read once closed.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("answer")
                    .body("""{"error":"expired"}""".byteInputStream().source().buffer().asResponseBody("application/json".toMediaType())).build()
            }.build()

        val response = client.newCall(Request.Builder().url("https://graphql.test/").build()).execute()
        assertEquals(401, response.code)
        // Reading the body after the authenticator has handled the 401 shows that it left the
        // one-shot stream unconsumed and open.
        assertEquals("""{"error":"expired"}""", response.body!!.string())
    }
}
