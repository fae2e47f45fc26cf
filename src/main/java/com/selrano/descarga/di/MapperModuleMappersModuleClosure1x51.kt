/*
 * Koin definition that supplies the mapper from SubscriptionPlansQuery.Data to SubscriptionDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.SubscriptionPlansQuery
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x51 :
    Function2<Scope, ParametersHolder, Mapper<SubscriptionPlansQuery.Data, SubscriptionDto>> {
    /**
     * Neither the scope nor the parameters are consulted, and each call returns what
     * subscriptionResponseMapper holds, so changing the mapping means changing that property
     * rather than this object.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<SubscriptionPlansQuery.Data, SubscriptionDto> =
        subscriptionResponseMapper
}
