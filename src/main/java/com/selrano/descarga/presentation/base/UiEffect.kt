/*
 * Marker interface for the one-shot effects that BaseViewModelNew sends through its channel.
 */
package com.selrano.descarga.presentation.base

interface UiEffect
