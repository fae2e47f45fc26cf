/*
 * Produces the opening value of the user subscription flow: invoking it with a collector emits one
 * Resource.Loading before the real subscription result.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.subscription.UserSubscriptionDto
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class ConfigViewModelGetUserSubscriptionClosure1x1 :
    suspend (FlowCollector<Resource<UserSubscriptionDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<UserSubscriptionDto>>) {
        collector.emit(Resource.Loading())
    }
}
