package com.selrano.descarga.domain.delegates

/**
 * Lifecycle of the EvreRen SDK setup, emitted through initStateFlow.
 */
sealed class EvreRenState {
    object Idle : EvreRenState()
    object Success : EvreRenState()
    object Error : EvreRenState()
    object Loading : EvreRenState()
}
