/*
 * Formats each received value with the consent details fixed at construction and submits it
 * through the same oneTrustConsentUseCase that the general consent fetcher uses. It routes the
 * results to OneTrustMarketingConsentCollector, so they update the marketing consent state
 * instead.
 */
package com.selrano.descarga.presentation.viewmodels.user

import kotlinx.coroutines.flow.FlowCollector

class OneTrustMarketingConsentFetcher(
    private val viewModel: UserViewModel,
    private val userEmail: String,
    private val idTransaction: String,
    private val userConsentStatus: String,
    private val requestInformation: String,
    private val isTestEnv: Boolean,
    private val interactionDate: String
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // There is no emptiness check here, so an empty value is still formatted and sent.
        val data = viewModel.oneTrustConsentUseCase.execute(
            viewModel.formatOneTrustData(
                value,
                userEmail,
                idTransaction,
                userConsentStatus,
                requestInformation,
                isTestEnv,
                interactionDate
            )
        )
        data.collect(
            OneTrustMarketingConsentCollector(
                viewModel = viewModel
            )
        )
    }
}
