/*
 * Builds one Epoxy color swatch per entry of profileColorsList, marking the entry at selectedIndex
 * as selected and the entry at focusedIndex as focused. Each state setter calls requestModelBuild,
 * so assigning a property redraws the list. Focus events from a swatch write back into
 * focusedIndex, which closes the loop. setInitialSelection reads the list, so profileColorsList
 * must be assigned before it is called.
 */
package com.selrano.descarga.ui.views.controllers

import com.airbnb.epoxy.EpoxyController
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.interfaces.ProfileClickListener
import com.selrano.descarga.ui.views.profileColorView

class ProfileColorsController(private var profileClickListener: ProfileClickListener?, private val isTV: Boolean? = false) : EpoxyController() {

    var profileColorsList: List<AvailableProfileIconColorDto> = emptyList()
        set(value) {
            field = value
            // Assigning an empty list stores it but requests no rebuild, so swatches already shown
            // stay until another property changes.
            if (value.isNotEmpty()) {
                requestModelBuild()
            }
        }
    var selectedIndex: Int = 0
        set(value) {
            field = value
            requestModelBuild()
        }
    var isFocusOnRecycler: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var selectedColor: AvailableProfileIconColorDto? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var focusedIndex: Int = 0
        set(value) {
            field = value
            if (focusedIndex >= 0) {
                requestModelBuild()
            }
        }

    fun setInitialSelection(currentColor: String?) {
        // With no colorName match the index is -1, and both indices keep their previous values.
        val index = profileColorsList.indexOfFirst { it.color?.colorName == currentColor }
        if (index >= 0) {
            focusedIndex = index
            selectedIndex = index
        }
    }

    /**
     * Returns -1 when no entry's colorName equals color.
     */
    fun getIndexByColor(color: String?): Int = profileColorsList.indexOfFirst { it.color?.colorName == color }

    override fun buildModels() {
        profileColorsList.forEachIndexed { index, color ->
            profileColorView {
                id("profile_color_item_$index")
                isSelected(index == selectedIndex)
                isFocused(index == focusedIndex)
                isFocusOnRecycler(isFocusOnRecycler)
                isTV(isTV)
                onClickListener {
                    profileClickListener?.onColorClicked(index, color)
                }
                onFocusListener {
                    focusedIndex = index
                }
                color(color)
            }
        }
    }
}
