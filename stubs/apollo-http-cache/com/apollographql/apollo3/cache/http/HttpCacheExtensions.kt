/*
 * Stand-in for Apollo Kotlin's HTTP cache module (apollo-http-cache): the builder, client and call
 * extensions the app uses to set up, clear and steer the HTTP cache.
 */
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ExecutionContext
import com.apollographql.apollo3.api.MutableExecutionOptions
import java.io.File

/**
 * Carries the client's cache in its execution context so [httpCache] can find it again.
 */
internal class HttpCacheHolder(val cache: ApolloHttpCache) : ExecutionContext.Element {
    override val key: ExecutionContext.Key<*> get() = Key

    companion object Key : ExecutionContext.Key<HttpCacheHolder>
}

/**
 * Caches HTTP responses in [directory], up to [maxSize] bytes of bodies.
 */
fun ApolloClient.Builder.httpCache(directory: File, maxSize: Long): ApolloClient.Builder {
    val cache = DiskHttpCache(directory, maxSize)
    return addHttpInterceptor(CachingHttpInterceptor(cache))
        .addExecutionContext(HttpCacheHolder(cache))
}

/**
 * The HTTP cache this client was built with; fails if it was built without [httpCache].
 */
val ApolloClient.httpCache: ApolloHttpCache
    get() = checkNotNull(executionContext[HttpCacheHolder]) {
        "This ApolloClient was built without httpCache(directory, maxSize)"
    }.cache

/**
 * Chooses where this call's response may come from.
 */
fun <T> MutableExecutionOptions<T>.httpFetchPolicy(httpFetchPolicy: HttpFetchPolicy): T =
    addHttpHeader(CachingHttpInterceptor.FETCH_POLICY_HEADER, httpFetchPolicy.name)

/**
 * A stored response older than [millis] is not used (and is dropped).
 */
fun <T> MutableExecutionOptions<T>.httpExpireTimeout(millis: Long): T =
    addHttpHeader(CachingHttpInterceptor.EXPIRE_TIMEOUT_HEADER, millis.toString())
