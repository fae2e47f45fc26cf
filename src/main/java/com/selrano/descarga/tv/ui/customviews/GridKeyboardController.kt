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
                // The key name serves as the stable model id, so names must stay unique.
                id(key.name)
                key(key)
                // Span width follows key.size, which makes Space three cells wide.
                spanSizeOverride { _, _, _ -> key.size }
                context(context)
                // Click and focus events are dropped when no listener is set.
                onClickListener { onKeyboardListener?.onKeyClicked(key) }
                onFocusListener { isFocused -> onKeyboardListener?.onKeyFocused(key, isFocused) }
            }
        }
    }
}
