package com.welredor.android.common

import com.welredor.android.logging.Logger
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Logs a failure of [action] for the app developer; the error still goes on downstream.
 */
internal fun <T> Single<T>.printDeveloperMessageOnError(logger: Logger, action: String): Single<T> =
    doOnError { logger.e(it) { "Welredor: failed $action" } }

/**
 * Logs the message [message] makes of the value, for the app developer.
 */
internal fun <T> Single<T>.printDeveloperMessageOnSuccess(logger: Logger, message: (T) -> String): Single<T> =
    doOnSuccess { logger.d { message(it) } }

/**
 * Logs [message] with each item.
 */
internal fun <T> Flowable<T>.log(logger: Logger, message: String): Flowable<T> =
    doOnNext { logger.d { "$message: $it" } }

/**
 * HTTP 4xx: the request itself is wrong, so sending it again cannot succeed.
 */
internal fun isClientError(code: Int): Boolean = code in 400..499
