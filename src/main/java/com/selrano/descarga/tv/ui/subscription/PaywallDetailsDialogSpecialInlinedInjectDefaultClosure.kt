/*
 * Defers retrieval of a SegmentHelper from the component's Koin scope until invoke runs, keeping
 * the optional qualifier and parameter producer for that call.
 */
package com.selrano.descarga.tv.ui.subscription

import android.content.ComponentCallbacks

import com.selrano.descarga.helpers.segment.SegmentHelper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Gets a [SegmentHelper] from the Koin scope of the given component.
 */
public class PaywallDetailsDialogSpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
): (() -> SegmentHelper) {
    /**
     * The scope is read from the component at call time, and Koin throws if no definition matching
     * the class and qualifier is registered there.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SegmentHelper = thisInject.getKoinScope().get(
        clazz = SegmentHelper::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
