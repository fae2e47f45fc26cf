/*
 * Supplies the top-level responseDataMapperHelper to Koin when a ResponseDataMapperHelper is
 * resolved. The scope and parameters that Koin passes in are never read.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.mappers.ResponseDataMapperHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [ResponseDataMapperHelper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x1 : (Scope, ParametersHolder) -> ResponseDataMapperHelper {
    override fun invoke(scope: Scope, params: ParametersHolder): ResponseDataMapperHelper {
        return responseDataMapperHelper
    }
}
