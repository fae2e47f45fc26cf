/*
 * Builds the user subscription repository for Koin by wrapping one dependency that the scope
 * resolves by type alone. The parameters holder it receives is never read.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.repositories.UserSubscriptionDataRepository
import com.selrano.descarga.domain.repositories.UserSubscriptionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideUserSubscriptionRepositoryClosure3 : (Scope, ParametersHolder) -> UserSubscriptionRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSubscriptionRepository {
        return UserSubscriptionDataRepository(
            scope.get()
        )
    }
}
