/*
 * One suspending remote call that returns account info for a pid, wrapped in ApiResponse.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.izzi.AccountInfoDto

interface IzziDatasource {
    suspend fun getAccountInfo(
        pid: String
    ): ApiResponse<AccountInfoDto>
}
