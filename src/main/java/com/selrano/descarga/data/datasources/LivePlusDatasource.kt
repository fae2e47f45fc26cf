/*
 * Two suspending remote calls, each wrapped in ApiResponse: live control fetched by link, and
 * take-over data that needs no arguments.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.live.LiveControlEntity
import com.selrano.descarga.data.entities.live.TakeOverEntity
import com.selrano.descarga.data.remote.responses.ApiResponse

interface LivePlusDatasource {
    suspend fun getLiveControl(link: String): ApiResponse<LiveControlEntity>
    suspend fun getTakeOver(): ApiResponse<TakeOverEntity>
}
