/*
 * Turns a kid-ages Resource into KidAgesState; it acts only on Success and sends no effects.
 */
package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import com.selrano.descarga.domain.dtos.profile.KidAgeDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract

import kotlinx.coroutines.flow.FlowCollector

/**
 * Class to collect Resource state from getKidAges
 */
internal class MultipleProfilesViewModelGetAvailableKidAgesClosure1x1(private val viewModel: MultipleProfilesViewModel) :
    FlowCollector<Resource<List<KidAgeDto>>> {
    override suspend fun emit(value: Resource<List<KidAgeDto>>) {
        value.let { state ->
            if (state is Resource.Success) {
                // An empty list sets Error instead of Success, so a Success state always holds at
                // least one age.
                if (state.data.isNotEmpty()) {
                    viewModel.setState(MultipleProfilesContract.KidAgesState.Success(state.data))
                } else {
                    viewModel.setState(MultipleProfilesContract.KidAgesState.Error)
                }
            }
        }
    }
}
