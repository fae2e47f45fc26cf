/*
 * Callback that receives ad events from the page, with null when the page's event string is not
 * recognised.
 */
package com.selrano.descarga.videoplayer.utilities.innovid

interface InnovidAdEventListener {
    fun onInnovidAdEvent(type: InnovidConstants.InnovidAdEventType?)
}
