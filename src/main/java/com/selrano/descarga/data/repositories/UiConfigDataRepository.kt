/*
 * Fetches the registration-wall UI configuration from the remote data source and converts the
 * entity into a DTO with the injected mapper. Each collection emits one Resource: Success, Empty
 * for null data, or Error.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.UiConfigRemoteDataSource
import com.selrano.descarga.data.entities.uipage.UiRegistrationWallEntity
import com.selrano.descarga.domain.dtos.uipage.UiRegistrationWallDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.UiConfigRepository
import com.selrano.descarga.domain.resource.Resource
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UiConfigDataRepository(
    private val uiConfigRemoteDataSource: UiConfigRemoteDataSource,
    private val uiRegistrationWallEntityMapper: Mapper<UiRegistrationWallEntity, UiRegistrationWallDto>
) : UiConfigRepository {

    override fun getUiRegistrationWall(): Flow<Resource<UiRegistrationWallDto>> = flow {
        val resource: Resource<UiRegistrationWallDto> = try {
            val data = uiConfigRemoteDataSource.getUiRegistrationWallConfig()
            if (data != null) {
                // The mapping runs inside the try block, so an exception thrown by the mapper is
                // also emitted as Resource.Error.
                Resource.Success(uiRegistrationWallEntityMapper.map(data))
            } else {
                Resource.Empty
            }
        } catch (exception: Exception) {
            // Only the direct cause is checked. When it is an UnknownHostException, the host
            // lookup failed, and the emitted error carries a generic message instead of the
            // original exception. An UnknownHostException thrown directly falls through to the
            // else branch unchanged.
            if (exception.cause is UnknownHostException) {
                Resource.Error(Throwable("Failed to execute"))
            } else {
                Resource.Error(exception)
            }
        }
        emit(resource)
    }
}
