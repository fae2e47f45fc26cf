/*
 * Wraps the Izzi datasource's account-info call in a cold flow that emits a loading state first,
 * then one result translated from the ApiResponse variant it gets back.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.IzziDatasource
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.izzi.AccountInfoDto
import com.selrano.descarga.domain.repositories.IzziRepository
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IzziDataRepository(private val apiDataSource: IzziDatasource) : IzziRepository {

    override fun getAccountInfo(pid: String): Flow<Resource<AccountInfoDto>> {
        return flow {
            // Nothing runs until the flow is collected, and each collection repeats the request.
            // Loading comes first so collectors can show progress before the call returns.
            emit(Resource.Loading())
            val response = apiDataSource.getAccountInfo(pid)
            when (response) {
                is ApiResponse.Success -> emit(Resource.Success(response.data!!))
                is ApiResponse.Error -> emit(Resource.Error(Throwable(response.errorMessage)))
                is ApiResponse.Empty -> {
                    emit(Resource.Empty)
                }
            }
        }
    }
}
