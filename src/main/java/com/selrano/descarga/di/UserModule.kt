/*
 * Binds one shared UserHelper, built on the injected UserPreferences, in Koin under the
 * UserHelperDelegate type, so dependents request the interface.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import com.selrano.descarga.utils.user.UserHelper
import org.koin.dsl.module

val userModule = module {
    single { provideUserHelper(get()) }
}

private fun provideUserHelper(userPreferences: UserPreferences): UserHelperDelegate {
    return UserHelper(userPreferences)
}
