/*
 * Retrofit API that posts a consent request to consentreceipts. With no leading slash, that path
 * resolves under the base URL's own path.
 */
package com.selrano.descarga.data.remote.services

import com.selrano.descarga.data.remote.requests.onetrustidentity.OneTrustConsentRequest
import com.selrano.descarga.data.remote.responses.auth.onetrustidentity.OneTrustConsentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OneTrustIdentityServices {

    @POST("consentreceipts")
    suspend fun oneTrustConsent(
        @Body body: OneTrustConsentRequest,
    ): Response<OneTrustConsentResponse>
}
