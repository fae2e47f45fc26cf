/*
 * Receives a row's empty-channel report with its bind state, channel id and category id.
 */
package com.selrano.descarga.ui.views.controllers

interface EpgControllerSyncInterface {
    fun onEmptyChannelListener(isBound: Boolean, channelId: String, categoryId: String)
}
