/*
 * Exposes the registration wall UI configuration from the UI config repository as a flow use case.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.UiRegistrationWallDto
import com.selrano.descarga.domain.repositories.UiConfigRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetUiRegistrationWallUseCase(
    private val uiConfigRepository: UiConfigRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Any?, UiRegistrationWallDto>(dispatcher) {

    /**
     * params is typed Any? and ignored, so every call goes to getUiRegistrationWall with no input.
     */
    override fun buildRequest(params: Any?) = uiConfigRepository.getUiRegistrationWall()
}
