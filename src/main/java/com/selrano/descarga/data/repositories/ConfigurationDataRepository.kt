/*
 * Fetches the client configuration once and emits it as a single Resource: Success for a non-null
 * result, Error for a null result or a thrown exception.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.ConfigurationDataSource
import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto
import com.selrano.descarga.domain.repositories.ConfigurationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigurationDataRepository(
    private val configurationDataSource: ConfigurationDataSource
) : ConfigurationRepository {
    override fun getClientConfigStatus(): Flow<Resource<ClientConfigDto>> = flow {
        val resource: Resource<ClientConfigDto> = try {
            // A null from the data source counts as a failure and becomes an Error with a fixed
            // message rather than an exception.
            configurationDataSource.getClientConfigStatus()?.let {
                Timber.i("Get ClientConfig success")
                Resource.Success(it)
            } ?: run {
                Timber.i("Get ClientConfig failed")
                Resource.Error(Throwable("ClientConfig not found"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Get ClientConfig failed with exception")
            Resource.Error(e)
        }
        emit(resource)
    }
}
