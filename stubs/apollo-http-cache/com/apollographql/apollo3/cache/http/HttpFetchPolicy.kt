/*
 * Stand-in for Apollo Kotlin's HTTP cache module (apollo-http-cache), which no served repository
 * holds: the fetch policies the app's GraphQL client chooses per call.
 */
package com.apollographql.apollo3.cache.http

/**
 * Where a call may take its HTTP response from.
 */
enum class HttpFetchPolicy {
    /** A fresh cached response if there is one, otherwise the network (whose answer is stored). */
    CacheFirst,

    /** The network (whose answer is stored); the cache only when the network fails. */
    NetworkFirst,

    /** The network only; the cache is neither read nor written. */
    NetworkOnly,
}
