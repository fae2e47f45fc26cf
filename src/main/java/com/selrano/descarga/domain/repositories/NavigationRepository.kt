/*
 * Loads the navigation menu identified by menuId as a Flow of Resource results.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface NavigationRepository {
    fun getNavigationMenu(menuId: String): Flow<Resource<UINavigationDto>>
}
