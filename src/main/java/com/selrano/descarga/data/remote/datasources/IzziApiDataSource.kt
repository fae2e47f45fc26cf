/*
 * Fetches account info for a pid from CapiIzziServices and turns the HTTP response into an
 * ApiResponse. A present body goes through accountInfoMapper, and every other outcome becomes an
 * Error with a short message.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.IzziDatasource
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.responses.izzi.AccountInfoResponse
import com.selrano.descarga.data.remote.services.CapiIzziServices
import com.selrano.descarga.domain.dtos.izzi.AccountInfoDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber

class IzziApiDataSource(
    private val apiService: CapiIzziServices,
    private val accountInfoMapper: Mapper<AccountInfoResponse, AccountInfoDto>,
) : IzziDatasource {

    override suspend fun getAccountInfo(pid: String): ApiResponse<AccountInfoDto> {
        return try {
            apiService.getAccountInfo(pid = pid).run {
                if (isSuccessful) {
                    // A successful status with a null body still gives an Error, with a fixed
                    // message and no status code.
                    this.body()?.let { response ->
                        Timber.d("IzziFlow - AccountInfo Success")
                        return@run ApiResponse.Success(accountInfoMapper.map(response))
                    } ?: run {
                        return@run ApiResponse.Error("Something failed getting AccountInfo")
                    }
                } else {
                    Timber.d("IzziFlow - AccountInfo Error ${code()}")
                    // The message is only the status code as text, for example "500".
                    return@run ApiResponse.Error(code().toString())
                }
            }
        } catch (exception: Exception) {
            Timber.d("IzziFlow - AccountInfo Failed: $exception")
            // If the exception has no message, calling toString on the null message gives the text
            // "null".
            ApiResponse.Error(exception.message.toString())
        }
    }

}
