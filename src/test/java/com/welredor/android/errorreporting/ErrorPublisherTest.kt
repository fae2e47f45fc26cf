package com.welredor.android.errorreporting

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.welredor.android.db.WelredorDatabase
import com.welredor.android.errorreporting.api.ErrorApi
import com.welredor.android.errorreporting.api.model.ReportErrorBody
import com.welredor.android.errorreporting.db.model.ErrorEntity
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkConnectivityProvider.Status
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.util.Date

/**
 * Upload outcomes: an accepted error and one the server rejects as a client error are both marked
 * reported; one the server failed on stays for a later pass.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorPublisherTest {
    @Test
    fun onlyServerFailuresStayUnreported() {
        // Queries run on the calling thread, so the inserts are visible before publishing starts.
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), WelredorDatabase::class.java)
            .allowMainThreadQueries()
            .setQueryExecutor { it.run() }
            .build()
        val dao = database.errorDao()
        listOf("accepted", "bad request", "server down").forEach {
            // Each stored message selects its upload outcome in the API below.
            dao.reportError(ErrorEntity(0, Date(0), false, "user-1", null, null, null, it, null, null, null))
        }
        val api = object : ErrorApi {
            // A 400 is a client error, marked reported and dropped. A 503 is a server failure,
            // kept for a later pass.
            override fun reportError(body: ReportErrorBody): Completable = when (body.errorMessage) {
                "bad request" -> Completable.error(httpError(400))
                "server down" -> Completable.error(httpError(503))
                else -> Completable.complete()
            }
        }
        val network = object : NetworkConnectivityProvider {
            // BehaviorSubject replays WIFI to each new subscriber, so publishing sees a connection
            // at once.
            override val observable = BehaviorSubject.createDefault(Status.WIFI)
        }
        val logger = object : Logger {
            override fun v(message: () -> String) {}
            override fun d(message: () -> String) {}
            override fun e(throwable: Throwable?, message: () -> String) {}
        }

        // test() subscribes here. The synchronous API and query executor let every upload finish
        // before the next line.
        val publishing = ErrorPublisher(api, dao, network, NetworkErrorHandler(network), logger).publish().test()

        assertEquals(listOf("server down"), dao.unpublishedErrors().blockingFirst().map { it.errorMessage })
        // Disposed before the database closes, so publishing stops querying it.
        publishing.dispose()
        database.close()
    }

    private fun httpError(code: Int) = HttpException(Response.error<Unit>(code, "".toResponseBody()))
}
