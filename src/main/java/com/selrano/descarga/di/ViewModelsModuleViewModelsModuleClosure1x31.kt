/*
 * Builds a MultipleProfilesViewModel from seven use cases resolved out of a Koin scope. The object
 * matches Koin's definition shape, with a Scope and a ParametersHolder in and an instance out. It
 * holds no state, so each call yields a fresh view model.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.CreateProfileUseCase
import com.selrano.descarga.domain.usecases.DeleteProfileUseCase
import com.selrano.descarga.domain.usecases.GetAvailableProfileColorsUseCase
import com.selrano.descarga.domain.usecases.GetKidAgesUseCase
import com.selrano.descarga.domain.usecases.GetProfilesListUseCase
import com.selrano.descarga.domain.usecases.IsKidProfilesEnabledUseCase
import com.selrano.descarga.domain.usecases.UpdateProfileUseCase
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x31 : Function2<Scope, ParametersHolder, MultipleProfilesViewModel> {
    /**
     * Arguments are resolved in the order written. If any requested type has no definition in the
     * scope, Koin throws before the constructor runs.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): MultipleProfilesViewModel = MultipleProfilesViewModel(
        getProfilesListUseCase = scope.get<GetProfilesListUseCase>(),
        getProfileColorsListUseCase = scope.get<GetAvailableProfileColorsUseCase>(),
        createProfileUseCase = scope.get<CreateProfileUseCase>(),
        updateProfileUseCase = scope.get<UpdateProfileUseCase>(),
        deleteProfileUseCase = scope.get<DeleteProfileUseCase>(),
        isKidProfilesEnabledUseCase = scope.get<IsKidProfilesEnabledUseCase>(),
        getKidAgesUseCase = scope.get<GetKidAgesUseCase>(),
    )
}
