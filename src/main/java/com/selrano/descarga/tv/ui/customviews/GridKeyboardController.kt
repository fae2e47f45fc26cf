/*
 * Builds one key view model for each Key, in list order, with the key's name as its Epoxy id, so
 * names must be unique. The span size equals key.size, so a key of size 3 covers three grid
 * columns. Clicks and focus changes go to the optional listener.
 */
package com.selrano.descarga.tv.ui.customviews

import android.content.Context

import com.airbnb.epoxy.EpoxyController

class GridKeyboardController(
    private val context: Context,
    private val keys: List<Key>,
    private val onKeyboardListener: OnKeyboardListener? = null
) : EpoxyController() {

    override fun buildModels() {
        keys.forEach { key ->
            keyView {
                id(key.name)
                key(key)
                spanSizeOverride { _, _, _ -> key.size }
                context(this@GridKeyboardController.context)
                onClickListener { this@GridKeyboardController.onKeyboardListener?.onKeyClicked(key) }
                onFocusListener { isFocused -> this@GridKeyboardController.onKeyboardListener?.onKeyFocused(key, isFocused) }
            }
        }
    }
}
