/*
 * Supplies the Koin definition for the mapper from UiPlaybackPaywallQuery.Data to
 * UiPlaybackPaywallDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.UiPlaybackPaywallQuery
import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared as the two-argument function type Koin calls when it builds this binding.
 */
internal object MapperModuleMappersModuleClosure1x63 : (Scope, ParametersHolder) -> Mapper<UiPlaybackPaywallQuery.Data, UiPlaybackPaywallDto> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<UiPlaybackPaywallQuery.Data, UiPlaybackPaywallDto> {
        // Neither the scope nor the parameters influence the result; it is always
        // uiPlaybackPaywallResponseMapper as currently held.
        return uiPlaybackPaywallResponseMapper
    }
}
