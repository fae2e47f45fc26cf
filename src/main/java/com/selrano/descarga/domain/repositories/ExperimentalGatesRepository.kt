/*
 * Fetches experiment configuration and experimental gates for a list of keys. shouldFetch controls
 * whether a fetch is made, and results are Flows of Resource values.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.dtos.experiments.ExperimentsConfigDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface ExperimentalGatesRepository {

    fun getExperimentsConfigByKey(
        keys:List<String>,
        shouldFetch: Boolean
    ): Flow<Resource<ExperimentsConfigDto>>

    fun getExperimentalGates(
        keys:List<String>,
        shouldFetch: Boolean
    ): Flow<Resource<ExperimentalGatesDto>>
}
