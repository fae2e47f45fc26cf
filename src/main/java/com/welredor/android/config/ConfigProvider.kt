package com.welredor.android.config

import io.reactivex.Observable

/**
 * Supplies the SDK's configuration; a new value replaces the previous one.
 */
interface ConfigProvider {
    /**
     * An Observable, so limits can change while the SDK runs; each new value must be applied in
     * full.
     */
    val configuration: Observable<Configuration>
}

/**
 * Limits the SDK works within: how many events it caches and how many errors it stores per period.
 */
data class Configuration(
    val eventsCacheSizeLimit: Int,
    val errorQuotaLimit: Int,
    val errorQuotaPeriodInSeconds: Long
)
