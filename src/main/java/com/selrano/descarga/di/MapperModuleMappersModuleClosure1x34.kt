/*
 * Supplies a Mapper from RelatedSportsEventCardsQuery.Data to RelatedSportsEventCardsDto as a Koin
 * definition function.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.RelatedSportsEventCardsQuery
import com.selrano.descarga.domain.dtos.sports.RelatedSportsEventCardsDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x34 :
    (Scope, ParametersHolder) -> Mapper<RelatedSportsEventCardsQuery.Data, RelatedSportsEventCardsDto> {
    /**
     * Ignores the scope and parameters and returns relatedSportsResponseMapper, declared in this
     * package, without building anything new here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<RelatedSportsEventCardsQuery.Data, RelatedSportsEventCardsDto> =
        relatedSportsResponseMapper
}
