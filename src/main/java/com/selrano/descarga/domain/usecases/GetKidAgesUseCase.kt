/*
 * Builds the kid age options from experiment data rather than a repository. The request country
 * selects a list of string maps from ExperimentsHelperDelegate, and each complete map becomes a
 * KidAgeDto. The filtered list is emitted once as a Success.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.profile.KidAgeDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetKidAgesUseCase(
    private val environmentConfiguration: EnvironmentConfiguration,
    private val experimentsHelperDelegate: ExperimentsHelperDelegate,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<KidAgeDto>>(dispatcher) {

    override fun buildRequest(params: Unit?): Flow<Resource<List<KidAgeDto>>> {
        val country = environmentConfiguration.requestCountry
        // The lookup is keyed by requestCountry, so the options can differ per country; the Unit
        // params plays no part.
        val expData = experimentsHelperDelegate.findValueForIsKidsProfileRatings(country)

        // Entries missing any required key are skipped, as are those with blank values
        val requiredKeys = setOf("id", "label", "values")
        val kidAges = expData.mapNotNull { dataMap ->
            if (requiredKeys.all { key -> dataMap.containsKey(key) }) {
                // label maps to name; orEmpty only guards a present key holding null, which
                // becomes an empty string and is then dropped by the blank filter. Example: {id
                // "3", label "", values "G"} passes the key check but is removed.
                KidAgeDto(name = dataMap["label"].orEmpty(),
                    id = dataMap["id"].orEmpty(),
                    ratings = dataMap["values"].orEmpty())
            } else {
                null
            }
        }.filter { !it.id.isNullOrBlank() && !it.name.isNullOrBlank() && !it.ratings.isNullOrBlank() }

        // The list is computed before flowOf, so an empty result is still emitted as a Success
        // rather than an error.
        return flowOf(Resource.Success(kidAges))
    }

}
