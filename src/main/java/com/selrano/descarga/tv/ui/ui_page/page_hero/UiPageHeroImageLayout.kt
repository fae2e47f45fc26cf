/*
 * Shows the hero background image for a page. Each fetchAndUpdateHeroImage call picks an image
 * view class by carousel type, attaches it full size, asks it to load the URL and then calls
 * onUpdated. The addView override drops the child at index 0, so each call replaces the previous
 * image view.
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
import com.selrano.descarga.tv.models.ContentCarouselItem.CarouselType
import com.selrano.descarga.tv.ui.ui_page.page_hero.hero_image_view.UiPageFeaturedHeroImageView
import com.selrano.descarga.tv.ui.ui_page.page_hero.hero_image_view.UiPageFullHeroImageView
import com.selrano.descarga.tv.ui.ui_page.page_hero.hero_image_view.UiPageSmallHeroImageView
import org.koin.core.component.KoinComponent

class UiPageHeroImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), KoinComponent {

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_page_hero_image_layout, this, true)
    }

    fun fetchAndUpdateHeroImage(
        carouselType: CarouselType?,
        heroImageUrl: String,
        onUpdated: () -> Unit
    ) {
        // A null carouselType also lands in the else branch.
        when (carouselType) {
            CarouselType.TYPE_HERO -> UiPageFullHeroImageView(context)
            CarouselType.TYPE_FEATURE_CAROUSEL -> UiPageFeaturedHeroImageView(context)
            // any other type falls back to the small hero image
            else -> UiPageSmallHeroImageView(context)
        }.also {
            addView(
                it, LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
        }.run {
            // Inside run, this resolves to the new child view's fetchAndUpdateHeroImage, not this
            // layout's. onUpdated is called once that call returns.
            fetchAndUpdateHeroImage(heroImageUrl)
            onUpdated()
        }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // Inflation in init also adds through this override, so the first image view replaces the
        // inflated content at index 0.
        if (children.count() > 0) {
            // only allow to show one image
            removeViewAt(0)
        }
        super.addView(child, params)
    }
}
