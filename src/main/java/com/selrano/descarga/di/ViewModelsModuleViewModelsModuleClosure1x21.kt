/*
 * Builds a SubscriptionViewModel for Koin: invoke asks the given Scope for fifteen dependencies by
 * type and passes them straight to the constructor. The object has the Function2<Scope,
 * ParametersHolder, T> shape that Koin uses for a definition, so a module can register it where it
 * would otherwise pass a lambda.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.interfaces.SubscriptionProvider
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.usecases.AcknowledgeSubscriptionUseCase
import com.selrano.descarga.domain.usecases.CarrierSubscriptionUseCase
import com.selrano.descarga.domain.usecases.ChangePlanIAPUseCase
import com.selrano.descarga.domain.usecases.DestroySubscriptionProviderUseCase
import com.selrano.descarga.domain.usecases.GetPurchasedSubscriptionsUseCase
import com.selrano.descarga.domain.usecases.GetSubscriptionProductDetailsUseCase
import com.selrano.descarga.domain.usecases.IAPSubscriptionUseCase
import com.selrano.descarga.domain.usecases.InitSubscriptionStoreUseCase
import com.selrano.descarga.domain.usecases.PlanSwitcherPlansUseCase
import com.selrano.descarga.domain.usecases.SubscriptionUseCase
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x21 : Function2<Scope, ParametersHolder, SubscriptionViewModel> {
    /**
     * Each scope.get resolves one type from Koin and throws if that type has no registered
     * definition, so every use case, provider, repository and delegate listed here must be
     * declared in a loaded module. The arguments are positional and must follow the constructor's
     * parameter order, so reordering the constructor needs the same reorder here.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SubscriptionViewModel = SubscriptionViewModel(
        scope.get<SubscriptionUseCase>(),
        scope.get<PlanSwitcherPlansUseCase>(),
        scope.get<IAPSubscriptionUseCase>(),
        scope.get<ChangePlanIAPUseCase>(),
        scope.get<CarrierSubscriptionUseCase>(),
        scope.get<DestroySubscriptionProviderUseCase>(),
        scope.get<InitSubscriptionStoreUseCase>(),
        scope.get<GetSubscriptionProductDetailsUseCase>(),
        scope.get<GetPurchasedSubscriptionsUseCase>(),
        scope.get<AcknowledgeSubscriptionUseCase>(),
        scope.get<SubscriptionProvider>(),
        scope.get<UserHelperDelegate>(),
        scope.get<PreferencesRepository>(),
        scope.get<FeatureHelperDelegate>(),
        scope.get<EnvironmentConfiguration>()
    )
}
