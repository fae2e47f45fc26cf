/*
 * Keeps the cast state in a StateFlow that starts as NotStarted and is exposed to observers as
 * castFlow. Every state change, including start and stop, passes through setState. setState drops
 * the change unless both the casting flag and the Google Play flag are true.
 */
package com.selrano.descarga.presentation.viewmodels.cast

import com.selrano.descarga.presentation.interfaces.CastManagerDelegate
import com.selrano.descarga.presentation.viewmodels.cast.states.CastContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CastManager : CastManagerDelegate {
    private var _isCastingEnabled: Boolean = false
    private var _isGooglePlayAvailable: Boolean = false

    private val _castFlow = MutableStateFlow<CastContract.CastState>(value = CastContract.CastState.NotStarted)

    fun isAbleToCast(): Boolean {
        return this._isCastingEnabled && this._isGooglePlayAvailable
    }

    override val castFlow: Flow<CastContract.CastState>
        get() = _castFlow

    override fun setState(state: CastContract.CastState) {
        if (this.isAbleToCast()) {
            this._castFlow.value = state
        }
    }

    override fun isCastingEnabledStatus(isEnabled: Boolean?): Boolean {
        // A null argument keeps the current flag. Passing true also triggers startChromecast,
        // whose Initialized state is discarded if Google Play availability has not been set to
        // true yet.
        this._isCastingEnabled = isEnabled ?: this._isCastingEnabled

        if (isEnabled == true) this.startChromecast()
        return this._isCastingEnabled
    }

    override fun isGooglePlayAvailable(isEnabled: Boolean?): Boolean {
        this._isGooglePlayAvailable = isEnabled ?: this._isGooglePlayAvailable
        return this._isGooglePlayAvailable
    }

    override fun startChromecast() {
        this.setState(CastContract.CastState.Initialized)
    }

    override fun stopChromecast() {
        this.setState(CastContract.CastState.Closed)
    }

}
