/*
 * Callbacks a keyboard uses to report key clicks and focus changes.
 */
package com.selrano.descarga.tv.ui.customviews

interface OnKeyboardListener {
    fun onKeyClicked(key: Key)
    fun onKeyFocused(key: Key, focus: Boolean)
}
