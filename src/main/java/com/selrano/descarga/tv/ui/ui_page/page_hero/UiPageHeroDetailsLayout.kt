/*
 * Holds the detail view for the current hero. Each updateHeroContentView call builds a new details
 * view for the content's type, adds it to fill the layout and fills it with the content. The
 * overridden addView drops the first child before every add, so the new view replaces the old one.
 * Views inflated in init are added through the same override.
 */
package com.selrano.descarga.tv.ui.ui_page.page_hero

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.Featured
import com.selrano.descarga.tv.models.FullHero
import com.selrano.descarga.tv.models.Generic
import com.selrano.descarga.tv.models.HeroContent
import com.selrano.descarga.tv.ui.ui_page.page_hero.hero_content_view.FeaturedHeroDetailsView
import com.selrano.descarga.tv.ui.ui_page.page_hero.hero_content_view.FullHeroDetailsView
import com.selrano.descarga.tv.ui.ui_page.page_hero.hero_content_view.GenericHeroDetailsView

class UiPageHeroDetailsLayout @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.hero_content_layout, this)
    }

    /**
     * A new view is created on every call, even when the type matches the previous one. The old
     * view is discarded by addView.
     */
    fun updateHeroContentView(heroContent: HeroContent) {
        when (heroContent) {
            is FullHero -> {
                // The attrs given to this layout are passed on to the child view.
                FullHeroDetailsView(context, attrs).apply {
                    this@UiPageHeroDetailsLayout.addView(
                        this, LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                        )
                    )
                }.updateHeroContent(heroContent)
            }
            is Featured -> {
                FeaturedHeroDetailsView(context, attrs).apply {
                    this@UiPageHeroDetailsLayout.addView(
                        this, LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                        )
                    )
                }.updateHeroContent(heroContent)
            }
            is Generic -> {
                GenericHeroDetailsView(context, attrs).apply {
                    this@UiPageHeroDetailsLayout.addView(
                        this, LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                        )
                    )
                }.updateHeroContent(heroContent)
            }
        }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // Removing index 0 keeps a single child only if every add comes through this two-argument
        // override and at most one child was held before.
        if (children.count() > 0) {
            // only allow to show one hero
            removeViewAt(0)
        }
        super.addView(child, params)
    }
}
