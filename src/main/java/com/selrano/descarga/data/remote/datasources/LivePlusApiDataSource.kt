/*
 * Fetches live-control data for a link and takeover data from a remote service, and turns each
 * HTTP outcome into an ApiResponse. Both methods send the configured platform name and map a
 * successful body with an injected mapper. Failures become ApiResponse.Error carrying a
 * LivePlusError name, and the code differs by method and by whether the response was unsuccessful
 * or an exception was thrown.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.LivePlusDatasource
import com.selrano.descarga.data.entities.live.LiveControlEntity
import com.selrano.descarga.data.entities.live.TakeOverEntity
import com.selrano.descarga.data.remote.mappers.live.LivePlusError
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.responses.live.LiveControlResponse
import com.selrano.descarga.data.remote.responses.live.TakeOverResponse
import com.selrano.descarga.data.remote.services.CapiBootstrapServices
import com.selrano.descarga.domain.features.AppConfiguration
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber

import java.net.UnknownHostException

class LivePlusApiDataSource(
    private val apiService: CapiBootstrapServices,
    private val liveMapper: Mapper<LiveControlResponse, LiveControlEntity>,
    private val takeOVerMapper: Mapper<TakeOverResponse, TakeOverEntity>,
    private val appConfiguration: AppConfiguration
) : LivePlusDatasource {

    /**
     * An unsuccessful status puts the status code text in the message, so 404 gives errorMessage
     * "404" with LP003. A successful response with a null body gives an Error with no errorCode,
     * and any thrown exception gives LP004.
     */
    override suspend fun getLiveControl(link: String): ApiResponse<LiveControlEntity> {
        return try {
            // The with scope makes isSuccessful, body() and code() refer to the returned response.
            with(
                apiService.getLiveControl(
                    platformName = appConfiguration.platformName,
                    link = link
                )
            ) {
                if (isSuccessful) {
                    body()?.let {
                        Timber.d("LivePlusFlow - LiveControl Success")
                        ApiResponse.Success(liveMapper.map(it))
                    } ?: ApiResponse
                        .Error(errorMessage = "Something failed getting LiveControl")
                } else {
                    Timber.d("LivePlusFlow - LiveControl Error ${code()}")
                    ApiResponse.Error(
                        errorMessage = code().toString(),
                        errorCode = LivePlusError.LP003.name
                    )
                }
            }
        } catch (ex: Exception) {
            Timber.d("LivePlusFlow - LiveControl Failed: $ex")
            // ex.message.toString() yields the text "null" when the exception has no message.
            ApiResponse.Error(ex.message.toString(), errorCode = LivePlusError.LP004.name)
        }
    }

    /**
     * Follows the same path as getLiveControl, but uses LP001 for an unsuccessful status and LP002
     * for a thrown exception.
     */
    override suspend fun getTakeOver(): ApiResponse<TakeOverEntity> {
        return try {
            with(
                apiService.getTakeOver(
                    platformName = appConfiguration.platformName
                )
            ) {
                if (isSuccessful) {
                    body()?.let {
                        Timber.d("LivePlusFlow - TakeOver Success")
                        ApiResponse.Success(takeOVerMapper.map(it))
                    } ?: ApiResponse
                        .Error(errorMessage = "Something failed getting TakeOver")
                } else {
                    Timber.d("LivePlusFlow - TakeOver Error ${code()}")
                    ApiResponse.Error(
                        errorMessage = code().toString(),
                        errorCode = LivePlusError.LP001.name
                    )
                }
            }
        } catch (ex: UnknownHostException) {
            Timber.d("LivePlusFlow - TakeOver Offline: $ex")
            ApiResponse.Error("Failed to execute")
        } catch (ex: Exception) {
            Timber.d("LivePlusFlow - TakeOver Failed: $ex")
            ApiResponse.Error(ex.message.toString(), errorCode = LivePlusError.LP002.name)
        }
    }
}
