/*
 * Fetches a navigation menu through NetworkBoundResourceNoRealmCaching by supplying only the
 * remote call and a DB-loading hook, then returns the resulting flow.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.NavigationRemoteDataSource
import com.selrano.descarga.data.remote.utils.NetworkBoundResourceNoRealmCaching
import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.repositories.NavigationRepository
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class NavigationDataRepository(
    private val remoteDataSource: NavigationRemoteDataSource
): NavigationRepository {

    override fun getNavigationMenu(menuId: String): Flow<Resource<UINavigationDto>> {
        return object : NetworkBoundResourceNoRealmCaching<UINavigationDto, UINavigationDto>() {
            /**
             * There is no local store here. The hook echoes the value it is given and falls back
             * to a default UINavigationDto when that value is null.
             */
            override fun loadFromDB(requestType: UINavigationDto?): Flow<UINavigationDto> {
                return flowOf(requestType ?: UINavigationDto())
            }

            override suspend fun createCall() = remoteDataSource.getNavigationMenu(menuId)

        }.asFlow()
    }
}
