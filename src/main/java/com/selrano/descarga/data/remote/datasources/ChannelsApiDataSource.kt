/*
 * Fetches EPG data over GraphQL and exposes each request as a cold Flow of ApiResponse values.
 * Each loader builds an Apollo query, asks the GraphQL client for a response flow under a cache
 * policy, attaches a catch and forwards results to the outer flow through helper classes that are
 * given this instance and the outer collector. The merged variants zip the regular query with a
 * special-categories query, and the plain variants run one query. The public entry points choose
 * between them on the merged flag. Nothing runs until a caller collects the returned flow, and
 * each collection calls asFlow again.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.datasources.ChannelsRemoteDataSource
import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryEntity
import com.selrano.descarga.data.queries.ChannelQuery
import com.selrano.descarga.data.queries.EpgCategoriesQuery
import com.selrano.descarga.data.queries.EpgCategoryChannelsBindingsQuery
import com.selrano.descarga.data.queries.SpecialEpgCategoriesBasicQuery
import com.selrano.descarga.data.queries.SpecialEpgCategoriesQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.mapper.Mapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip

/**
 * Remote source of the EPG: channels, categories and category-to-channel bindings, optionally
 * merged with the special categories. Each loader turns GraphQL responses and failures into
 * ApiResponse values.
 */
