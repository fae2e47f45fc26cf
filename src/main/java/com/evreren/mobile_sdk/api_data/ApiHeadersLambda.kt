/*
 * Appends each key/value pair of the held map to a Ktor HeadersBuilder when invoked as a headers
 * block.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.http.HeadersBuilder

internal class ApiHeadersLambda(
    private val headers: HashMap<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }

}
