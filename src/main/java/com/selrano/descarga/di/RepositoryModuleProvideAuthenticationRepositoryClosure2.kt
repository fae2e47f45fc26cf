/*
 * Supplies Koin with the AuthCredentialsLocalDataSource as an AuthCredentialsStoreDataSource,
 * built from the Android context's dataStore and a Gson instance.
 */
package com.selrano.descarga.di

import com.google.gson.Gson
import com.selrano.descarga.data.datasources.AuthCredentialsLocalDataSource
import com.selrano.descarga.data.local.datasources.AuthCredentialsStoreDataSource
import com.selrano.descarga.extensions.dataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideAuthenticationRepositoryClosure2 : (Scope, ParametersHolder) -> AuthCredentialsLocalDataSource {
    /**
     * The Koin application must have registered an Android context, or androidContext() throws;
     * each call of invoke also creates a new Gson.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AuthCredentialsLocalDataSource =
        AuthCredentialsStoreDataSource(
            scope.androidContext().dataStore,
            Gson()
        )
}
