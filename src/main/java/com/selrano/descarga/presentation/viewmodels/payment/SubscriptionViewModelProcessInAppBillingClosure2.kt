/*
 * Sends an in-app-billing subscription to the backend. It packs the plan id, purchase token,
 * source and optional extra data into IAPSubscriptionUseCase.Params and runs the view model's use
 * case. The resulting flow gets a start hook and is collected with the same view model and token.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.usecases.IAPSubscriptionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

internal class SubscriptionViewModelProcessInAppBillingClosure2(
    private val planId: String,
    private val token: String,
    private val source: IAPSources,
    private val additionalData : Map<String, String>?,
    private val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used. The call suspends until the use case flow completes or
     * fails.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.iapSubscriptionUseCase.execute(
            IAPSubscriptionUseCase.Params(
                planId = planId,
                token = token,
                source = source,
                additionalData = additionalData
            )
        ).onStart(SubscriptionViewModelProcessInAppBillingClosure2x1())
            .collect(SubscriptionViewModelProcessInAppBillingClosure2x2(viewModel, token))
    }
}
