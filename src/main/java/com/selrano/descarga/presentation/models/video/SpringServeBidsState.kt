/*
 * Sealed UiState with loading, ready and idle singletons, mirroring SdkState's three cases
 * exactly.
 */
package com.selrano.descarga.presentation.models.video

import com.selrano.descarga.presentation.base.UiState

sealed class SpringServeBidsState : UiState {
    object Loading : SpringServeBidsState()
    object Ready : SpringServeBidsState()
    object Idle : SpringServeBidsState()
}
