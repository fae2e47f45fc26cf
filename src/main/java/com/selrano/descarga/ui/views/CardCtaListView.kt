/*
 * Stacks one card per plan vertically, each with a top gap read from the card_spacing style
 * attribute. setup rebuilds the children only when the list differs, and gives each plan the badge
 * at its index. Later calls reach those children by position, either clicking one from code or,
 * after a post, focusing the first highlighted plan.
 */
package com.selrano.descarga.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selrano.descarga.R
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto

class CardCtaListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Last list given to setup, which requestFocusOnHighlighted also uses to map the highlighted
     * plan to a child index.
     */
    private var modelList: List<PlanPickerPlanDto> = emptyList()

    /**
     * Pixel gap above every card except the first; 0 when the attribute is absent.
     */
    private var cardSpacing = 0

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CardCtaListStyle, 0, 0
        ).apply {
            cardSpacing =
                getDimensionPixelSize(R.styleable.CardCtaListStyle_card_spacing, 0)
        }.recycle()
    }

    fun setup(
        modelList: List<PlanPickerPlanDto>,
        isTV: Boolean = false,
        badges: List<BadgeViewVariantType>? = null,
        onCardClickedListener: CardCtaView.OnCardClickedListener
    ) {
        // The list is compared by equals, so an equal list skips rebuilding; a different list
        // replaces the existing cards with its own.
        if (this.modelList == modelList) {
            return // same list, nothing to add
        }
        this.modelList = modelList
        // Clearing first keeps each child's index equal to its plan's list index, which
        // performClickOnItem and requestFocusOnHighlighted rely on.
        removeAllViews()

        modelList.mapIndexed { index, model ->
            CardCtaView(context).apply {
                setup(
                    model = model,
                    isHighlighted = model.isHighlighted,
                    isTV = isTV,
                    badge = badges?.getOrNull(index),
                    onCardClickedListener = onCardClickedListener
                )
            }.also { element ->
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, if (index == 0) 0 else cardSpacing, 0, 0)
                }
                addView(element, layoutParams)
            }
        }
    }

    fun performClickOnItem(index: Int) {
        // An index outside the children gives null, so nothing is clicked.
        getChildAt(index).let { item ->
            (item as CardCtaView?)?.performClick()
        }
    }

    fun requestFocusOnHighlighted() {
        // The lookup runs later from the view's message queue; with no highlighted plan
        // indexOfFirst gives -1, which is out of range, so nothing is focused.
        post {
            val highlightedIndex = modelList.indexOfFirst { it.isHighlighted }
            if (highlightedIndex in 0 until childCount) {
                getChildAt(highlightedIndex)?.requestFocus()
            }
        }
    }
}
