package com.welredor.android.errorreporting

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.welredor.android.common.UserAgentProvider
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.Configuration
import com.welredor.android.db.WelredorDatabase
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.logging.Logger
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/**
 * Error storage keeps to its quota per period, forgets errors older than the period, skips
 * network errors and records the script's version header.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorReporterImplTest {
    // Queries run on the calling thread, so each report is stored before the next starts.
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), WelredorDatabase::class.java)
        .allowMainThreadQueries()
        .setQueryExecutor { it.run() }
        .build()
    private val dao = database.errorDao()
    /**
     * The clock is passed as the last argument, and the test moves it across the quota period.
     */
    private var now = 10_000_000L

    private val reporter = ErrorReporterImpl(
        object : ConfigProvider {
            // The quota is 2 stored errors per 60 s period.
            override val configuration = Observable.just(Configuration(eventsCacheSizeLimit = 10, errorQuotaLimit = 2, errorQuotaPeriodInSeconds = 60))
        },
        object : ScriptProvider {
            override val script = Observable.just("/*! segments v7 */ function query_ids() {}")
        },
        dao,
        object : UserIdProvider {
            override fun userIdObservable() = Observable.just("user-1")
        },
        object : UserAgentProvider {
            override val userAgent = "agent"
        },
        "maker", "15", "app.id", "1.0",
        object : Logger {
            override fun v(message: () -> String) {}
            override fun d(message: () -> String) {}
            // Any logged error fails the test, so an unexpected failure inside the reporter is
            // never silent.
            override fun e(throwable: Throwable?, message: () -> String) = throw AssertionError(message(), throwable)
        },
        { now }
    )

    @After
    fun close() = database.close()

    @Test
    fun quotaWindowAndNetworkErrors() {
        reporter.report("first")
        // HTTP errors are network errors: they are neither stored nor counted against the quota,
        // which is why "second" still fits.
        reporter.report("not stored", HttpException(Response.error<Unit>(500, "".toResponseBody())))
        reporter.report("second")
        // This is the third error inside the period, so it exceeds the quota of 2 and is dropped.
        reporter.report("over quota")
        assertEquals(listOf("first", "second"), dao.unpublishedErrors().blockingFirst().map { it.errorMessage })
        assertEquals("segments v7", dao.unpublishedErrors().blockingFirst().first().referrer)

        // Errors exactly one period old still count; a millisecond later they are dropped.
        now += 60_000
        reporter.report("still over quota")
        now += 1
        // At 60001 ms both old errors fall out of the period and are removed, leaving only the new
        // one.
        reporter.report("next period")
        assertEquals(listOf("next period"), dao.unpublishedErrors().blockingFirst().map { it.errorMessage })
    }
}
