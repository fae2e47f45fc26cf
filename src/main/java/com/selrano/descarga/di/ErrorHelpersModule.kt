/*
 * Registers a Koin factory that builds a new InputErrorDelegateImpl for each injection. It hands
 * that object the FeatureHelperDelegate taken from the container.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.presentation.interfaces.InputErrorDelegate
import com.selrano.descarga.ui.views.base.InputErrorDelegateImpl
import org.koin.dsl.module

val errorHelperModule = module {
    factory<InputErrorDelegate> {
        provideInputErrorDelegate(get())
    }
}

private fun provideInputErrorDelegate(
    featureHelperDelegate: FeatureHelperDelegate
): InputErrorDelegate =  InputErrorDelegateImpl(featureHelperDelegate)
