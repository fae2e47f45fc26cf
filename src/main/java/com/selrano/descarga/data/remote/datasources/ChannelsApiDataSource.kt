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

class ChannelsApiDataSource(
    private val graphQLClient: GraphQLClient,
    private val mapper: Mapper<ChannelQuery.Data, EpgChannelDto>,
    private val mapperEpgCategoryChannels: Mapper<EpgCategoryChannelsBindingsQuery.Data, EpgCategoryChannelBindingEntity>,
    private val mapperEpgCategories: Mapper<EpgCategoriesQuery.Data, EpgCategoriesEntity>,
    private val mapperSpecialEpgCategoryBasic: Mapper<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory, EpgCategoryEntity>,
    private val mapperSpecialEpgCategories: Mapper<SpecialEpgCategoriesQuery.Data, EpgCategoryChannelBindingEntity>
) : ChannelsRemoteDataSource {

    override fun getChannelById(
        id: String,
        minCount: Int,
        hours: Int,
        trackingSectionInput: TrackingSectionInput,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<EpgChannelDto>> = flow {
        // The catch only covers the upstream query flow. Exceptions thrown inside collect (mapping
        // or data!!) are not caught here and propagate to the collector of this flow.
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
            .catch { ex ->
                emit(ApiResponse.Error(ex))
            }
            .collect { response ->
                if (response.hasErrors()) {
                    // When GraphQL errors are present, the errors become the result and any
                    // partial data is discarded. data!! is only reached when no errors are
                    // present, and a null data without errors still throws.
                    emit(ApiResponse.Error(ApiGraphQlError(response.handleErrors())))
                } else {
                    emit(
                        ApiResponse.Success(
                            mapper.transform(response.data!!)
                        )
                    )
                }
            }
    }

    /**
     * true selects the merged bindings (regular plus special). Both false and null fall back to
     * the regular bindings.
     */
    override fun getEpgCategoryChannelBindings(
        count: Int,
        trackingSectionInput: TrackingSectionInput,
        merged: Boolean?,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<EpgCategoryChannelBindingEntity>> = when (merged) {
        true -> getMergedEpgCategoriesBinding(
            bustLocalCache = false
        )
        else -> getEpgCategoriesBinding(
            bustLocalCache = false
        )
    }

    /**
     * Only true merges in the special categories. False and null both return just the base list.
     */
    override fun getEpgCategories(merged: Boolean?): Flow<ApiResponse<EpgCategoriesEntity>> = when (merged) {
        true -> getMergedEpgCategories()
        else -> getBaseEpgCategories()
    }

    suspend fun getEpgQuery(
        bustLocalCache: Boolean
    ): Flow<ApolloResponse<EpgCategoryChannelsBindingsQuery.Data>> = graphQLClient.asFlow(
        EpgCategoryChannelsBindingsQuery(),
        graphQLClient.getCachePolicy(bustLocalCache)
    )

    private fun getEpgCategoriesBinding(
        bustLocalCache: Boolean
    ): Flow<ApiResponse<EpgCategoryChannelBindingEntity>> = flow {
        getEpgQuery(
            bustLocalCache = bustLocalCache
        )
            .catch { ex ->
                emit(ApiResponse.Error(ex))
            }
            .collect { response ->
                if (response.hasErrors()) {
                    // As in getChannelById, GraphQL errors take precedence over data, and data!!
                    // assumes data is present when there are no errors.
                    emit(ApiResponse.Error(ApiGraphQlError(response.handleErrors())))
                } else {
                    emit(ApiResponse.Success(mapperEpgCategoryChannels.transform(response.data!!)))
                }
            }
    }

    /**
     * No cache policy is passed, so the client's default applies, unlike the other queries here.
     */
    suspend fun getSpecialQuery(): Flow<ApolloResponse<SpecialEpgCategoriesQuery.Data>> =
        graphQLClient.asFlow(SpecialEpgCategoriesQuery())

    private fun getMergedEpgCategoriesBinding(
        bustLocalCache: Boolean
    ): Flow<ApiResponse<EpgCategoryChannelBindingEntity>> = flow {
        // zip pairs the two queries one emission at a time and stops when either flow ends. An
        // empty catch on the special query therefore ends the whole flow quietly: its failure
        // gives no Error, and the result may have no emission at all.
        getEpgQuery(
            bustLocalCache = bustLocalCache
        )
            .zip(
                getSpecialQuery()
                    // failures of the special categories query are dropped
                    .catch { }
            ) { epgResponse, specialResponse ->
                ApiResponse.Success(
                    Pair(
                        mapperEpgCategoryChannels.transform(epgResponse.data!!),
                        mapperSpecialEpgCategories.transform(specialResponse.data!!)
                    )
                )
            }
            .catch { ex ->
                emit(ApiResponse.Error(ex))
            }
            .collect { response ->
                response.data?.let {
                    // On duplicate keys, the entries from the special categories replace those
                    // from the regular bindings, because the right-hand map wins in Map.plus.
                    emit(
                        ApiResponse.Success(
                            data = EpgCategoryChannelBindingEntity(
                                categoryMap = it.first.categoryMap + it.second.categoryMap
                            )
                        )
                    )
                }
            }
    }

    private fun getMergedEpgCategories(): Flow<ApiResponse<EpgCategoriesEntity>> = flow {
        // Both queries ask for a cache-busting policy, so the merged list always reflects fresh
        // network data rather than a cached copy.
        graphQLClient.asFlow(
            EpgCategoriesQuery(),
            graphQLClient.getCachePolicy(true)
        )
            .zip(
                graphQLClient.asFlow(
                    SpecialEpgCategoriesBasicQuery(),
                    graphQLClient.getCachePolicy(true)
                )
                    // failures of the special categories query are dropped
                    .catch { }
            ) { epgCategoriesResponse, specialCategoriesResponse ->
                ApiResponse.Success(
                    EpgCategoriesEntity(
                        epgCategories = mapperEpgCategories.transform(epgCategoriesResponse.data!!)
                            .epgCategories + specialCategoriesResponse.data!!.specialEpgCategories.map {
                            // A null entry in specialEpgCategories throws here. The downstream
                            // catch turns that into a single Error, so one null entry drops the
                            // whole merged list.
                            it!!.let { specialEpgCategory ->
                                mapperSpecialEpgCategoryBasic.transform(
                                    specialEpgCategory
                                )
                            }
                        }
                    )
                )
            }
            .catch { ex ->
                emit(ApiResponse.Error(ex))
            }
            .collect { response ->
                emit(response)
            }
    }

    /**
     * This path uses getCachePolicy(false), while the merged path uses true, so the two variants
     * can differ in freshness.
     */
    private fun getBaseEpgCategories(): Flow<ApiResponse<EpgCategoriesEntity>> = flow {
        graphQLClient.asFlow(
            EpgCategoriesQuery(),
            graphQLClient.getCachePolicy(false)
        )
            .catch { ex ->
                emit(ApiResponse.Error(ex))
            }.collect { response ->
                if (response.hasErrors()) {
                    emit(ApiResponse.Error(ApiGraphQlError(response.handleErrors())))
                } else {
                    emit(ApiResponse.Success(mapperEpgCategories.transform(response.data!!)))
                }
            }
    }
}
