/*
 * Queries and hooks a main screen fragment offers for row position, focus, back handling and menu
 * opening; the enum names the key that opens the menu.
 */
package com.selrano.descarga.tv.interfaces

interface MainScreenFragmentContract {
    fun getCurrentRowPosition(): Int
    fun isInTopRow(): Boolean
    fun isInBottomRow(): Boolean
    fun isHeroTarget(): Boolean
    fun performActionAfterBack()
    fun restoreFocus()
    fun menuToggleChanged(isOpen: Boolean)
    fun isSafeToOpenMenu(action: ActionToOpenMenu): Boolean

    enum class ActionToOpenMenu {
        BACK,
        LEFT
    }
}
