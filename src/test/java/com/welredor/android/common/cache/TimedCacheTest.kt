package com.welredor.android.common.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * The cache's timeout is a strict bound: a value is valid for less than the timeout after its set.
 */
class TimedCacheTest {
    @Test
    fun valueExpiresExactlyAtTheTimeout() {
        var now = 1000L
        val cache = TimedCache<String>(5, TimeUnit.SECONDS) { now }
        assertNull(cache.get())

        cache.set("segments")
        // Set at 1000 with a 5 s timeout: 5999 is 4999 ms later and still valid, while 6000 is
        // exactly 5000 ms later and expired.
        now = 5999
        assertEquals("segments", cache.get())
        now = 6000
        assertNull(cache.get())
    }
}
