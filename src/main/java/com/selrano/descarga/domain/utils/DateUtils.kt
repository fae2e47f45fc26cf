/*
 * Checks whether a timestamp lies more than sixty seconds from now, in either direction.
 */
package com.selrano.descarga.domain.utils

import kotlin.math.abs

object DateUtils {
    private fun isExpired(timeInMillis: Long, seconds: Int): Boolean {
        val different = abs(currentDateMillis() - timeInMillis)
        val secondsInMilli = 1000L
        val elapsedMinutes: Long = different / secondsInMilli
        return elapsedMinutes > seconds
    }

    fun currentDateMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Returns defaultValue when ttl is over 60 seconds away, otherwise false.
     */
    fun didTTLExpire(ttl: Long?, defaultValue: Boolean): Boolean {
        return if (isExpired(ttl ?: Long.MIN_VALUE, 60)) {
            defaultValue
        } else {
            false
        }
    }
}
