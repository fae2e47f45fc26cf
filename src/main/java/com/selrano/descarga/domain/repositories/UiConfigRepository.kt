/*
 * Provides the registration wall UI configuration as a single Flow of Resource.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.uipage.UiRegistrationWallDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface UiConfigRepository {
    fun getUiRegistrationWall(): Flow<Resource<UiRegistrationWallDto>>
}
