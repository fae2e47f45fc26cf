/*
 * Shows the featured hero image. The init block inflates the featured layout into this
 * ConstraintLayout and keeps references to its children. fetchAndUpdateHeroImage sends a URL
 * through the shared Glide RequestManager into the background ImageView. Detaching from the window
 * passes that ImageView to clearImageView.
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
class UiPageFeaturedHeroImageView(context: Context) : BaseHeroImageView(context) {
    private lateinit var gradientLeftView: View
    private lateinit var gradientBottomView: View
    private lateinit var heroImageView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_page_featured_hero_image_view, this, true)
        // This must come after inflate, because findViewById only searches the children that
        // inflate has just attached to this view.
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
        // heroImageView is handed to clearImageView before the superclass detach logic runs.
        glideRequestManager.clearImageView(heroImageView)
        super.onDetachedFromWindow()
    }
}
