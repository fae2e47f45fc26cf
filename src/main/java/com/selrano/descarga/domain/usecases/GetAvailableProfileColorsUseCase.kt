/*
 * Fetches the profile icon colors offered for selection from the profile repository, given an icon
 * width and a picker width. The result is a flow of Resource holding a list that may be null.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetAvailableProfileColorsUseCase constructor(
    private val profileRepository: ProfileRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<GetAvailableProfileColorsUseCase.Params, List<AvailableProfileIconColorDto>?>(dispatcher) {

    data class Params(
        val iconWidth: Int,
        val pickerWidth: Int
    )

    /**
     * Both widths go to the repository positionally, iconWidth first and then pickerWidth. Null
     * params return getDefaultParamError() and skip the repository.
     */
    override fun buildRequest(params: Params?): Flow<Resource<List<AvailableProfileIconColorDto>?>> {
        return params?.let {
            profileRepository.getAvailableProfileIconColors(it.iconWidth, it.pickerWidth)
        } ?: getDefaultParamError()
    }

}
