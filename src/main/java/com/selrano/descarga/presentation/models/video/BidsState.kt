/*
 * Three UI states, Idle, Loading and Ready, kept as singletons that carry no data.
 */
package com.selrano.descarga.presentation.models.video

import com.selrano.descarga.presentation.base.UiState

sealed class BidsState : UiState {
    object Idle : BidsState()
    object Loading : BidsState()
    object Ready : BidsState()
}
