/*
 * Reports whether kid profiles are on, combining an experiment flag with a stored preference into
 * a single successful Resource<Boolean> emission.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking

class IsKidProfilesEnabledUseCase(
    private val prefsRepo: PreferencesRepository,
    private val experimentHelper: ExperimentsHelperDelegate,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(dispatcher) {


    override fun buildRequest(params: Unit?): Flow<Resource<Boolean>> {
        val kidExperimentEnabled = experimentHelper.findValueForIsKidsProfileEnabled() == true
        // runBlocking blocks the calling thread until the preference flow emits its first value,
        // so the setting is read once, when the request is built.
        val kidDevMenuEnabled = runBlocking {
            prefsRepo.isKidsProfilesEnabled.first()
        }
        // Either source is enough: the experiment off with the preference on gives Success(true).
        val retValue: Boolean = (kidExperimentEnabled || kidDevMenuEnabled)
        return flowOf(Resource.Success(retValue))
    }

}
