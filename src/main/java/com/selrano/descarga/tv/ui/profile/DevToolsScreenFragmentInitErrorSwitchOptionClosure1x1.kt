package com.selrano.descarga.tv.ui.profile

import kotlinx.coroutines.CoroutineScope

/**
 * Saves the error-interceptor flag as the switch now shows it; it takes effect without a restart.
 */
class DevToolsScreenFragmentInitErrorSwitchOptionClosure1x1(
    private val fragment: DevToolsScreenFragment,
    private val isChecked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used. isChecked was captured when the closure was made, so the value saved is
     * the one the switch showed then.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.preferencesDataRepository.updateErrorInterceptor(isChecked)
    }
}
