/*
 * Supplies a Mapper whose output is a plain String, built from a BidLinksResponseEntity, using
 * Koin's definition signature.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.video.ads.BidLinksResponseEntity
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x41 :
    (Scope, ParametersHolder) -> Mapper<BidLinksResponseEntity, String> {
    /**
     * Returns bidLinkResponseMapper and reads neither argument.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<BidLinksResponseEntity, String> = bidLinkResponseMapper
}
