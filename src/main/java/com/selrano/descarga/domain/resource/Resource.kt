package com.selrano.descarga.domain.resource

/**
 * State of a data request: success, error, loading or empty.
 */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()
    /**
     * errorCode defaults to an empty string when the source gives no code.
     */
    class Error(val exception: Throwable, val errorCode: String = "") : Resource<Nothing>()
    /**
     * Loading may carry earlier data to show while the request is still running.
     */
    class Loading<T>(val data: T? = null) : Resource<T>()
    object Empty : Resource<Nothing>()
}
