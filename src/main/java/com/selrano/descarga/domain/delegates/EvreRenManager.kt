/*
 * Contract for starting EvreRen with an app id, emitting EvreRenState on initStateFlow and
 * Resource<Boolean> results on challengeFlow.
 */
package com.selrano.descarga.domain.delegates

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface EvreRenManager {
    fun init(appId: String)
    fun onConsumed()
    val isSdkInitialized: Boolean
    val initStateFlow: Flow<EvreRenState>
    val challengeFlow: Flow<Resource<Boolean>>
}
