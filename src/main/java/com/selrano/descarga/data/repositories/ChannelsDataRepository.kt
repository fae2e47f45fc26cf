/*
 * Exposes channel data to the domain layer as flows of Resource. Each method wraps a remote call
 * in an anonymous NetworkBoundResourceNoRealmCaching. Its createCall fetches from
 * ChannelsRemoteDataSource, and its loadFromDB turns the received value into a DTO. The category
 * methods map entities through injected Mappers, while getChannelById receives DTOs directly and
 * so uses one type for both type arguments. Each createCall starts a named tracker before the
 * request and ties its end to the returned flow.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.ChannelsRemoteDataSource
import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.utils.NetworkBoundResourceNoRealmCaching
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgCategoriesDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.ChannelsRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.trackEnd
import com.selrano.descarga.domain.utils.trackEndFlow
import com.selrano.descarga.domain.utils.trackStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * Mappers are injected so that the entity-to-DTO conversion for category bindings and categories
 * stays outside this class; single channels need no mapper.
 */
class ChannelsDataRepository(
    private val channelsRemoteDataSource: ChannelsRemoteDataSource,
    private val mapperEpgCategoryChannels: Mapper<EpgCategoryChannelBindingEntity, EpgCategoryChannelBindingDto>,
    private val mapperEpgCategories: Mapper<EpgCategoriesEntity, EpgCategoriesDto>,
) : ChannelsRepository {
    override fun getChannelById(
        id: String,
        minCount: Int,
        hours: Int,
        bustLocalCache: Boolean,
        trackingSectionInput: TrackingSectionInput
    ): Flow<Resource<EpgChannelDto>> {
        return object : NetworkBoundResourceNoRealmCaching<EpgChannelDto, EpgChannelDto>() {
            override fun loadFromDB(requestType: EpgChannelDto?): Flow<EpgChannelDto> {
                // A null value yields a default-constructed EpgChannelDto, so this flow emits
                // exactly one item instead of none.
                return flowOf(requestType ?: EpgChannelDto())
            }

            override suspend fun createCall(): Flow<ApiResponse<EpgChannelDto>> {
                // The tracker starts when createCall runs, not when getChannelById is called, so
                // it covers the request itself.
                val tracker = trackStart("ChannelsDataRepository.getChannelById", "createCall")
                return channelsRemoteDataSource.getChannelById(
                    id = id,
                    minCount = minCount,
                    hours = hours,
                    trackingSectionInput = trackingSectionInput,
                    bustLocalCache = bustLocalCache
                ).trackEndFlow(tracker)
            }
        }.asFlow()
    }

    override fun getEpgCategoryChannelBindings(
        count: Int,
        bustLocalCache: Boolean,
        trackingSectionInput: TrackingSectionInput
    ): Flow<Resource<EpgCategoryChannelBindingDto>> {
        return object: NetworkBoundResourceNoRealmCaching<EpgCategoryChannelBindingDto, EpgCategoryChannelBindingEntity>() {
            override fun loadFromDB(requestType: EpgCategoryChannelBindingEntity?): Flow<EpgCategoryChannelBindingDto> {
                // The entity is mapped only when present, and a null falls back to an empty
                // EpgCategoryChannelBindingDto so that consumers still get one item.
                return flowOf(requestType?.let { mapperEpgCategoryChannels.map(it) } ?: EpgCategoryChannelBindingDto())
            }

            override suspend fun createCall(): Flow<ApiResponse<EpgCategoryChannelBindingEntity>> {
                val tracker = trackStart("ChannelsDataRepository.getEpgCategoryChannelBindings", "createCall")
                return channelsRemoteDataSource.getEpgCategoryChannelBindings(
                    count = count,
                    trackingSectionInput = trackingSectionInput,
                    bustLocalCache = bustLocalCache).onEach { channelEntity ->
                    if (channelEntity.isSuccess) {
                        trackEnd(tracker)
                    }
                }
            }
        }.asFlow()
    }

    override fun getEpgCategories(count: Int): Flow<Resource<EpgCategoriesDto>> {
        return object : NetworkBoundResourceNoRealmCaching<EpgCategoriesDto, EpgCategoriesEntity>() {
            override fun loadFromDB(requestType: EpgCategoriesEntity?): Flow<EpgCategoriesDto> {
                return flowOf(requestType?.let { mapperEpgCategories.map(it) }
                    ?: EpgCategoriesDto())
            }

            override suspend fun createCall(): Flow<ApiResponse<EpgCategoriesEntity>> {
                val tracker = trackStart("ChannelsDataRepository.getEpgCategories", "createCall")
                // The same tracking rule applies as for the bindings call: trackEnd runs on each
                // successful emission, so a flow emitting several successes would call it more
                // than once.
                return channelsRemoteDataSource.getEpgCategories().onEach { channelEntity ->
                    if (channelEntity.isSuccess) {
                        trackEnd(tracker)
                    }
                }
            }
        }.asFlow()
    }

}
