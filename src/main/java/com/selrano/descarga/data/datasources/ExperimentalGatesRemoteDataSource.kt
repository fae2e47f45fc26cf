/*
 * Fetches two kinds of remote flag data for a list of keys, each as a Flow of ApiResponse: gates
 * as ExperimentalGatesDto and experiment configs as ExperimentsConfigDto.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.dtos.experiments.ExperimentsConfigDto
import kotlinx.coroutines.flow.Flow

interface ExperimentalGatesRemoteDataSource {
    fun getExperimentalGatesKeys(keys: List<String>): Flow<ApiResponse<ExperimentalGatesDto>>
    fun getExperimentConfigKeys(keys: List<String>): Flow<ApiResponse<ExperimentsConfigDto>>
}
