/*
 * Loads the list of UI profile models from the profile repository as a flow, keyed by profile
 * paths.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.domain.repositories.ProfilePaths
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetUiProfileUseCase(
    private val profileRepository: ProfileRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<ProfilePaths, List<UiProfileDto>>(dispatcher) {
    /**
     * When params is null, ProfileRepository.getDefaultProfilePaths() is used, so every call
     * reaches the repository.
     */
    override fun buildRequest(params: ProfilePaths?) =
        profileRepository.getUiProfile(
            params ?: ProfileRepository.getDefaultProfilePaths()
        )
}
