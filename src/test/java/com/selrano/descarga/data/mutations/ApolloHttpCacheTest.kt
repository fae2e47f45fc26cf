package com.selrano.descarga.data.mutations

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpCache
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The client's HTTP cache answers a CacheFirst call from disk the second time, without the
 * network, until the cache is cleared; an answer with GraphQL errors is never replayed. It runs in
 * Robolectric: run plainly, the client start-up initialises android.os.Build outside the sandbox
 * and later Robolectric tests in the JVM fail.
 */
@RunWith(RobolectricTestRunner::class)
class ApolloHttpCacheTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit makes a new instance for each test, so the count starts at 0 in both tests.
     */
    private var networkCalls = 0

    /** A client whose network is a local engine that counts requests and sends [body]. */
    private fun client(body: String) = ApolloClient.Builder()
        .serverUrl("http://localhost/graphql")
        .httpEngine(object : HttpEngine {
            override suspend fun execute(request: HttpRequest): HttpResponse {
                // Counted before answering, so an answer served from the disk cache leaves the
                // count unchanged.
                networkCalls++
                return HttpResponse.Builder(200).body(body.encodeUtf8()).build()
            }

            override fun dispose() {}
        })
        .httpCache(folder.root, 1_000_000)
        .build()

    /**
     * CacheFirst reads the disk cache first and goes to the network only on a miss. The id is
     * fixed, so every call makes the same request and the same cache key.
     */
    private suspend fun ApolloClient.deleteProfile() = mutation(DeleteProfileMutation("profile-1"))
        .httpFetchPolicy(HttpFetchPolicy.CacheFirst)
        .execute()

    @Test
    fun cacheFirstIsAnsweredFromDiskUntilCleared() = runBlocking {
        val client = client("""{"data":{"deleteProfile":{"errorReason":null,"success":true}}}""")

        val first = client.deleteProfile()
        val second = client.deleteProfile()
        // One network call for two executions: the second answer came from the cache.
        assertEquals(1, networkCalls)
        assertEquals(first.data, second.data)

        // Clearing empties the disk cache, so the next CacheFirst call misses and reaches the
        // engine again.
        client.httpCache.clearAll()
        client.deleteProfile()
        assertEquals(2, networkCalls)
    }

    @Test
    fun answerWithErrorsIsNotStored() = runBlocking {
        val client = client("""{"errors":[{"message":"PersistedQueryNotFound"}]}""")

        // Both calls reach the engine: an errors-only answer leaves nothing in the cache for the
        // second call to find.
        client.deleteProfile()
        client.deleteProfile()
        assertEquals(2, networkCalls)
    }
}
