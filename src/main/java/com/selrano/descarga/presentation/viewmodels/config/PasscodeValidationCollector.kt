/*
 * Enables developer settings and then runs a callback when a passcode check emits true or the hash
 * matches the configured passcode.
 */
package com.selrano.descarga.presentation.viewmodels.config

import kotlinx.coroutines.flow.FlowCollector

internal class PasscodeValidationCollector(
    private val hashedPasscode: String,
    private val viewModel: ConfigViewModel,
    private val onValidPasscode: () -> Unit,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value || hashedPasscode == viewModel.envConfig.devPasscode) {
            viewModel.preferencesDataRepository
                .updateDevSettingsEnabled(
                    enabled = true,
                )
            // Runs only after the settings update returns.
            onValidPasscode()
        }
    }
}
