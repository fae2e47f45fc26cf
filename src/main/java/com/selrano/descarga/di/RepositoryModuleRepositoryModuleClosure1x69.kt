/*
 * Supplies the container's SegmentDelegate as a SegmentDataDelegate built over the scope's
 * coroutine dispatcher and Segment Analytics instance.
 */
package com.selrano.descarga.di

import com.segment.analytics.kotlin.core.Analytics
import com.selrano.descarga.domain.delegates.SegmentDelegate
import com.selrano.descarga.helpers.segment.SegmentDataDelegate
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for SegmentDelegate
 */
internal object RepositoryModuleRepositoryModuleClosure1x69 : Function2<Scope, ParametersHolder, SegmentDelegate> {
    /**
     * Dependencies are resolved by type in argument order. If either one has no binding,
     * resolution throws and no delegate is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SegmentDelegate =
        SegmentDataDelegate(
            scope.get<CoroutineDispatcher>(),
            scope.get<Analytics>()
        )
}
