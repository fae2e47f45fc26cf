/*
 * Base class for the hero image views. It gives each subclass a Glide RequestManager obtained
 * through Koin and requires it to load a hero image from a URL.
 */
package com.selrano.descarga.tv.ui.ui_page.page_hero.hero_image_view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.RequestManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base class for all the hero image views
 */
abstract class BaseHeroImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), KoinComponent {

    /**
     * This is a lazy Koin delegate, so the RequestManager is looked up on first access rather than
     * at construction.
     */
    protected val glideRequestManager by inject<RequestManager>()

    abstract fun fetchAndUpdateHeroImage(heroImageUrl: String)
}
