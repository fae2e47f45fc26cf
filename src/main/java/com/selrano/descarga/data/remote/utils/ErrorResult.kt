/*
 * Failure variant of Result, carrying the throwable that caused it.
 */
package com.selrano.descarga.data.remote.utils

data class ErrorResult<T>(val throwable: Throwable) : Result<T>()
