/*
 * Uploads stored error rows to the reporting API while the device has connectivity. publish
 * reduces connectivity to connected or not and starts a fresh pass, with an empty set of sent ids,
 * each time it becomes connected; switchMapCompletable cancels that pass when the connection
 * drops. A pass reads the unpublished rows from the DAO and hands each row to publishError.
 * publishError marks the row reported after a success or a client HTTP error, then swallows any
 * failure so the rest of the pass carries on.
 */
package com.welredor.android.errorreporting

import android.database.sqlite.SQLiteBlobTooBigException
import com.welredor.android.common.isClientError
import com.welredor.android.common.log
import com.welredor.android.errorreporting.api.ErrorApi
import com.welredor.android.errorreporting.api.model.ReportErrorBody
import com.welredor.android.errorreporting.db.ErrorDao
import com.welredor.android.errorreporting.db.model.ErrorEntity
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import retrofit2.HttpException

class ErrorPublisher(
    private val api: ErrorApi,
    private val dao: ErrorDao,
    private val networkConnectivityProvider: NetworkConnectivityProvider,
    private val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger
) {
    /**
     * Any status other than NOT_CONNECTED counts as connected, so switching between connected
     * statuses does not restart the pass; the sent set resets only after a disconnect and
     * reconnect.
     */
    internal fun publish(): Completable =
        networkConnectivityProvider.observable
            .map { it != NetworkConnectivityProvider.Status.NOT_CONNECTED }
            .distinctUntilChanged()
            .switchMapCompletable { if (it) doPublishErrors(HashSet()) else Completable.never() }

    /**
     * If reading fails with SQLiteBlobTooBigException, every stored error is deleted and the pass
     * ends empty; other database errors propagate out of publish. For example, emissions [1,2] and
     * then [1,2,3] upload only row 3 the second time.
     */
    private fun doPublishErrors(sent: MutableSet<Long>): Completable =
        dao.unpublishedErrors()
            .doOnError { if (it is SQLiteBlobTooBigException) dao.deleteAllErrors() }
            .onErrorResumeNext { e: Throwable -> if (e is SQLiteBlobTooBigException) Flowable.empty() else Flowable.error(e) }
            .filter { it.isNotEmpty() }
            .log(logger, "Attempting to publish errors")
            // The query re-emits rows still being uploaded; each row is sent once per pass.
            .flatMapCompletable { errors -> Observable.fromIterable(errors).filter { sent.add(it.id) }.flatMapCompletable { publishError(it) } }

    /**
     * toSingleDefault gives the network handler a Single to compose on; ignoreElement turns the
     * result back into a Completable.
     */
    private fun publishError(error: ErrorEntity): Completable =
        api.reportError(error.toReportErrorBody())
            .toSingleDefault(true)
            .compose(networkErrorHandler.retryWhenConnected())
            .ignoreElement()
            .doOnError {
                // Only mark as reported for client errors; other errors stay unreported and are tried again later.
                if (it is HttpException && isClientError(it.code())) {
                    dao.setReported(error.id)
                }
            }
            .doOnComplete {
                dao.setReported(error.id)
            }
            .onErrorComplete()

    /**
     * Fields are passed by position, and the id, time and published flag are not sent.
     */
    private fun ErrorEntity.toReportErrorBody(): ReportErrorBody =
        ReportErrorBody(userId, domain, url, referrer, errorMessage, stackTrace, additionalDetails, userAgent)
}
