/*
 * Reacts to client config screen states for the splash fragment and ignores every state other than
 * Success. On success it logs the version status and passes the config's data destinations to the
 * segment helper. It then sets the fragment's update flag and starts loading experiments.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.domain.dtos.VersionStatusType
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class BaseSplashScreenFragmentInitObserversClosure2(
    private val fragment: BaseSplashScreenFragment<*>,
) : FlowCollector<ConfigContract.ClientConfigScreenState> {

    override suspend fun emit(value: ConfigContract.ClientConfigScreenState) {
        when (value) {
            is ConfigContract.ClientConfigScreenState.Success -> {
                val data = value.data

                val versionRequirement = data.versionRequirement
                Timber.d("ClientConfigScreen", "Success: ${versionRequirement?.versionStatus}")
                fragment.segmentHelper.segmentHelperInner.updateIntegrationsPluginDataDestinations(
                    value.data.dataDestinations
                )
                // A status other than REQUIRE_UPGRADE, including a null requirement, takes the
                // flag from the stored preference. A preference flow that ends without emitting
                // gives false. A forced upgrade always sets the flag to true.
                if (versionRequirement?.versionStatus != VersionStatusType.REQUIRE_UPGRADE) {
                    fragment.requireUpdate =
                        fragment.preferencesRepo.isShowUpdateScreenEnabled.firstOrNull() ?: false

                    fragment.loadExperiments()
                } else {
                    fragment.requireUpdate = true
                    fragment.loadExperiments()
                }
            }

            else -> Unit
        }
    }
}
