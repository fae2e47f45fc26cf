/*
 * Adapts a Preferences flow into a Flow of AuthCredentialsDto: collecting it collects the source,
 * with each snapshot converted by AuthCredentialsCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserPreferencesDataRepositorySpecialInlinedMapClosure(
    private val source: Flow<Preferences>,
    private val repository: UserPreferencesDataRepository
) : Flow<AuthCredentialsDto> {
    /**
     * Each call subscribes to the source again with a new collector, so separate collectors share
     * only the repository.
     */
    override suspend fun collect(collector: FlowCollector<AuthCredentialsDto>) {
        source.collect(
            AuthCredentialsCollector(
                collector,
                repository
            )
        )
    }
}
