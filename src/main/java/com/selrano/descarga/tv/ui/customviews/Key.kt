/*
 * Describes one keyboard key: its label, the character it types, an optional icon and its column
 * span.
 */
package com.selrano.descarga.tv.ui.customviews

data class Key(
    val name: String,
    val char: Char? = null,
    var iconId: Int? = null,
    val size: Int = 1
) {
    companion object {
        const val DELETE_ALL_KEY = "Delete All"
        const val DELETE_KEY = "Delete"
    }

    /**
     * Position fields stay null until setPosition runs. They are declared outside the constructor,
     * so equals and hashCode ignore them.
     */
    var index: Int? = null
        private set

    var row: Int? = null
        private set

    var column: Int? = null
        private set

    fun setPosition(index: Int, row: Int, column: Int) {
        this.index = index
        this.row = row
        this.column = column
    }
}
