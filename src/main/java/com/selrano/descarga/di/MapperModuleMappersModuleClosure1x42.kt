/*
 * Supplies the mapper from ProfileCurrentEpisodeBySeriesIdsQuery.Data to
 * ProfileCurrentEpisodeBySeriesIdDto as a Koin definition, which is a function of a Scope and a
 * ParametersHolder, so the container can resolve that Mapper type by calling invoke.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.ProfileCurrentEpisodeBySeriesIdsQuery
import com.selrano.descarga.domain.dtos.continue_watching.ProfileCurrentEpisodeBySeriesIdDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x42 :
    Function2<Scope, ParametersHolder, Mapper<ProfileCurrentEpisodeBySeriesIdsQuery.Data, ProfileCurrentEpisodeBySeriesIdDto>> {
    /**
     * The scope and the parameters are both ignored, so every resolution yields whatever the
     * property holds.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<ProfileCurrentEpisodeBySeriesIdsQuery.Data, ProfileCurrentEpisodeBySeriesIdDto> =
        profileCurrentEpisodeBySeriesIdResponseMapper
}
