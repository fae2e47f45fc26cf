/*
 * Creates a UserViewModel from twenty collaborators resolved by type from the Koin scope:
 * authentication and token use cases, user preferences, consent, instrumentation, and feature and
 * user helpers. Each call builds a new view model, while each dependency comes from the scope as
 * it is registered there.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.delegates.EvreRenManager
import com.selrano.descarga.domain.delegates.SegmentDelegate
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.usecases.AnonymousUserTokenUseCase
import com.selrano.descarga.domain.usecases.AuthorizeDeviceUseCase
import com.selrano.descarga.domain.usecases.ForgotPasswordUseCase
import com.selrano.descarga.domain.usecases.GetDeviceAuthorizationUseCase
import com.selrano.descarga.domain.usecases.GetOAuthProvidersUseCase
import com.selrano.descarga.domain.usecases.GetRefreshTokenStateUseCase
import com.selrano.descarga.domain.usecases.LoginUserUseCase
import com.selrano.descarga.domain.usecases.LogoutUserUseCase
import com.selrano.descarga.domain.usecases.OneTrustConsentUseCase
import com.selrano.descarga.domain.usecases.RefreshTokenAnonymousUserUseCase
import com.selrano.descarga.domain.usecases.RegisterAnonymousUserUseCase
import com.selrano.descarga.domain.usecases.RemoveAllFromContinueWatchingUseCase
import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The type (Scope, ParametersHolder) -> UserViewModel matches Koin's definition shape, so the
 * object can stand where a Scope.(ParametersHolder) lambda is expected.
 */
internal object ViewModelsModuleViewModelsModuleClosure1x20 : (Scope, ParametersHolder) -> UserViewModel {
    /**
     * The dependencies are resolved in the listed order. If one get fails, the earlier ones are
     * already resolved and the view model is never built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UserViewModel {
        // Arguments are positional and must follow the UserViewModel constructor order.
        // UserPreferences and UserPreferencesRepository are distinct types, so each resolves its
        // own definition. A missing definition for any of the twenty types makes get throw before
        // the constructor runs.
        return UserViewModel(
            scope.get<IInstrumentationService>(),
            scope.get<AnonymousUserTokenUseCase>(),
            scope.get<RefreshTokenAnonymousUserUseCase>(),
            scope.get<SegmentDelegate>(),
            scope.get<GetRefreshTokenStateUseCase>(),
            scope.get<UserPreferencesRepository>(),
            scope.get<RegisterAnonymousUserUseCase>(),
            scope.get<UserPreferences>(),
            scope.get<LogoutUserUseCase>(),
            scope.get<LoginUserUseCase>(),
            scope.get<GetOAuthProvidersUseCase>(),
            scope.get<ForgotPasswordUseCase>(),
            scope.get<OneTrustConsentUseCase>(),
            scope.get<EnvironmentConfiguration>(),
            scope.get<UserHelperDelegate>(),
            scope.get<RemoveAllFromContinueWatchingUseCase>(),
            scope.get<EvreRenManager>(),
            scope.get<FeatureHelperDelegate>(),
            scope.get<AuthorizeDeviceUseCase>(),
            scope.get<GetDeviceAuthorizationUseCase>()
        )
    }
}
