/*
 * Declares cast control: availability and enablement checks, start and stop commands, and a
 * readable cast state flow alongside setState.
 */
package com.selrano.descarga.presentation.interfaces

import com.selrano.descarga.presentation.viewmodels.cast.states.CastContract
import kotlinx.coroutines.flow.Flow

interface CastManagerDelegate {
    /**
     * Both checks default their optional flag to null, so callers may omit it.
     */
    fun isGooglePlayAvailable(isEnabled: Boolean? = null): Boolean
    fun isCastingEnabledStatus(isEnabled: Boolean? = null): Boolean
    val castFlow: Flow<CastContract.CastState>
    fun stopChromecast()
    fun startChromecast()
    fun setState(state: CastContract.CastState)
}
