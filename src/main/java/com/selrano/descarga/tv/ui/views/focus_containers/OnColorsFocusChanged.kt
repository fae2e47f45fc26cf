/*
 * Callback that receives a flag about focus on the colors view.
 */
package com.selrano.descarga.tv.ui.views.focus_containers

interface OnColorsFocusChanged {
    fun focusIsOnColorsView(isFocused: Boolean)
}
