/*
 * Fetches a navigation menu by its menuId as a Flow of ApiResponse wrapping UINavigationDto.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.UINavigationDto
import kotlinx.coroutines.flow.Flow

interface NavigationRemoteDataSource {
    fun getNavigationMenu(menuId: String): Flow<ApiResponse<UINavigationDto>>
}
