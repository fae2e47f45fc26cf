/*
 * Stand-in for Apollo Kotlin's HTTP cache module (apollo-http-cache): the HTTP interceptor that
 * answers calls from, and stores responses in, the disk cache.
 */
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.api.http.ByteStringHttpBody
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Applies the per-call [HttpFetchPolicy] and expiry, which travel as internal request headers
 * (set by httpFetchPolicy/httpExpireTimeout) and are removed before the request leaves.
 */
internal class CachingHttpInterceptor(
    val cache: DiskHttpCache,
    private val clock: () -> Long = System::currentTimeMillis,
) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val policy = request.headers.firstOrNull { it.name == FETCH_POLICY_HEADER }?.value
            ?.let { HttpFetchPolicy.valueOf(it) } ?: HttpFetchPolicy.NetworkOnly
        val expireMillis = request.headers.firstOrNull { it.name == EXPIRE_TIMEOUT_HEADER }?.value?.toLong()

        // The body is read once here: it feeds the cache key and is then sent as a byte body.
        val bodyBytes = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readByteString() }
        val outgoing = request.newBuilder()
            .headers(request.headers.filter { it.name != FETCH_POLICY_HEADER && it.name != EXPIRE_TIMEOUT_HEADER })
            .apply { if (bodyBytes != null) body(ByteStringHttpBody(request.body!!.contentType, bodyBytes)) }
            .build()
        if (policy == HttpFetchPolicy.NetworkOnly) return chain.proceed(outgoing)

        val key = (request.method.name + " " + request.url + "\n" + (bodyBytes?.utf8() ?: ""))
            .encodeUtf8().sha256().hex()
        // Apollo's HttpFetchPolicy also has CacheOnly, which answers only from the cache. This
        // stub lacks that policy, so every policy here may reach the network.
        return when (policy) {
            HttpFetchPolicy.CacheFirst -> readFresh(key, expireMillis) ?: fetchAndStore(outgoing, chain, key)
            else -> try {
                fetchAndStore(outgoing, chain, key)
            } catch (e: Exception) {
                // NetworkFirst falls back to the cache only when the network itself fails.
                readFresh(key, expireMillis) ?: throw e
            }
        }
    }

    private fun readFresh(key: String, expireMillis: Long?): HttpResponse? {
        val entry = cache.read(key) ?: return null
        // No expiry (or 0) means a stored response never goes stale.
        if (expireMillis != null && expireMillis > 0 && clock() - entry.storedAtMillis > expireMillis) {
            cache.remove(key)
            return null
        }
        return HttpResponse.Builder(entry.statusCode)
            .headers(entry.headers)
            .body(entry.body)
            .build()
    }

    private suspend fun fetchAndStore(request: HttpRequest, chain: HttpInterceptorChain, key: String): HttpResponse {
        val response = chain.proceed(request)
        // Only successful answers are kept; an error status must not be replayed later.
        if (response.statusCode !in 200..299) return response
        val bytes = response.body?.use { it.readByteString() } ?: return response
        // A 200 that carries GraphQL errors (a persisted-query miss, an auth failure) is not kept
        // either, or later calls would be answered with the same error.
        if (!hasGraphQLErrors(bytes)) cache.write(key, response.statusCode, response.headers, bytes, clock())
        return HttpResponse.Builder(response.statusCode)
            .headers(response.headers)
            .body(bytes)
            .build()
    }

    private fun hasGraphQLErrors(body: ByteString): Boolean = try {
        val reader = Buffer().write(body).jsonReader()
        var found = false
        reader.beginObject()
        while (!found && reader.hasNext()) {
            if (reader.nextName() == "errors" && reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray()
                found = reader.hasNext()
            } else {
                reader.skipValue()
            }
        }
        found
    } catch (e: Exception) {
        // A body that is not JSON is no GraphQL answer to replay.
        true
    }

    override fun dispose() {}

    companion object {
        // Names of this stand-in's own choosing: the headers live only between the call and this interceptor.
        const val FETCH_POLICY_HEADER = "x-stand-in-cache-policy"
        const val EXPIRE_TIMEOUT_HEADER = "x-stand-in-cache-max-age-ms"
    }
}
