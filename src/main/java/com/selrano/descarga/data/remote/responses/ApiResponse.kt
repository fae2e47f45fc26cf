/*
 * Models the outcome of a remote call as one of three cases: a success whose data may be null, an
 * error, or empty.
 */
package com.selrano.descarga.data.remote.responses

sealed class ApiResponse<out R> {
    data class Success<out T>(val data: T?) : ApiResponse<T>()
    /**
     * If no code is given, errorCode defaults to an empty string rather than null.
     */
    data class Error(val errorMessage: String, val errorCode: String? = "") : ApiResponse<Nothing>()
    object Empty : ApiResponse<Nothing>()

    /**
     * These checks test only the subclass type, so a Success with null data still reports
     * isSuccess as true.
     */
    val isSuccess: Boolean get() = this is Success
    val isError: Boolean get() = this is Error
    val isEmpty: Boolean get() = this is Empty
}
