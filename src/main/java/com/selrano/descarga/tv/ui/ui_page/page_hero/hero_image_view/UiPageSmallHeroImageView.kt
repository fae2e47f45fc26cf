/*
 * Shows a hero image using the generic layout. Construction inflates that layout into this
 * ConstraintLayout and binds its child views. fetchAndUpdateHeroImage pushes a URL through the
 * inherited Glide RequestManager into the background ImageView. Detaching from the window hands
 * that ImageView to clearImageView.
 */
package com.selrano.descarga.tv.ui.ui_page.page_hero.hero_image_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.intoCardDynamicSize
import com.selrano.descarga.tv.R

/**
 * A View used in the UI Page composite screen to show a Hero image used at the top of all the
 * content rendered.
 */
class UiPageSmallHeroImageView(context: Context) : BaseHeroImageView(context) {
    private lateinit var gradientLeftView: View
    private lateinit var gradientBottomView: View
    private lateinit var heroImageView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_page_generic_hero_image_view, this, true)
        // Binding must wait until inflate has added the layout's children, or findViewById would
        // not find them.
        findViews()
    }

    private fun findViews() {
        gradientLeftView = findViewById(R.id.view_gradient_left)
        gradientBottomView = findViewById(R.id.view_gradient_bottom)
        heroImageView = findViewById(R.id.ui_page_screen_bg_image)
    }

    override fun fetchAndUpdateHeroImage(heroImageUrl: String) {
        glideRequestManager.intoCardDynamicSize(
            heroImageUrl,
            heroImageView,
        )
    }

    override fun onDetachedFromWindow() {
        // heroImageView goes to clearImageView each time this view leaves the window, before the
        // superclass handles the detach.
        glideRequestManager.clearImageView(heroImageView)
        super.onDetachedFromWindow()
    }
}