class ChannelsApiDataSource(
    private val graphQLClient: GraphQLClient,
    internal val mapper: Mapper<ChannelQuery.Data, EpgChannelDto>,
    internal val mapperEpgCategoryChannels: Mapper<EpgCategoryChannelsBindingsQuery.Data, EpgCategoryChannelBindingEntity>,
    internal val mapperEpgCategories: Mapper<EpgCategoriesQuery.Data, EpgCategoriesEntity>,
    internal val mapperSpecialEpgCategoryBasic: Mapper<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory, EpgCategoryEntity>,
    internal val mapperSpecialEpgCategories: Mapper<SpecialEpgCategoriesQuery.Data, EpgCategoryChannelBindingEntity>
) : ChannelsRemoteDataSource {

    /**
     * Passes id, minCount and hours straight into ChannelQuery. A null pageItemId or epgCategoryId
     * becomes Optional.Absent, so that field is left out of the request rather than sent as null,
     * while urlPath is always sent. bustLocalCache only selects the cache policy.
     */
    override fun getChannelById(
        id: String,
        minCount: Int,
        hours: Int,
        trackingSectionInput: TrackingSectionInput,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<EpgChannelDto>> = flow {
        // The catch covers the upstream query flow; GraphQL errors in a response are turned into
        // an Error by the collector, so partial data is discarded.
        graphQLClient.asFlow(
            ChannelQuery(
                id,
                minCount,
                hours,
                TrackingNavigationSectionInput(
                    trackingSectionInput.urlPath,
                    Optional.presentIfNotNull(trackingSectionInput.pageItemId),
                    Optional.presentIfNotNull(trackingSectionInput.epgCategoryId)
                )
            ),
            graphQLClient.getCachePolicy(bustLocalCache)
        )
            .catch(ChannelsApiDataSourceGetChannelByIdClosure1x1(this@flow))
            .collect(ChannelsApiDataSourceGetChannelByIdClosure1x2(this@ChannelsApiDataSource, this@flow))
    }

    /**
     * Only merged == true takes the merged path. Both false and null fall through to else, so a
     * caller passing null gets the plain bindings. bustLocalCache is forwarded on either branch.
     */
    override fun getEpgCategoryChannelBindings(
        count: Int,
        trackingSectionInput: TrackingSectionInput,
        merged: Boolean?,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<EpgCategoryChannelBindingEntity>> = when (merged) {
        true -> getMergedEpgCategoriesBinding(
            bustLocalCache = bustLocalCache
        )
        else -> getEpgCategoriesBinding(
            bustLocalCache = bustLocalCache
        )
    }

    /**
     * This makes the same choice as the bindings: true merges in the special categories, while
     * false or null returns the base list. No cache flag is taken here, because each branch fixes
     * its own policy.
     */
    override fun getEpgCategories(merged: Boolean?): Flow<ApiResponse<EpgCategoriesEntity>> = when (merged) {
        true -> getMergedEpgCategories()
        else -> getBaseEpgCategories()
    }

    /**
     * Both binding loaders share this, so the bindings query always uses the cache policy derived
     * from the caller's bustLocalCache flag.
     */
    suspend fun getEpgQuery(
        bustLocalCache: Boolean
    ): Flow<ApolloResponse<EpgCategoryChannelsBindingsQuery.Data>> = graphQLClient.asFlow(
        EpgCategoryChannelsBindingsQuery(),
        graphQLClient.getCachePolicy(bustLocalCache)
    )

    private fun getEpgCategoriesBinding(
        bustLocalCache: Boolean
    ): Flow<ApiResponse<EpgCategoryChannelBindingEntity>> = flow {
        // As in getChannelById, GraphQL errors take precedence over data.
        getEpgQuery(
            bustLocalCache = bustLocalCache
        )
            .catch(ChannelsApiDataSourceGetEpgCategoriesBindingClosure1x1(this@flow))
            .collect(ChannelsApiDataSourceGetEpgCategoriesBindingClosure1x2(this@ChannelsApiDataSource, this@flow))
    }

    /**
     * This is called without a cache policy argument, so the request gets whatever asFlow uses
     * without one. That differs from the bindings query it is zipped with.
     */
    suspend fun getSpecialQuery(): Flow<ApolloResponse<SpecialEpgCategoriesQuery.Data>> =
        graphQLClient.asFlow(SpecialEpgCategoriesQuery())

    /**
     * The combining helper receives this instance, which is how it reaches the internal mappers.
     * The outer catch only sees failures of the bindings query and of the combining step, because
     * the inner catch has already handled the special query.
     */
    private fun getMergedEpgCategoriesBinding(
        bustLocalCache: Boolean
    ): Flow<ApiResponse<EpgCategoryChannelBindingEntity>> = flow {
        // zip pairs the two queries one emission at a time and stops when either flow ends. A
        // failed special query is replaced by a null-data response, so the regular bindings still
        // come through on their own.
        getEpgQuery(
            bustLocalCache = bustLocalCache
        )
            .zip(
                getSpecialQuery()
                    .catch(ChannelsApiDataSourceGetMergedEpgCategoriesBindingSpecialQueryClosure1x1()),
                ChannelsApiDataSourceGetMergedEpgCategoriesBindingClosure1x1(this@ChannelsApiDataSource)
            )
            .catch(ChannelsApiDataSourceGetMergedEpgCategoriesBindingClosure1x2())
            .collect(
                ChannelsApiDataSourceGetMergedEpgCategoriesBindingClosure1x3<EpgCategoryChannelBindingEntity>(this@flow)
            )
    }

    /**
     * Zips EpgCategoriesQuery with SpecialEpgCategoriesBasicQuery, pairing the nth result of each
     * and ending as soon as either flow ends. The inner catch handles only the special flow, and
     * the outer one handles the categories query and the combiner. Both requests use
     * getCachePolicy(true), the value the other loaders pass when bustLocalCache is set, so this
     * path takes no flag.
     */
    private fun getMergedEpgCategories(): Flow<ApiResponse<EpgCategoriesEntity>> = flow {
        graphQLClient.asFlow(
            EpgCategoriesQuery(),
            graphQLClient.getCachePolicy(true)
        )
            .zip(
                graphQLClient.asFlow(
                    SpecialEpgCategoriesBasicQuery(),
                    graphQLClient.getCachePolicy(true)
                )
                    .catch(ChannelsApiDataSourceGetMergedEpgCategoriesSpecialQueryClosure1x1()),
                ChannelsApiDataSourceGetMergedEpgCategoriesClosure1x1(this@ChannelsApiDataSource)
            )
            .catch(ChannelsApiDataSourceGetMergedEpgCategoriesClosure1x2())
            .collect(ChannelsApiDataSourceGetMergedEpgCategoriesClosure1x3<EpgCategoriesEntity>(this@flow))
    }

    /**
     * Uses getCachePolicy(false), the value the other loaders pass when bustLocalCache is unset.
     * The merged path above uses true for the same EpgCategoriesQuery, so switching merged changes
     * the caching as well as the content.
     */
    private fun getBaseEpgCategories(): Flow<ApiResponse<EpgCategoriesEntity>> = flow {
        graphQLClient.asFlow(
            EpgCategoriesQuery(),
            graphQLClient.getCachePolicy(false)
        )
            .catch(ChannelsApiDataSourceGetBaseEpgCategoriesClosure1x1(this@flow))
            .collect(ChannelsApiDataSourceGetBaseEpgCategoriesClosure1x2(this@ChannelsApiDataSource, this@flow))
    }
}
