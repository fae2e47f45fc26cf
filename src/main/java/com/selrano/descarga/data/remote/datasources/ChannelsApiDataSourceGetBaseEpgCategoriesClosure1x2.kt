package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.queries.EpgCategoriesQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsApiDataSourceGetBaseEpgCategoriesClosure1x2(
    private val dataSource: ChannelsApiDataSource,
    private val collector: FlowCollector<ApiResponse<EpgCategoriesEntity>>
) : FlowCollector<ApolloResponse<EpgCategoriesQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<EpgCategoriesQuery.Data>) {
        // A response that has data but also GraphQL errors still counts as a failure. Returning
        // early here is what makes the non-null assertion below hold.
        if (value.hasErrors() || value.data == null) {
            val error = value.errors?.firstOrNull()?.message ?: "Unknown error"
            Timber.d("Get EpgCategories failed %s", error)
            collector.emit(ApiResponse.Error(error))
            return
        }
        Timber.d("Get EpgCategories data success")
        val resource = dataSource.mapperEpgCategories.map(value.data!!) as EpgCategoriesEntity
        collector.emit(ApiResponse.Success(resource))
    }
}
