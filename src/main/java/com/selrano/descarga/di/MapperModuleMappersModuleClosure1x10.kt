/*
 * A Koin definition for a Mapper from UILiveVideoCardResponseEntity to UILiveVideoCardResponseDto.
 * It returns the top-level uILiveCarouselDataMapper each time that type is resolved.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.UILiveVideoCardResponseEntity
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardResponseDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x10 : (Scope, ParametersHolder) -> Mapper<UILiveVideoCardResponseEntity, UILiveVideoCardResponseDto> {
    /**
     * Neither scope nor params is read, so parameters given at injection time do not change what
     * comes back.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper<UILiveVideoCardResponseEntity, UILiveVideoCardResponseDto> {
        return uILiveCarouselDataMapper
    }
}
