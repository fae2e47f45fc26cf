/*
 * Turns a navigation response, which may be null, into tab items and a start destination for one
 * menu type. Each lookup takes the first menu whose type matches, then that menu's first section
 * and its items. It falls back to an empty list at any null or missing step, including a null
 * receiver. The getNavigationData variants put those items into UiNavigationData and take the
 * start destination from the item at startDestinationIndex.
 */
package com.selrano.descarga.domain.dtos

/**
 * Keeps every item of the first section, including items whose urlPath is null or empty.
 */
fun UINavigationDto?.getMenuTypeNavItemsAllowingEmpty(menuType: UiNavigationMenuType) = this?.let {
    this.list?.firstOrNull { item -> menuType == item.menuType }
        ?.sections
        ?.firstOrNull()
        ?.items
        ?: emptyList()
} ?: emptyList()

/**
 * Drops items whose urlPath is null or empty, so every returned item has a path to use as a
 * destination.
 */
fun UINavigationDto?.getMenuTypeNavItems(menuType: UiNavigationMenuType) = this?.let {
    this.list?.firstOrNull { item -> menuType == item.menuType }
        ?.sections
        ?.firstOrNull()
        ?.items?.filter { item -> item.urlPath.isNullOrEmpty().not() }
        ?: emptyList()
} ?: emptyList()

// Moves the item whose urlPath matches defaultUrlPath to the front of the list
fun UINavigationDto?.getMenuTypeNavItemsWithDefaultUrlPath(menuType: UiNavigationMenuType, defaultUrlPath: String?) = this.getMenuTypeNavItems(menuType).toMutableList().also {
    // All items here have a non-empty urlPath, so a null or empty defaultUrlPath matches nothing
    // and the order stays unchanged; otherwise only the first match moves, e.g. [a, b, c] with b
    // becomes [b, a, c].
    it.find { item -> item.urlPath == defaultUrlPath }?.let { item ->
        it.remove(item)
        it.add(0, item)
    }
}

fun UINavigationDto?.getNavigationData(menuType: UiNavigationMenuType, startDestinationIndex: Int = 0) =
    this?.let {
        val mainTabsNavItems = this.getMenuTypeNavItems(menuType)
        // A negative index or one past the end makes getOrNull return null, which gives an empty
        // start id.
        val startDestinationId = mainTabsNavItems.getOrNull(startDestinationIndex)?.urlPath ?: ""

        UiNavigationData(mainTabsNavItems, startDestinationId)
    } ?: UiNavigationData()

fun UINavigationDto?.getNavigationDataWithDefaultUrlPath(menuType: UiNavigationMenuType, startDestinationIndex: Int = 0, defaultUrlPath: String?) =
    this?.let {
        // Reordering happens before indexing, so with the default index 0 the start destination is
        // the defaultUrlPath item whenever one matched.
        val mainTabsNavItems = this.getMenuTypeNavItemsWithDefaultUrlPath(menuType,defaultUrlPath)
        val startDestinationId = mainTabsNavItems.getOrNull(startDestinationIndex)?.urlPath ?: ""

        UiNavigationData(mainTabsNavItems, startDestinationId)
    } ?: UiNavigationData()

fun UINavigationDto?.getNavigationDataAllowingEmpty(menuType: UiNavigationMenuType, startDestinationIndex: Int = 0) =
    this?.let {
        val mainTabsNavItems = this.getMenuTypeNavItemsAllowingEmpty(menuType)
        // Empty urlPaths are kept here, so the start id can also be empty when the chosen item has
        // no path.
        val startDestinationId = mainTabsNavItems.getOrNull(startDestinationIndex)?.urlPath ?: ""

        UiNavigationData(mainTabsNavItems, startDestinationId)
    } ?: UiNavigationData()
