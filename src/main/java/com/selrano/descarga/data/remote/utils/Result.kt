package com.selrano.descarga.data.remote.utils

/**
 * Outcome of an operation: Success carries the value, ErrorResult the cause of the failure.
 */
sealed class Result<out T> {

    /**
     * The value of a success. A failure has no value, so asking it for one throws its cause.
     */
    open fun get(): T = throw (this as ErrorResult<*>).throwable
}
