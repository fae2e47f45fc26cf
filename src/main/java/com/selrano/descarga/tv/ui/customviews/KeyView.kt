/*
 * Epoxy model that binds one keyboard key into a reusable key layout, showing either its text or
 * its icon. Clicks and focus changes on the visible view go to the model's lambda attributes,
 * which the owner sets.
 */
package com.selrano.descarga.tv.ui.customviews

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewKeyboardKeyBinding
import com.selrano.descarga.ui.views.base.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class KeyView : ViewBindingEpoxyModelWithHolder<ViewKeyboardKeyBinding>() {

    @EpoxyAttribute
    var context: Context? = null

    @EpoxyAttribute
    var key: Key? = null

    @EpoxyAttribute
    var onClickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var onFocusListener: ((hasFocus: Boolean) -> Unit)? = null

    override fun getDefaultLayout(): Int {
        return R.layout.view_keyboard_key
    }

    override fun ViewKeyboardKeyBinding.bind() {
        key?.let {
            // A key shows either its icon or its text label, never both
            val view: View
            // A key with no icon shows its name as text. The icon view is hidden so that a
            // recycled layout from an icon key does not show both.
            if (it.iconId == null) {
                keyButtonText.text = it.name
                keyButtonIcon.isVisible = false
                view = keyButtonText
            } else {
                keyButtonIcon.setImageResource(it.iconId!!)
                keyButtonText.isVisible = false
                view = keyButtonIcon
            }
            // Made visible again because an earlier bind on this reused layout may have hidden
            // this view.
            view.isVisible = true
            view.isFocusable = true
            view.setOnClickListener {
                onClickListener?.invoke()
            }
            view.setOnFocusChangeListener { _, hasFocus ->
                onFocusListener?.invoke(hasFocus)
            }
        }
    }

    override fun ViewKeyboardKeyBinding.unbind() {
    }
}
