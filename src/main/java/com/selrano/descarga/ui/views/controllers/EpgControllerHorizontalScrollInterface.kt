/*
 * Provides one shared horizontal scroll position for guide rows and receives each row's scroll
 * offset.
 */
package com.selrano.descarga.ui.views.controllers

import kotlinx.coroutines.flow.MutableStateFlow

interface EpgControllerHorizontalScrollInterface {
    var scrollState: MutableStateFlow<Int>
    fun onChannelRowScrolled(index: Int, scrollX: Int)
}
