/*
 * Abstract ConstraintLayout base for hero detail panels: it provides subclasses with a Glide
 * RequestManager from Koin and requires each one to render its own HeroContent subtype through
 * updateHeroContent.
 */
package com.selrano.descarga.tv.ui.ui_page.page_hero.hero_content_view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.RequestManager
import com.selrano.descarga.tv.models.HeroContent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseHeroDetailsView<T : HeroContent> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), KoinComponent {

    /**
     * Resolved lazily from Koin the first time a subclass reads it.
     */
    protected val glideRequestManager by inject<RequestManager>()

    abstract fun updateHeroContent(heroContent: T)
}
