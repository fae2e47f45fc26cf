/*
 * Marker interface for the events that BaseViewModelNew routes from setEvent to handleEvent.
 */
package com.selrano.descarga.presentation.base

interface UiEvent
