/*
 * This is the same Loading helper as for client config, for navigation flows, and the receiver's
 * type picks which one is called.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<UINavigationDto>>.emitLoading() {
    emit(
        Resource.Loading()
    )
}
