/*
 * Contract for deciding whether a cached entry's TTL has expired and whether caching is enabled at
 * all.
 */
package com.selrano.descarga.domain.delegates

import com.selrano.descarga.domain.dtos.QueryType

interface CacheTimeConfiguration {
    fun didTTLExpire(
        cachedAt: Long?,
        defaultTTL: Boolean,
        fetchType: QueryType?
    ): Boolean

    fun isCacheDataEnabled(): Boolean
}
