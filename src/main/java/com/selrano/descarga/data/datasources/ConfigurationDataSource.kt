/*
 * Single suspending lookup of the client configuration, which may return null.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto

interface ConfigurationDataSource {
    suspend fun getClientConfigStatus(): ClientConfigDto?
}
