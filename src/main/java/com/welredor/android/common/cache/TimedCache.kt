/*
 * Holds one value stamped with the injected clock's time and returns it only until the timeout has
 * passed.
 */
package com.welredor.android.common.cache

import java.util.concurrent.TimeUnit

class TimedCache<T : Any>(private val timeout: Long, private val unit: TimeUnit, private val getCurrentTimeMillis: () -> Long) : Cache<T> {

    private var cachedValueAndTimeStamp: Pair<T?, Long> = Pair(null, 0L)

    private fun getValidCachedValueOrNull(pair: Pair<T?, Long>): T? {
        val (cachedValue, timeStamp) = pair

        // The check is strictly less-than: with 5 SECONDS (5000 ms) and a set at 1000, a get at
        // 5999 returns the value, but a get at 6000 returns null.
        return when (getCurrentTimeMillis() - timeStamp <
            unit.toMillis(timeout)) {
            true -> cachedValue
            else -> null
        }
    }

    override fun get(): T? {
        return getValidCachedValueOrNull(cachedValueAndTimeStamp)
    }

    override fun set(value: T) {
        cachedValueAndTimeStamp = Pair(value, getCurrentTimeMillis())
    }
}
