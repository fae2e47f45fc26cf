/*
 * Saves an error as a local database row for later upload, limited by a quota over a rolling time
 * window. report drops HttpException throwables and nested calls. It then zips the first user id,
 * the first configuration and a header taken from the script. With these it counts the rows
 * written since the window start and inserts a new row only while that count is below the limit.
 * It then calls dropErrors with the same window start. Failures are logged and never thrown to the
 * caller.
 */
package com.welredor.android.errorreporting

import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.common.UserAgentProvider
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.errorreporting.db.ErrorDao
import com.welredor.android.errorreporting.db.model.ErrorEntity
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.logging.Logger
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.Regex
import kotlin.text.RegexOption
import retrofit2.HttpException

class ErrorReporterImpl(
    private val configProvider: ConfigProvider,
    private val scriptProvider: ScriptProvider,
    private val dao: ErrorDao,
    private val userIdProvider: UserIdProvider,
    private val userAgentProvider: UserAgentProvider,
    private val manufacturer: String,
    private val osVersion: String,
    private val appId: String,
    private val appVersion: String,
    private val logger: Logger,
    private val currentTimeFunc: () -> Long
) : ErrorReporter {
    companion object {
        /**
         * Limits the extracted script header to 100 characters.
         */
        const val MAX_EXTRACTED_HEADER_SIZE = 100
        /**
         * Messages longer than 10240 characters are cut to that length.
         */
        private const val MAX_SIZE = 10 * 1024

        // Script format is "/*! HEADER */...", so we extract the header using regex
        private val SCRIPT_HEADER_REGEX = Regex("""/\*\! (.*) \*/.*""", RegexOption.DOT_MATCHES_ALL)
    }

    private val reportingError = AtomicBoolean()

    // Synchronized so that only a single error can go through this method at a time.
    @Synchronized
    override fun report(message: String, throwable: Throwable?) {
        if (throwable is HttpException) return // do not report network errors

        if (reportingError.get()) {
            logger.e(IllegalStateException("Loop detected")) { "Cycle detected when reporting error" }
            return
        }

        try {
            reportingError.set(true)
            // Each source supplies only its first value.
            val userId = userIdProvider.userIdObservable().firstOrError()
            val configuration = configProvider.configuration.firstOrError()
            val script = scriptProvider.script
                .firstOrError()
                .map { script ->
                    SCRIPT_HEADER_REGEX.matchEntire(script)
                        .toOption()
                        .map { it.groupValues.last().take(MAX_EXTRACTED_HEADER_SIZE) }
                        .getOrElse { "" }
                }
                .onErrorReturn { "" }

            Singles.zip(userId, configuration, script)
                .flatMapCompletable { (userId, configuration, scriptVersion) ->
                    val sinceTimestamp = Date(currentTimeFunc() - configuration.errorQuotaPeriodInSeconds * 1000L)
                    dao.countErrors(sinceTimestamp)
                        .firstOrError()
                        .doOnSuccess { currentErrorCount ->
                            if (currentErrorCount < configuration.errorQuotaLimit) {
                                // The domain field holds the app id and version, url holds the
                                // manufacturer and OS version, and referrer holds the script
                                // header.
                                dao.reportError(
                                    ErrorEntity(
                                        time = Date(currentTimeFunc()),
                                        published = false,
                                        userId = userId,
                                        domain = "$appId ($appVersion)",
                                        url = "$manufacturer ($osVersion)",
                                        referrer = scriptVersion,
                                        errorMessage = message.take(MAX_SIZE),
                                        stackTrace = throwable?.stackTraceToString(),
                                        additionalDetails = "Android SDK v1.5.12 (37)",
                                        userAgent = userAgentProvider.userAgent
                                    )
                                )
                            }

                            // Runs on every report, whether or not a row was inserted.
                            dao.dropErrors(sinceTimestamp)
                        }
                        .ignoreElement()
                }
                .subscribeBy(
                    onError = { logger.e(it) { "Could not report error" } },
                    onComplete = {}
                )
        } catch (t: Throwable) {
            // Covers exceptions thrown while building or subscribing the chain. Errors raised
            // inside the stream go to onError instead.
            logger.e(t) { "Unhandled exception starting reporting error" }
        } finally {
            // Resetting the flag in finally means one failed report does not block the next ones.
            reportingError.set(false)
        }
    }

    /**
     * Writes the printed trace into memory and decodes the bytes as UTF-8.
     */
    private fun Throwable.stackTraceToString(): String {
        val outputStream = ByteArrayOutputStream()
        printStackTrace(PrintStream(outputStream))
        return outputStream.toString("UTF-8")
    }
}
