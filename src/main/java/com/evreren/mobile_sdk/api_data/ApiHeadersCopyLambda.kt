/*
 * Header-building function that appends every entry of the given map to a Ktor HeadersBuilder, one
 * append per key.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.http.HeadersBuilder

internal class ApiHeadersCopyLambda(
    private val headers: HashMap<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }

}
