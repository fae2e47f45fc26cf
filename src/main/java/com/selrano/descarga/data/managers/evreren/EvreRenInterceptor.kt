/*
 * Adds EvreRen headers to login requests in the mobile build when the feature flag allows it, and
 * sends every other request through unchanged. When a protected request gets a non-2xx response,
 * its body is read once and passed to the SDK, which may handle the block. The response is then
 * rebuilt with either the SDK's blocked-error body or the original text, because reading the body
 * consumed it.
 */
package com.selrano.descarga.data.managers.evreren

import com.evreren.mobile_sdk.EvreRen
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.domain.utils.logger.Timber

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/*
* Extends the OKHTTP interceptors by adding the EvreRen headers to login requests and
* checking whether the request is blocked or not.
* */
class EvreRenInterceptor(
    private val featureHelperDelegate: FeatureHelperDelegate,
    envConfig: EnvironmentConfiguration
) : Interceptor {

    private val isMobile: Boolean = envConfig.isMobile
    override fun intercept(chain: Interceptor.Chain): Response {
        // Original request
        var request = chain.request()
        val requestUrl = request.url
        // The URL check is a plain substring match on the whole URL, so both a path /api/login and
        // a query containing login qualify.
        val shouldInterceptRequest = isMobile
                && featureHelperDelegate.isEvreRenManagerEnabled
                && requestUrl.toString().contains("login")
        return if (shouldInterceptRequest) {
            Timber.d("EvreRen request is protected: ${request.url}")
            val builder = request.newBuilder()
            val pxHeaders = EvreRen.headersForURLRequest()
            // addHeader appends rather than replaces, so a header of the same name already on the
            // request stays alongside the SDK's.
            pxHeaders.forEach {
                builder.addHeader(it.key, it.value)
            }

            request = builder.build()

            var response = chain.proceed(request)
            // isSuccessful is true only for codes 200 to 299, so redirects and every 4xx or 5xx
            // response take this branch.
            val hasBeenBlocked = !response.isSuccessful
            if (hasBeenBlocked) {
                // A null body leaves the response as it came.
                response.body?.string()?.let { body ->
                    val isRequestBlocked = EvreRen.isRequestBlockedError(body)
                    if (isRequestBlocked) Timber.d("EvreRen request was blocked by PX")
                    // When handleResponse returns true, the caller gets the SDK's blocked-error
                    // body in place of the server's.
                    val handled = EvreRen.handleResponse(null, body, response.code)
                    if (handled) {
                        Timber.d("EvreRen block response was handled by PX")
                        val newResponseBuilder = response.newBuilder()
                        val errorBody = EvreRen.blockedErrorBody().toResponseBody()
                        response = newResponseBuilder.body(errorBody).build()
                    } else {
                        // The body was already read, so it is put back into a new response
                        val newResponseBuilder = response.newBuilder()
                        val errorBody = body.toResponseBody()
                        response = newResponseBuilder.body(errorBody).build()
                    }
                }
            }
            response
        } else {
            Timber.d("EvreRen request is allowed: ${request.url}")
            proceedWithoutCaptcha(chain, request)
        }
    }

    private fun proceedWithoutCaptcha(chain: Interceptor.Chain, req: Request): Response {
        // The request is copied through a builder with no changes before it is sent.
        val request = req.newBuilder().build()
        return chain.proceed(request)
    }
}
