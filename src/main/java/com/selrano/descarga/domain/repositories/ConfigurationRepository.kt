/*
 * Exposes the client configuration status as a Flow of Resource results.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface ConfigurationRepository {
    fun getClientConfigStatus() : Flow<Resource<ClientConfigDto>>
}
