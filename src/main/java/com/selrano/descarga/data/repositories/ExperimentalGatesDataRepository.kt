/*
 * Serves experimental gate flags and experiment configuration, fetched from the remote data source
 * by a list of keys. Each method builds a new anonymous NetworkBoundResourceNoRealmCaching and
 * returns its asFlow result. createCall supplies the remote response flow. loadFromDB only echoes
 * its argument, falling back to a default-constructed DTO, because nothing is stored locally.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.ExperimentalGatesRemoteDataSource
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.utils.NetworkBoundResourceNoRealmCaching
import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.dtos.experiments.ExperimentsConfigDto
import com.selrano.descarga.domain.repositories.ExperimentalGatesRepository
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ExperimentalGatesDataRepository(
        private val remoteDataSource: ExperimentalGatesRemoteDataSource
) : ExperimentalGatesRepository {

    /**
     * The keys list is captured by the anonymous object, and its createCall sends it to the remote
     * source.
     */
    override fun getExperimentalGates(keys: List<String>, shouldFetch: Boolean): Flow<Resource<ExperimentalGatesDto>> =
            object : NetworkBoundResourceNoRealmCaching<ExperimentalGatesDto, ExperimentalGatesDto>() {
                override fun loadFromDB(requestType: ExperimentalGatesDto?): Flow<ExperimentalGatesDto> {
                    // flowOf gives a one-element flow, so this step yields a value even when
                    // requestType is null.
                    return flowOf(requestType ?: ExperimentalGatesDto())
                }

                override suspend fun createCall(): Flow<ApiResponse<ExperimentalGatesDto>> {
                    return remoteDataSource.getExperimentalGatesKeys(keys)
                }
            }.asFlow()

    /**
     * Same pattern as the gates call, but it asks the remote source for experiment config by key
     * and falls back to a default ExperimentsConfigDto.
     */
    override fun getExperimentsConfigByKey(keys: List<String>, shouldFetch: Boolean): Flow<Resource<ExperimentsConfigDto>> =
        object : NetworkBoundResourceNoRealmCaching<ExperimentsConfigDto, ExperimentsConfigDto>() {
            override fun loadFromDB(requestType: ExperimentsConfigDto?): Flow<ExperimentsConfigDto> {
                return flowOf(requestType ?: ExperimentsConfigDto())
            }

            override suspend fun createCall(): Flow<ApiResponse<ExperimentsConfigDto>> {
                return remoteDataSource.getExperimentConfigKeys(keys)
            }
        }.asFlow()
}
