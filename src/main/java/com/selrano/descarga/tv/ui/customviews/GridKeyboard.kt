package com.selrano.descarga.tv.ui.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.selrano.descarga.tv.R

/**
 * GridKeyboard is a custom EpoxyRecyclerView component that displays a grid of keys.
 *
 * Note: While the 'Space' key is visually larger in this grid, it's functionally
 * implemented as a single key. The increased size is achieved through layout
 * manipulation, not by creating multiple key instances.
 */
class GridKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    val columns = 6
    /**
     * Derived from the last key; with the current keys it is 7, and it is 0 if there are no keys.
     */
    val rows: Int
        get() = keys.lastOrNull()?.row?.plus(1) ?: 0
    /**
     * There are 27 letters and 10 digits, so the three action keys start at cell 37, in row 6,
     * column 1. Space covers columns 2 to 4, and Delete lands in column 5, which fills 42 cells
     * exactly.
     */
    private val keys: List<Key> = buildList {
        ('a'..'n').plus('ñ').plus('o'..'z').forEach { add(Key(it.toString(), it)) }
        ('1'..'9').plus('0').forEach { add(Key(it.toString(), it)) }
        add(Key("Delete All", iconId = R.drawable.ic_trash))
        add(Key("Space", ' ', R.drawable.ic_space_es, 3))
        add(Key("Delete", iconId = R.drawable.ic_delete_one))
    }.also { setKeyPositions(it, columns) }

    /**
     * Positions count cells rather than keys, so a key wider than 1 pushes every later key along.
     * Row and column refer to its first cell.
     */
    private fun setKeyPositions(keys: List<Key>, columns: Int) {
        var cumulativeSize = 0
        keys.forEachIndexed { index, key ->
            val row = cumulativeSize / columns
            val column = cumulativeSize % columns
            key.setPosition(index, row, column)
            cumulativeSize += key.size
        }
    }

    fun setup(onKeyboardListener: OnKeyboardListener) = setupRecyclerView(onKeyboardListener)

    private fun setupRecyclerView(onKeyboardListener: OnKeyboardListener) {
        with(context) {
            val controller =
                GridKeyboardController(
                    context = this@with,
                    keys = keys,
                    onKeyboardListener = onKeyboardListener
                )
            // The span count and the controller's spanSizeLookup must match columns, or wide keys
            // will wrap in the wrong place.
            layoutManager = GridLayoutManager(this, columns).apply {
                controller.spanCount = columns
                spanSizeLookup = controller.spanSizeLookup
            }

            adapter = controller.adapter
            controller.requestModelBuild()
            setItemSpacingDp(ITEM_SPACING_DP)
        }

    }

    companion object { const val ITEM_SPACING_DP = 0 }
}
