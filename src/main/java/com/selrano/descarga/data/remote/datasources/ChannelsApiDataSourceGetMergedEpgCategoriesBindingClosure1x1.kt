/*
 * Merges two GraphQL responses into one ApiResponse. The regular bindings are mapped through the
 * source's mapper. The special categories are mapped and put in front only when their response is
 * clean and its first category has a positive channel total. A failed or data-less regular
 * response gives an Error whatever the special one holds, while a failed special response leaves
 * the regular result as it is.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.queries.EpgCategoryChannelsBindingsQuery
import com.selrano.descarga.data.queries.SpecialEpgCategoriesQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber

/**
 * Combines EPG category channel bindings query result with special EPG categories, if available.
 * Special edges are put in front of the regular ones; returns an ApiResponse.
 */
internal class ChannelsApiDataSourceGetMergedEpgCategoriesBindingClosure1x1(
    private val source: ChannelsApiDataSource,
) : suspend (
    ApolloResponse<EpgCategoryChannelsBindingsQuery.Data>,
    ApolloResponse<SpecialEpgCategoriesQuery.Data>
) -> ApiResponse<EpgCategoryChannelBindingEntity> {
    override suspend fun invoke(
        epgResult: ApolloResponse<EpgCategoryChannelsBindingsQuery.Data>,
        special: ApolloResponse<SpecialEpgCategoriesQuery.Data>
    ): ApiResponse<EpgCategoryChannelBindingEntity> {
        // Success needs both no errors and non-null data, so a response that has data but also
        // errors counts as a failure.
        return if (!epgResult.hasErrors() && epgResult.data != null) {
            Timber.d("Get EpgCategoryChannelBindings success")
            val dto = source.mapperEpgCategoryChannels.map(epgResult.data!!)
            if (!special.hasErrors() && special.data != null) {
                Timber.d("Get SpecialEpgCategoryChannelBindings success")
                val specialData = special.data!!
                if (specialData.specialEpgCategories.isNotEmpty() &&
                    specialData.specialEpgCategories.first().channels.totalCount > 0
                ) {
                    val specialEdges = source.mapperSpecialEpgCategories.map(special.data!!)
                    val concat = dto.edges.toMutableList()
                    // Inserting at index 0 puts the special edges first: regular [a, b] with
                    // special [s] becomes [s, a, b].
                    concat.addAll(0, specialEdges.edges)
                    dto.edges = concat
                }
            }
            ApiResponse.Success(dto)
        } else {
            // Only the first error's message is used; with no errors list, such as plain null
            // data, the fallback text is reported.
            val errorMessage = epgResult.errors?.firstOrNull()?.message ?: "Unknown error"
            Timber.d("Get EpgCategoryChannelBindings failed %s", errorMessage)
            ApiResponse.Error(errorMessage)
        }
    }
}
