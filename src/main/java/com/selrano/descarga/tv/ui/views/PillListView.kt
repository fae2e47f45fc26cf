/*
 * Shows a row of selectable pill buttons, one per list item, and steers TV remote focus between
 * them. setup inflates one RadioButton per item into pillListGroup. Focus and click handlers store
 * that pill's index in focusedItemPosition. focusSearch and the container's focus listener read
 * the index back to move focus, clamped at both ends of the list. When blockDescendants is set,
 * the pills stay out of normal focus search and can be reached only through setFocusedPillIndex,
 * which lifts the block for a moment.
 */
package com.selrano.descarga.tv.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewPillItemBinding
import com.selrano.descarga.tv.databinding.ViewPillListBinding
import com.selrano.descarga.videoplayer.extensions.show

class PillListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val layoutInflater = LayoutInflater.from(context)
    private val binding: ViewPillListBinding =
        ViewPillListBinding.inflate(layoutInflater, this, true)

    /**
     * Resource id of a dimension used as the end margin between pills; 0 means the attribute was
     * absent, and formatPill then keeps the default layout params.
     */
    private val pillSpacingResource: Int
    /**
     * Index of the last pill focused or clicked; it carries over between setup calls and is only
     * clamped when a new list is shorter.
     */
    private var focusedItemPosition = 0

    /**
     * When true, pills cannot be reached by ordinary focus search; setFocusedPillIndex still
     * places focus on them.
     */
    private var blockDescendants: Boolean = false
    private var itemCount = 0

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.PillListView, 0, 0
        ).apply {
            try {
                // Attributes are read by their index in the PillListView styleable array; a
                // missing spacing attribute yields 0 and a missing flag yields false.
                pillSpacingResource = getResourceId(1, 0)
                blockDescendants = getBoolean(0, false)
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                recycle()
            }
        }
    }

    fun <E> setup(
        items: List<E>?,
        textCallback: (E) -> String = { it.toString() },
        selectedCallback: (E) -> Boolean,
        focusableCallback: () -> Boolean = { true },
        onFocusCallback: (E) -> Unit = {},
        onClickCallback: (E) -> Unit,
        onLongClickCallback: (E) -> Boolean = { false }
    ) {
        // A null or empty list only hides the view, so the previous pills, itemCount and focus
        // index stay as they were.
        if (items.isNullOrEmpty()) {
            binding.root.hideView()
            return
        } else
            binding.root.show()

        binding.pillListGroup.removeAllViews()
        updatePillsFocusability(!blockDescendants)
        itemCount = items.size
        // For example, a remembered position 5 with a new list of 3 becomes 2, while a longer list
        // keeps the old index.
        if (focusedItemPosition >= itemCount) focusedItemPosition = itemCount - 1

        // Focus that lands on the container is passed to the remembered pill, so re-entering the
        // list resumes where the user left off.
        binding.scrollviewContainer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) setFocusedPillIndex(focusedItemPosition)
        }

        // Pills are added in list order, so child index equals item index, which
        // requestFocusForPill, selectPill and focusSearch rely on.
        items.forEachIndexed { index, item ->
            binding.pillListGroup.addView(
                formatPill(
                    ViewPillItemBinding.inflate(layoutInflater).root,
                    item,
                    focusableCallback(),
                    items.last() == item,
                    textCallback,
                    selectedCallback,
                    {
                        // Focus may enter a pill from outside the list (UP from the screen below):
                        // left and right move on from the pill that has it.
                        focusedItemPosition = index
                        onFocusCallback(item)
                    },
                    {
                        focusedItemPosition = index
                        onClickCallback(item)
                    },
                    onLongClickCallback
                )
            )
        }
    }

    fun requestFocusForPill(index: Int) {
        // Out-of-range indices are ignored and leave focusedItemPosition unchanged.
        if (index < 0 || index >= binding.pillListGroup.childCount) return
        binding.pillListGroup.getChildAt(index).requestFocus()
        focusedItemPosition = index
    }

    fun smoothScrollToPosition(position: Int) {
        // Posting defers the read until after layout, so the child's left edge has been measured.
        binding.root.post {
            val child = binding.pillListGroup.getChildAt(position)
            child?.let {
                // A pill at left 240 with paddingStart 16 scrolls the row to x 224.
                val x = it.left - it.paddingStart
                binding.root.smoothScrollTo(x, 0)
            }
        }
    }

    fun selectPill(index: Int) {
        if (index < 0 || index >= binding.pillListGroup.childCount) return
        // Exactly one pill ends up with isSelected set; an out-of-range index keeps the current
        // selection.
        for (i in 0 until binding.pillListGroup.childCount)
            binding.pillListGroup.getChildAt(i).isSelected = i == index
    }

    fun updatePillListViewFocusability(focusable: Boolean) {
        blockDescendants = !focusable
        binding.scrollviewContainer.isFocusable = focusable
        // The flag and the container are updated before the pills, so later setup calls reapply
        // the same focusability.
        updatePillsFocusability(focusable)
    }

    private fun updatePillsFocusability(focusable: Boolean) {
        val focusability =
            if (focusable) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Both the scroll container and the group get the same mode, so neither layer keeps
        // blocking once the pills are opened.
        binding.scrollviewContainer.descendantFocusability = focusability
        binding.pillListGroup.descendantFocusability = focusability
    }

    private fun setFocusedPillIndex(index: Int) {
        // The block is lifted only around requestFocus and then restored; skipping the restore
        // would let ordinary arrow navigation reach the pills.
        if (blockDescendants)
            updatePillsFocusability(true)

        requestFocusForPill(index)

        if (blockDescendants)
            updatePillsFocusability(false)
    }

    /**
     * Left and right return the neighbouring pill, clamped so focus never leaves the list
     * sideways. With four items, RIGHT from index 3 stays on 3, and LEFT from 0 stays on 0. Up
     * keeps the current pill, and every other direction goes to the default search.
     */
    override fun focusSearch(focused: View?, direction: Int): View =
        when (direction) {
            FOCUS_LEFT -> {
                var newFocusedIndex = focusedItemPosition - 1
                if (newFocusedIndex < 0)
                    newFocusedIndex = 0
                setFocusedPillIndex(newFocusedIndex)
                binding.pillListGroup.getChildAt(newFocusedIndex)
            }
            FOCUS_RIGHT -> {
                var newFocusedIndex = focusedItemPosition + 1
                if (newFocusedIndex == itemCount)
                    newFocusedIndex = itemCount - 1
                setFocusedPillIndex(newFocusedIndex)
                binding.pillListGroup.getChildAt(newFocusedIndex)
            }
            FOCUS_UP -> {
                // Keep focus on the currently focused pill
                setFocusedPillIndex(focusedItemPosition)
                binding.pillListGroup.getChildAt(focusedItemPosition)
            }
            else -> super.focusSearch(focused, direction)
        }


    private fun <E> formatPill(
        radioButton: RadioButton,
        item: E,
        focusable: Boolean,
        last: Boolean,
        textCallback: (E) -> String,
        selectedCallback: (E) -> Boolean,
        onFocusCallback: (E) -> Unit,
        onClickCallback: (E) -> Unit,
        onLongClickCallback: (E) -> Boolean,
    ) = radioButton.apply {
        text = textCallback(item)
        isSelected = selectedCallback(item)
        isFocusable = focusable
        // The last pill gets no end margin, so the row has no trailing gap.
        if (pillSpacingResource != 0 && !last) {
            val lp = RadioGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            lp.marginEnd = resources.getDimensionPixelSize(pillSpacingResource)
            layoutParams = lp
        }
        // The focus listener is attached only to focusable pills, so a non-focusable pill never
        // calls onFocusCallback.
        if (isFocusable) {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onFocusCallback(item)
                }
            }
        }
        setOnClickListener {
            onClickCallback(item)
            // After a click the pill drops focus once the callback has run.
            clearFocus()
        }
        setOnLongClickListener {
            // The callback's return value decides whether the long press is consumed; the default
            // returns false.
            onLongClickCallback(item)
        }
    }
}
