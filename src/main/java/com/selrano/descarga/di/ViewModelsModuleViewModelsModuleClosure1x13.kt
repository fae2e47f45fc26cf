/*
 * Koin definition function that assembles a ContinueWatchingViewModel from twenty dependencies,
 * all resolved from the given scope, while the passed parameters are ignored.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x13 : Function2<Scope, ParametersHolder, ContinueWatchingViewModel> {
    /**
     * Every scope.get() infers its type from the named constructor parameter it feeds. Kotlin
     * evaluates the arguments in the written order, so the lookups run top to bottom, and the
     * first type with no definition visible to the scope makes Koin throw before the view model
     * exists. A new constructor parameter therefore needs a matching definition as well.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = ContinueWatchingViewModel(
        updateContinueWatchingUseCase = scope.get(),
        updateSeriesUseCase = scope.get(),
        getSeriesUseCase = scope.get(),
        getContinueWatchingUseCase = scope.get(),
        getContinueWatchingEpisodesUseCase = scope.get(),
        getContinueWatchingExtrasUseCase = scope.get(),
        removeContinueWatchingUseCase = scope.get(),
        preferencesRepository = scope.get(),
        userPreferences = scope.get(),
        continuePlaySessionUseCase = scope.get(),
        startPlaySessionUseCase = scope.get(),
        removeAllFromContinueWatchingUseCase = scope.get(),
        featureHelperDelegate = scope.get(),
        continueWatchingCarouselUseCase = scope.get(),
        getCurrentEpisodeBySeriesIdUseCase = scope.get(),
        profileMediaStatusByIdUseCase = scope.get(),
        removeVideoByIdUseCase = scope.get(),
        uploadContinueWatchingUseCase = scope.get(),
        loadMoreContinueWatchingCarouselUseCase = scope.get(),
        watchNextChannelDelegate = scope.get(),
    )
}
