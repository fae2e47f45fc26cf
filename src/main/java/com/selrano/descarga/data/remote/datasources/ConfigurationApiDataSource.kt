/*
 * Fetches the client configuration with a single GraphQL query and maps it to a ClientConfigDto,
 * returning null when the response has errors or no data.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.ConfigurationDataSource
import com.selrano.descarga.data.queries.ClientConfigQuery
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto
import com.selrano.descarga.domain.mapper.Mapper

class ConfigurationApiDataSource(
    private val graphQLClient: GraphQLClient,
    private val versionMapper: Mapper<ClientConfigQuery.Data, ClientConfigDto>,) : ConfigurationDataSource {

    override suspend fun getClientConfigStatus(): ClientConfigDto? {
        // takeIf drops responses that have errors even when data is present, so the mapper only
        // ever sees clean, non-null data.
        return graphQLClient.query(ClientConfigQuery()).takeIf {
            it.hasErrors().not() && it.data != null
        }?.data?.let { response ->
            versionMapper.map(response)
        }
    }
}
