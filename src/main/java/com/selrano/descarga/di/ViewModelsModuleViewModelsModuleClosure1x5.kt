/*
 * Supplies a SearchViewModel with four search use cases, a feature-gate helper and a watch-next
 * channel delegate, each resolved by type from the Koin scope passed to invoke.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.delegates.WatchNextChannelDelegate
import com.selrano.descarga.domain.usecases.RecommendedVideosUseCase
import com.selrano.descarga.domain.usecases.SearchUseCase
import com.selrano.descarga.domain.usecases.SearchVideosUseCase
import com.selrano.descarga.domain.usecases.SuggestedSearchUseCase
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.presentation.viewmodels.search.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x5 : Function2<Scope, ParametersHolder, SearchViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): SearchViewModel {
        // A new SearchViewModel is built on every invoke. Whether its dependencies are shared
        // instances depends on how each type is defined in the scope, not on this code.
        return  SearchViewModel(
            searchUseCase = scope.get<SearchUseCase>(),
            searchVideosUseCase = scope.get<SearchVideosUseCase>(),
            recommendedVideosUseCase = scope.get<RecommendedVideosUseCase>(),
            suggestedSearchUseCase = scope.get<SuggestedSearchUseCase>(),
            featureGateHelper = scope.get<FeatureHelperDelegate>(),
            watchNextChannelDelegate = scope.get<WatchNextChannelDelegate>(),
        )
    }
}
