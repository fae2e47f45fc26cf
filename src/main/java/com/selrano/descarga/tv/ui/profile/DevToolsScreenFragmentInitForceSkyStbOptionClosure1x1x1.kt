package com.selrano.descarga.tv.ui.profile

/**
 * Saves the force-Sky-screen flag chosen on the dev tools switch.
 */
class DevToolsScreenFragmentInitForceSkyStbOptionClosure1x1x1(
    private val fragment: DevToolsScreenFragment
) : (suspend (Boolean) -> Unit) {
    /**
     * Saves whatever value it is given; the switch itself is not read here.
     */
    override suspend fun invoke(value: Boolean) {
        fragment.preferencesDataRepository.updateForcingSkyScreen(value)
    }
}
