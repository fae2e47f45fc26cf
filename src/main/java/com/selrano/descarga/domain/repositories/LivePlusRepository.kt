/*
 * Fetches live control data from a link and a takeover payload, each as a Flow of Resource
 * results.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.live.LiveControlDto
import com.selrano.descarga.domain.dtos.live.TakeOverDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface LivePlusRepository {
    fun getLiveControl(link: String): Flow<Resource<LiveControlDto>>
    fun getTakeOver(): Flow<Resource<TakeOverDto>>
}
