/*
 * Marker interface for the state values that BaseViewModelNew keeps, one per slot.
 */
package com.selrano.descarga.presentation.base

interface UiState
