/*
 * Lets code emitting into a client-config FlowCollector send a bare Loading resource, with no
 * data, ahead of the real result.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<ClientConfigDto>>.emitLoading() {
    emit(
        Resource.Loading()
    )
}
