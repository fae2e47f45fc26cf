/*
 * Suspend callback that writes each Boolean it receives to the fragment's repository as the
 * multiple-profiles setting.
 */
package com.selrano.descarga.tv.ui.profile

class DevToolsScreenFragmentInitMultipleProfilesOptionClosure1x1x1(
    private val fragment: DevToolsScreenFragment
) : (suspend (Boolean) -> Unit) {
    override suspend fun invoke(value: Boolean) {
        fragment.preferencesDataRepository.updateMultipleProfiles(value)
    }
}
