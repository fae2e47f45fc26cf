/*
 * Sealed UiState of three singletons, so when-expressions over it stay exhaustive.
 */
package com.selrano.descarga.presentation.models.video

import com.selrano.descarga.presentation.base.UiState

sealed class SdkState : UiState {
    object Loading : SdkState()
    object Ready : SdkState()
    object Idle : SdkState()
}
