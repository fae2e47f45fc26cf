/*
 * Loads the navigation menu identified by a menu id from NavigationRepository as a FlowUseCase.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.repositories.NavigationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetNavigationMenuUseCase(
    private val navigationRepository: NavigationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetNavigationMenuUseCase.Params, UINavigationDto>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<UINavigationDto>> {
        // Null params go to getDefaultParamError(); inside let the smart-cast params is read
        // directly for menuId.
        return params?.let {
            navigationRepository.getNavigationMenu(params.menuId)
        } ?: getDefaultParamError()
    }

    /**
     * Holds the single menuId, the only value forwarded to the repository.
     */
    data class Params(
        val menuId: String
    )

}
