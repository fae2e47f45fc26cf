/*
 * Runs the store-init use case for one user and plan list and maps each emitted result onto a
 * view-model effect, suspending until the use case flow completes.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.InitSubscriptionStoreUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

// Initializes the subscription store and reports the outcome as an effect.
internal class SubscriptionViewModelInitSubscriptionStoreClosure(
    private val userId: String,
    private val availablePlanIds: List<String>,
    private val model: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onStart puts a Loading value ahead of the use case's own values, and Loading falls to
        // the silent else branch, so only Error and Success reach setEffect.
        model.initSubscriptionStoreUseCase.execute(InitSubscriptionStoreUseCase.Params(userId, availablePlanIds))
            .onStart { emit(Resource.Loading()) }
            .collect { result ->
            when (result) {
                is Resource.Error -> {
                    Timber.tag("SubscriptionViewModel").e("Init Subscription Store error %s", result.errorCode)
                    model.setEffect {
                        // A null error code becomes an empty string, so the effect always carries
                        // a non-null code.
                        SubscriptionContract.Effect.InitStoreError(
                            result.errorCode ?: ""
                        )
                    }
                }
                is Resource.Success -> {
                    Timber.tag("SubscriptionViewModel").d("onStoreInitSuccess")
                    model.setEffect {
                        // Success sends an empty message, and the result data is not passed on.
                        SubscriptionContract.Effect.InitStoreSuccess("")
                    }
                }
                else -> {
                }
            }
        }
    }
}
