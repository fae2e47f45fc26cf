/*
 * Takes each value from a flow and, when it is non-empty, combines it with the consent details
 * fixed at construction through the view model's formatOneTrustData. It submits the formatted data
 * with oneTrustConsentUseCase and collects the resulting flow into a OneTrustConsentCollector,
 * which updates the consent state.
 */
package com.selrano.descarga.presentation.viewmodels.user

import kotlinx.coroutines.flow.FlowCollector

class OneTrustConsentFetcher(
    private val viewModel: UserViewModel,
    private val userEmail: String,
    private val idTransaction: String,
    private val userConsentStatus: String,
    private val requestInformation: String,
    private val isTestEnv: Boolean,
    private val interactionDate: String
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // An empty value sends nothing and leaves the consent state unchanged.
        if (value.isNotEmpty()) {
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
                OneTrustConsentCollector(
                    viewModel = viewModel
                )
            )
        }
    }
}
