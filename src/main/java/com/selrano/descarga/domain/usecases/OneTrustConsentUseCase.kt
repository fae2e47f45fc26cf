/*
 * Sends a consent record to AuthenticationRepository.oneTrustConsent and returns its
 * Resource<Boolean> flow. The whole OneTrustConsentDataClass goes to the repository as one object,
 * and a null one yields getDefaultParamError() without a repository call.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class OneTrustConsentUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<OneTrustConsentUseCase.OneTrustConsentDataClass, Boolean>(dispatcher) {
    override fun buildRequest(params: OneTrustConsentDataClass?): Flow<Resource<Boolean>> {
        params?.let {
            return repository.oneTrustConsent(it)
        } ?: return getDefaultParamError()
    }

    /**
     * isTestEnv defaults to true, so a caller that omits it sends a test-environment record; the
     * other fields are passed as given.
     */
    data class OneTrustConsentDataClass(
        val installId: String,
        val country: String,
        val userAgent: String,
        val userEmail: String,
        val interactionDate: String,
        val idTransaction: String,
        val userStatus: String,
        val requestInformation: String,
        val isTestEnv: Boolean = true
    )
}
