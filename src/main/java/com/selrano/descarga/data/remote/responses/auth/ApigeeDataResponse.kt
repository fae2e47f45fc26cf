/*
 * Generic wrapper that pairs a nullable payload of any type with a status string that defaults to
 * empty.
 */
package com.selrano.descarga.data.remote.responses.auth

data class ApigeeDataResponse<T>(
    var data: T?,
    var status: String = ""
)
