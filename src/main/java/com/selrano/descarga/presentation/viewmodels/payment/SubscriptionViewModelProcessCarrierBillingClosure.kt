/*
 * Packages the plan id, token, source and optional extra data into carrier-subscription use case
 * params when invoked on a scope, then collects the resulting flow until it ends.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.usecases.CarrierSubscriptionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/**
 * Runs the carrier subscription use case and hands every emitted resource to the view model.
 */
internal class SubscriptionViewModelProcessCarrierBillingClosure(
    private val planId: String,
    private val token: String,
    private val source: IAPSources,
    private val additionalData: Map<String, String>?,
    private val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The action given to onStart runs before the use case's first value is collected. Every
        // value then goes to the collector built around this view model, and invoke suspends until
        // the flow completes or throws.
        viewModel.carrierSubscriptionUseCase.execute(
            CarrierSubscriptionUseCase.Params(
                planId,
                token,
                source,
                additionalData
            )
        )
            .onStart(SubscriptionViewModelProcessCarrierBillingClosure1x1())
            .collect(SubscriptionViewModelProcessCarrierBillingClosure1x2(viewModel))
    }
}
