/*
 * Describes the Apollo cache: a file named "apolloCache" under the app's cache directory with a
 * size cap, packed into ApolloCacheSettings.
 */
package com.selrano.descarga.di

import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x16 : Function2<Scope, ParametersHolder, ApolloCacheSettings> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApolloCacheSettings {
        val file = File(scope.androidContext().cacheDir, "apolloCache")
        // 100 * 1024 = 102400, then times 1024L gives 104857600 bytes as a Long.
        val maxCacheSize = 100 * 1024 * 1024L // 100 MB
        return ApolloCacheSettings(
            file,
            maxCacheSize
        )
    }
}
