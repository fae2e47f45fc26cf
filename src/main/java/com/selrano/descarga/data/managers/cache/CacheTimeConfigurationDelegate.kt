/*
 * Decides whether a cached query result is stale by comparing its stored timestamp against a TTL
 * chosen by query type, and reports from developer-menu preferences whether caching is on.
 * didTTLExpire gets the TTL from getExpirationTime, which halves it in a debug environment. It
 * then checks the elapsed seconds against the system clock through the isExpired extension.
 */
package com.selrano.descarga.data.managers.cache

import com.selrano.descarga.domain.delegates.CacheTimeConfiguration
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.QueryType
import com.selrano.descarga.domain.repositories.DevMenuPreferences
import kotlin.math.abs

class CacheTimeConfigurationDelegate(
    private val envConfig: EnvironmentConfiguration,
    private val devMenuPreferences: DevMenuPreferences
) : CacheTimeConfiguration {

    override fun didTTLExpire(
        time: Long?,
        defaultValue: Boolean,
        type: QueryType?
    ): Boolean {
        // A null time becomes Long.MIN_VALUE, which lies far from the current time, so a missing
        // timestamp always reads as expired.
        with(time ?: Long.MIN_VALUE) {
            // The caller's defaultValue is returned only once the TTL has passed; an unexpired
            // entry always yields false.
            return if (this.isExpired(getExpirationTime(type))) {
                defaultValue
            } else {
                false
            }
        }
    }

    override fun isCacheDataEnabled(): Boolean = devMenuPreferences.isCacheEnabled

    private fun getExpirationTime(type: QueryType?): Int {
        // In a debug environment every TTL is integer-divided by 2, so for example 301 seconds
        // becomes 150.
        val divisor = if (envConfig.isUnderDebug) DEBUG_TIME_DIVISOR else 1
        return when (type) {
            QueryType.NEWS -> QueryType.NEWS.expirationTime()
            QueryType.SPORTS -> QueryType.SPORTS.expirationTime()
            // ONDEMAND, like a query of no named type, has no TTL of its own and reuses the
            // CONTENT_DETAILS one.
            QueryType.ONDEMAND, null -> QueryType.CONTENT_DETAILS.expirationTime()
            QueryType.EPG -> QueryType.EPG.expirationTime()
            QueryType.CONTENT_DETAILS -> QueryType.CONTENT_DETAILS.expirationTime()
        } / divisor
    }

    private fun Long.isExpired(seconds: Int): Boolean {
        // abs makes a timestamp in the future count as elapsed time too.
        val different = abs(currentDateMillis() - this)
        // Integer division drops the remainder, so 5999 ms counts as 5 seconds.
        val elapsedSeconds = different / 1000
        // The comparison is strict, so an entry exactly at its TTL is not yet expired.
        return elapsedSeconds > seconds
    }

    private fun currentDateMillis(): Long = System.currentTimeMillis()

    companion object {
        const val DEBUG_TIME_DIVISOR = 2
    }
}
