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
 * network, until the cache is cleared. It runs in Robolectric: run plainly, the client start-up
 * initialises android.os.Build outside the sandbox and later Robolectric tests in the JVM fail.
 */
@RunWith(RobolectricTestRunner::class)
class ApolloHttpCacheTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun cacheFirstIsAnsweredFromDiskUntilCleared() = runBlocking {
        var networkCalls = 0
        // Local engine in place of a server: counts the requests that reach the network.
        val engine = object : HttpEngine {
            override suspend fun execute(request: HttpRequest): HttpResponse {
                networkCalls++
                return HttpResponse.Builder(200)
                    .body("""{"data":{"deleteProfile":{"errorReason":null,"success":true}}}""".encodeUtf8())
                    .build()
            }

            override fun dispose() {}
        }
        val client = ApolloClient.Builder()
            .serverUrl("http://localhost/graphql")
            .httpEngine(engine)
            .httpCache(folder.root, 1_000_000)
            .build()
        suspend fun call() = client.mutation(DeleteProfileMutation("profile-1"))
            .httpFetchPolicy(HttpFetchPolicy.CacheFirst)
            .execute()

        val first = call()
        val second = call()
        assertEquals(1, networkCalls)
        assertEquals(first.data, second.data)

        client.httpCache.clearAll()
        call()
        assertEquals(2, networkCalls)
    }
}
