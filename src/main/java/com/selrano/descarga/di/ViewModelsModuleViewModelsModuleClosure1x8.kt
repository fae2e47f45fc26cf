/*
 * Assembles a VideoViewModel from seven use cases for video streams, videos, seasons, episode ids,
 * similar, extra and up-next videos. It also takes a CoroutineDispatcher, and all of these are
 * resolved by type from the Koin scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetEpisodesIdsBySeriesIsUseCase
import com.selrano.descarga.domain.usecases.GetExtraVideosUseCase
import com.selrano.descarga.domain.usecases.GetSeasonByIdUseCase
import com.selrano.descarga.domain.usecases.GetSimilarVideosUseCase
import com.selrano.descarga.domain.usecases.GetUpNextVideoUseCase
import com.selrano.descarga.domain.usecases.GetVideoByIdUseCase
import com.selrano.descarga.domain.usecases.GetVideoStreamByIdUseCase
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x8 :
    Function2<Scope, ParametersHolder, VideoViewModel> {
    /**
     * The dispatcher is looked up by the bare CoroutineDispatcher type with no qualifier, so it
     * resolves to the unqualified CoroutineDispatcher definition in the scope. If there is none,
     * Koin throws before any view model exists.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): VideoViewModel =
        VideoViewModel(
            getVideoStreamByIdUseCase = scope.get<GetVideoStreamByIdUseCase>(),
            getVideoByIdUseCase = scope.get<GetVideoByIdUseCase>(),
            getSeasonByIdUseCase = scope.get<GetSeasonByIdUseCase>(),
            getSimilarVideosUseCase = scope.get<GetSimilarVideosUseCase>(),
            getEpisodesIdsBySeriesIsUseCase = scope.get<GetEpisodesIdsBySeriesIsUseCase>(),
            getExtraVideosUseCase = scope.get<GetExtraVideosUseCase>(),
            getUpNextVideoUseCase = scope.get<GetUpNextVideoUseCase>(),
            dispatcher = scope.get<CoroutineDispatcher>()
        )
}
