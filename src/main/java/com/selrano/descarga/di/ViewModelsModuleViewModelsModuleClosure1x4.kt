/*
 * Creates a ConfigViewModel with navigation, client-config, profile, subscription, environment,
 * preferences and experiment-gate dependencies, each pulled from the Koin scope by type. Besides
 * use cases it takes a repository and two delegates, and all of them are resolved the same way.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.usecases.GetClientConfigUseCase
import com.selrano.descarga.domain.usecases.GetCurrentProfileUseCase
import com.selrano.descarga.domain.usecases.GetNavigationMenuUseCase
import com.selrano.descarga.domain.usecases.GetUiProfileUseCase
import com.selrano.descarga.domain.usecases.GetUserSubscriptionUseCase
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x4 : Function2<Scope, ParametersHolder, ConfigViewModel> {
    /**
     * Each scope.get resolves by the requested type alone, so a parameter name can differ from its
     * type name, as preferencesDataRepository receiving a PreferencesRepository shows. A missing
     * definition makes Koin throw and no view model is returned.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ConfigViewModel = ConfigViewModel(
        navigationUseCase = scope.get<GetNavigationMenuUseCase>(),
        clientConfigUseCase = scope.get<GetClientConfigUseCase>(),
        profileUseCase = scope.get<GetCurrentProfileUseCase>(),
        uiProfileUseCase = scope.get<GetUiProfileUseCase>(),
        userSubscriptionUseCase = scope.get<GetUserSubscriptionUseCase>(),
        envConfig = scope.get<EnvironmentConfiguration>(),
        preferencesDataRepository = scope.get<PreferencesRepository>(),
        experimentsGateHelper = scope.get<ExperimentsHelperDelegate>(),
    )
}
