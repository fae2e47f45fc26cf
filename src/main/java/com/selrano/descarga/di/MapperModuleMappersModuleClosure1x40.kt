/*
 * Koin definition function for a Mapper that turns BidLinksRequestEntity into BidLinksRequestDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.video.ads.BidLinksRequestEntity
import com.selrano.descarga.domain.dtos.video.ads.BidLinksRequestDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x40 :
    (Scope, ParametersHolder) -> Mapper<BidLinksRequestEntity, BidLinksRequestDto> {
    /**
     * The scope and parameters are unused, so the result depends only on bidLinkRequestMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<BidLinksRequestEntity, BidLinksRequestDto> = bidLinkRequestMapper
}
