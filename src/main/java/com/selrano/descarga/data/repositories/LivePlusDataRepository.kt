/*
 * Exposes two live-playback requests as cold flows. Each emits Loading, then one Resource built
 * from the datasource's ApiResponse. Successful entities pass through the injected mappers into
 * domain DTOs, and errors carry the API's error code.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.LivePlusDatasource
import com.selrano.descarga.data.entities.live.LiveControlEntity
import com.selrano.descarga.data.entities.live.TakeOverEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.live.LiveControlDto
import com.selrano.descarga.domain.dtos.live.TakeOverDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.LivePlusRepository
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LivePlusDataRepository(
    private val apiDataSource: LivePlusDatasource,
    private val liveMapper: Mapper<LiveControlEntity, LiveControlDto>,
    private val takeOverMapper: Mapper<TakeOverEntity, TakeOverDto>
) : LivePlusRepository {

    /**
     * Each collection repeats the request. The mapper runs only on Success, so Error and Empty
     * never touch entity data.
     */
    override fun getLiveControl(link: String): Flow<Resource<LiveControlDto>> = flow<Resource<LiveControlDto>> {
        emit(Resource.Loading())
        val response = apiDataSource.getLiveControl(link)
        // A missing error code becomes an empty string, so Resource.Error here always receives a
        // non-null code. The Izzi repository passes no code at all.
        when (response) {
            is ApiResponse.Success -> emit(Resource.Success(liveMapper.map(response.data!!)))
            is ApiResponse.Error -> emit(Resource.Error(Throwable(response.errorMessage), response.errorCode ?: ""))
            is ApiResponse.Empty -> emit(Resource.Empty)
        }
    }

    /**
     * This follows the same Loading-then-result sequence as getLiveControl, but the request takes
     * no argument and its entity goes through takeOverMapper.
     */
    override fun getTakeOver(): Flow<Resource<TakeOverDto>> = flow<Resource<TakeOverDto>> {
        emit(Resource.Loading())
        val response = apiDataSource.getTakeOver()
        when (response) {
            is ApiResponse.Success -> emit(Resource.Success(takeOverMapper.map(response.data!!)))
            is ApiResponse.Error -> emit(Resource.Error(Throwable(response.errorMessage), response.errorCode ?: ""))
            is ApiResponse.Empty -> emit(Resource.Empty)
        }
    }
}
