/*
 * Renders one plan as a card with a title, a price sized between two dimensions, a bolded
 * description and an optional badge, then wires its click to a listener that receives the plan.
 * The TV flag changes several things: two description lines instead of one, no button text, and a
 * gradient that follows focus instead of a fixed gradient plus ripple. A badge on a plan that is
 * not itself highlighted turns the card into a compact, unfocusable marker of the current plan
 * without a click listener.
 */
package com.selrano.descarga.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selrano.descarga.R
import com.selrano.descarga.databinding.ViewCardCtaBinding
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.setBoldText
import com.selrano.descarga.extensions.setMargins
import com.selrano.descarga.extensions.setResizedText
import com.selrano.descarga.extensions.showView

class CardCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        const val CARD_DESCRIPTION_MOBILE_MAX_LINES = 1
        const val CARD_DESCRIPTION_TV_MAX_LINES = 2
    }

    /**
     * Set from the style attribute at inflation and again by each setup call.
     */
    private var isHighlighted = false

    private val binding =
        ViewCardCtaBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CardCtaStyle, 0,
            0
        ).apply {
            setHighlighted(
                getBoolean(R.styleable.CardCtaStyle_style_highlighted, false)
            )
        }.recycle()
    }

    private fun setHighlighted(isHighlighted: Boolean) {
        this.isHighlighted = isHighlighted
        refreshDrawableState()
    }

    fun setup(
        model: PlanPickerPlanDto,
        isHighlighted: Boolean,
        isTV: Boolean = false,
        badge: BadgeViewVariantType? = null,
        onCardClickedListener: OnCardClickedListener
    ) {
        binding.cardCtaTitleTextView.text = model.title
        binding.cardCtaPriceTextView.setResizedText(
            styledText = model.price,
            normalSizeResource = R.dimen.plan_picker_plan_price_size_small,
            strongSizeResource = R.dimen.plan_picker_plan_price_size_large
        )
        binding.cardCtaDescriptionTextView.setBoldText(model.description)
        binding.cardCtaDescriptionTextView.maxLines = if (isTV) {
            CARD_DESCRIPTION_TV_MAX_LINES
        } else {
            CARD_DESCRIPTION_MOBILE_MAX_LINES
        }
        binding.cardCtaButtonTextView.goneViewWhen(isTV)

        setHighlighted(isHighlighted)
        // On mobile the highlighted card gets the gradient once; on TV it is left to
        // addFocusedGradient so only the focused card shows it.
        if (isHighlighted && !isTV) {
            setGradientBackground()
        }

        badge?.let {
            binding.planBadgeView.showView()
            binding.planBadgeView.setBadgeViewVariantType(listOf(it))
            if (!model.isHighlighted) { // is upgrading of current plan
                setupCurrentPlanCardWhenUpgrading()
                // Returning here leaves out the ripple or focus gradient and the click listener,
                // so this card does not report onCardClicked.
                return
            }
        }

        if (isTV) {
            addFocusedGradient()
        } else {
            addRippleEffect()
        }
        // The listener sits on the binding root, which performClick also triggers.
        binding.root.setOnClickListener {
            onCardClickedListener.onCardClicked(model)
        }
    }

    private fun setupCurrentPlanCardWhenUpgrading() {
        binding.apply {
            cardCtaButtonTextView.hideView()
            cardCtaDescriptionTextView.hideView()
            cardCtaPriceTextView.hideView()

            // With price, description and button hidden only the title remains; equal top and
            // bottom margins keep it padded vertically.
            val extraMargin = resources.getDimensionPixelSize(R.dimen.dimen_32dp)
            cardCtaTitleTextView.setMargins(top = extraMargin, bottom = extraMargin)

            // The int focusable setter exists only from API 26; older devices keep their default
            // focusability.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                root.focusable = View.NOT_FOCUSABLE
            }
        }
    }

    override fun performClick(): Boolean {
        // Clicks the binding root first so its listener reports the plan, then runs this view's
        // own click handling and returns its result.
        binding.root.performClick()
        return super.performClick()
    }

    private fun setGradientBackground(isActive: Boolean = true) {
        binding.cardCtaContainerLayout.background =
            if (isActive) ContextCompat.getDrawable(context, R.drawable.bg_cta_gradient) else null
    }

    private fun addFocusedGradient() {
        // The gradient appears when the root gains focus and is cleared when it loses it.
        binding.root.setOnFocusChangeListener { _, isFocused ->
            setGradientBackground(isActive = isFocused)
        }
    }

    private fun addRippleEffect() {
        binding.root.foreground =
            ContextCompat.getDrawable(context, R.drawable.fg_ripple_dark)
    }

    interface OnCardClickedListener {
        fun onCardClicked(model: PlanPickerPlanDto)
    }
}
