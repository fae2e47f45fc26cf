package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryEntity
import com.selrano.descarga.data.queries.EpgCategoriesQuery
import com.selrano.descarga.data.queries.SpecialEpgCategoriesBasicQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber

internal class ChannelsApiDataSourceGetMergedEpgCategoriesClosure1x1(
    private val dataSource: ChannelsApiDataSource
) : suspend (
    ApolloResponse<EpgCategoriesQuery.Data>,
    ApolloResponse<SpecialEpgCategoriesBasicQuery.Data>
) -> ApiResponse<EpgCategoriesEntity> {
    override suspend fun invoke(
        categories: ApolloResponse<EpgCategoriesQuery.Data>,
        specials: ApolloResponse<SpecialEpgCategoriesBasicQuery.Data>
    ): ApiResponse<EpgCategoriesEntity> {
        if (categories.hasErrors() || categories.data == null) {
            val error = categories.errors?.firstOrNull()?.message ?: "Unknown error"
            Timber.d("Get EpgCategories failed %s", error)
            return ApiResponse.Error(error)
        }
        Timber.d("Get EpgCategories data success")
        val resource = dataSource.mapperEpgCategories.map(categories.data!!) as EpgCategoriesEntity
        // A failed specials response is not reported; the regular categories are simply left as
        // they are.
        if (!specials.hasErrors() && specials.data != null) {
            Timber.d("Get SpecialEpgCategories data success")

            specials.data!!.specialEpgCategories.let {
                // Only the first special category's channel count is checked. If that category has
                // no channels, none of the specials are added.
                if (it.isNotEmpty() && it.first().channels.totalCount > 0) {
                    val specialCategories = it.map { category ->
                        dataSource.mapperSpecialEpgCategoryBasic.map(category) as EpgCategoryEntity
                    }
                    // Special categories go in front of the regular ones
                    resource.edges = resource.edges?.toMutableList()?.apply {
                        // Inserting at index 0 keeps the specials in their own order. For example,
                        // edges [A, B] with specials [S1, S2] become [S1, S2, A, B]. A null edges
                        // list stays null.
                        addAll(0, specialCategories)
                    }
                }
            }
        }
        return ApiResponse.Success(resource)
    }
}
