/*
 * Loads the navigation menu with a GraphQL query and exposes the outcome as a flow that emits
 * exactly one ApiResponse. A result counts as a success only when it has no errors and its data is
 * non-null. Otherwise the first error message, or a fallback, becomes an Error.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.NavigationRemoteDataSource
import com.selrano.descarga.data.queries.NavigationQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NavigationApiDataSource(
    private val graphQLClient: GraphQLClient,
    private val dataMapper: Mapper<NavigationQuery.Data, UINavigationDto>
) : NavigationRemoteDataSource {

    /**
     * The flow is cold, so the query runs each time the flow is collected, not when this method is
     * called.
     */
    override fun getNavigationMenu(menuId: String): Flow<ApiResponse<UINavigationDto>> =
        flow {
            val apiResponse: ApiResponse<UINavigationDto> = try {
                val query = NavigationQuery()
                val result =
                    graphQLClient.query(query = query, cachePolicy = graphQLClient.getCachePolicy(false))

                // Both checks are needed because data can arrive together with errors, and that
                // case is treated as a failure.
                if (!result.hasErrors() && result.data != null) {
                    Timber.d("GetNavigation success")

                    val dataResponse = dataMapper.map(result.data!!)
                    dataResponse.list

                    ApiResponse.Success(dataResponse)
                } else {
                    // A missing or empty errors list falls back to "Unknown error".
                    val error = result.errors?.firstOrNull()?.message ?: "Unknown error"
                    Timber.d("GetNavigation failed %s", error)
                    ApiResponse.Error(error)
                }
            } catch (ex: Exception) {
                Timber.d(ex, "GetNavigation exception")
                val message = ex.message ?: "Unknown error"
                Timber.d("Get getNavigationMenu %s", message)
                ApiResponse.Error(message)
            }
            // Emitting outside the try keeps exceptions thrown by the collector from being caught
            // above and turned into an Error.
            emit(apiResponse)

        }
}
