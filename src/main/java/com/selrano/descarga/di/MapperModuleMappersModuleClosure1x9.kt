/*
 * Provides Koin with the mapper that turns LiveVideoCarouselContentsQuery.Data into a
 * UILiveVideoCardResponseEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.UILiveVideoCardResponseEntity
import com.selrano.descarga.data.queries.LiveVideoCarouselContentsQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its two-argument function type fits where Koin expects a definition body, so it can be
 * registered without an inline lambda.
 */
internal object MapperModuleMappersModuleClosure1x9 : (Scope, ParametersHolder) -> Mapper<LiveVideoCarouselContentsQuery.Data, UILiveVideoCardResponseEntity> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<LiveVideoCarouselContentsQuery.Data, UILiveVideoCardResponseEntity> {
        // Neither argument is read, so the binding always yields whatever
        // UILiveCarouselResponseMapper refers to.
        return UILiveCarouselResponseMapper
    }
}
