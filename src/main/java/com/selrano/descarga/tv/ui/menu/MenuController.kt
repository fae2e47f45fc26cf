/*
 * Builds Epoxy models for a navigation menu, one MenuItemView per item. A rebuild is requested by
 * setting a non-empty menuItems, setting a non-null selectedProfile, or calling
 * updateSelectedIndex. Each rebuild marks the item at selectedIndex as selected. Clicks go to the
 * optional listener, which onDestroy clears.
 */
package com.selrano.descarga.tv.ui.menu

import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.NavigationItemDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.helpers.NavigationHelpers
import com.selrano.descarga.tv.ui.views.MenuItemView_

/**
 * @param menuItemSelectedListener is an event listener invoked when a menu item has been selected.
 */
class MenuController(private val glideRequestManager: RequestManager, preselectedIndex: Int, private val menuClosed: Boolean, private var menuItemSelectedListener: (() -> Unit)? = null) : EpoxyController() {

    var menuItems: List<NavigationItemDto> = listOf()
        set(value) {
            field = value
            // An empty list is stored without a rebuild, so the models built before stay shown.
            if (value.isNotEmpty()) {
                requestModelBuild()
            }
        }

    val menuSize: Int
        get() = menuItems.size

    var selectedIndex = preselectedIndex

    var selectedProfile: ProfileDto? = null
        set(value) {
            field = value
            value?.let {
                requestModelBuild()
            }
        }

    fun onDestroy() {
        menuItemSelectedListener = null
    }

    /**
     * The index is not range-checked, so a value outside 0 until menuSize selects no item.
     */
    fun updateSelectedIndex(index: Int) {
        selectedIndex = index
        requestModelBuild()
    }

    override fun buildModels() {
        menuItems.forEachIndexed { index, menuItem ->
            MenuItemView_().apply {
                id("menu_${index}")
                itemSelected(index == this@MenuController.selectedIndex)
                menuClosed(menuClosed)
                text(menuItem.text)
                // An item counts as the profile entry when its urlPath is null, empty or exactly
                // "/perfil".
                menuIsProfile(menuItem.urlPath.isNullOrEmpty() || menuItem.urlPath == "/perfil")
                iconRes(NavigationHelpers.getIcon(menuItem.iconName))
                // The field is read at click time, so clicks do nothing after onDestroy. No index
                // is passed.
                onClickListener { this@MenuController.menuItemSelectedListener?.invoke() }
                glideRequestManager(glideRequestManager)
                selectedProfile(selectedProfile)
            }.addTo(this)
        }
    }
}
