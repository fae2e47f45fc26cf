/*
 * Fetches the registration wall UI configuration with a GraphQL query and converts it into a
 * UiRegistrationWallEntity through the injected mapper. It returns null when the response cannot
 * be mapped.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.UiConfigRemoteDataSource
import com.selrano.descarga.data.entities.uipage.UiRegistrationWallEntity
import com.selrano.descarga.data.queries.UIRegistrationWallQuery
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.domain.mapper.Mapper

class UiConfigApiDataSource(
    private val graphQLClient: GraphQLClient,
    private val uiRegistrationWallMapper: Mapper<UIRegistrationWallQuery.Data, UiRegistrationWallEntity>,
) : UiConfigRemoteDataSource {
    override suspend fun getUiRegistrationWallConfig(): UiRegistrationWallEntity? {
        val response = graphQLClient.query(UIRegistrationWallQuery())
        // Any GraphQL error discards the data, even if partial data came back, so callers see the
        // same null for failures and for missing data.
        return if (!response.hasErrors() && response.data != null) {
            uiRegistrationWallMapper.map(response.data!!)
        } else {
            null
        }
    }
}
