/*
 * Builds a Ktor HttpClient on an OkHttp client whose certificate pinner checks connections to host
 * against sslPin.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

internal class HttpClientFactory {
    fun createHttpClient(host: String, sslPin: String): HttpClient {
        val okHttpClient = OkHttpClient.Builder().apply {
            val certificatePinner = CertificatePinner.Builder()
                .add(host, sslPin)
                .build()
            certificatePinner(certificatePinner)
        }.build()
        return HttpClient(OkHttp) {
            engine {
                // Setting preconfigured makes the Ktor engine use this pinned OkHttp client rather
                // than building its own.
                preconfigured = okHttpClient
            }
        }
    }
}
