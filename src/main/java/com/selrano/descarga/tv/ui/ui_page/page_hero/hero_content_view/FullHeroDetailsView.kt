package com.selrano.descarga.tv.ui.ui_page.page_hero.hero_content_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone

import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.FullHero

class FullHeroDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseHeroDetailsView<FullHero>(context, attrs, defStyle, defStyleRes) {

    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var videoGenresView: TextView
    private lateinit var separatorView: View
    private lateinit var copyrightYearView: TextView
    private lateinit var detailsContainer: LinearLayout
    private lateinit var videoRatingView: TextView
    private lateinit var videoDescriptionView: TextView

    init {
        val inflater = LayoutInflater.from(context)
        // With a non-null root and no attachToRoot argument, the layout is attached to this view.
        inflater.inflate(
            R.layout.ui_page_hero_full_hero_view,
            this
        )
        findViews()
    }

    private fun findViews() {
        iconView = findViewById(R.id.ui_page_hero_full_hero_icon)
        titleView = findViewById(R.id.ui_page_hero_full_hero_title)
        videoGenresView = findViewById(R.id.ui_page_generic_hero_first_text)
        separatorView = findViewById(R.id.ui_page_hero_generic_hero_separator)
        copyrightYearView = findViewById(R.id.ui_page_generic_hero_second_text)
        detailsContainer = findViewById(R.id.ui_page_hero_generic_hero_details_container)
        videoRatingView = findViewById(R.id.ui_page_hero_generichero_parental_rating)
        videoDescriptionView = findViewById(R.id.ui_page_hero_full_hero_description)
    }

    override fun updateHeroContent(heroContent: FullHero) {
        // Icon and text title are exclusive: a non-blank icon URL hides the title, and a blank one
        // shows the title text instead.
        if (heroContent.iconUrl.isBlank()) {
            iconView.hideView()
            titleView.showView()
            titleView.text = heroContent.title
        } else {
            iconView.showView()
            titleView.hideView()
            // Loads the icon URL through the injected RequestManager with the TRIM kit type and
            // error placeholder type NONE.
            glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                heroContent.iconUrl,
                iconView,
                ImageKitConfig(
                    imageKitType = ImageKitType.TRIM,
                    errorPlaceholderType = ErrorPlaceholderType.NONE,
                )
            )
        }
        if (heroContent.genre.isBlank()) {
            videoGenresView.hideView()
        } else {
            videoGenresView.text = heroContent.genre
            videoGenresView.showView()
        }
        if (heroContent.copyrightYear.isBlank()) {
            copyrightYearView.hideView()
        } else {
            copyrightYearView.text = heroContent.copyrightYear
            copyrightYearView.showView()
        }
        // Reads the visibility set just above, so it must come after both text updates. For
        // example, genre "Drama" with a blank year hides the separator.
        separatorView.goneViewWhen(videoGenresView.isGone || copyrightYearView.isGone)
        if (heroContent.rating.isBlank()) {
            videoRatingView.hideView()
        } else {
            videoRatingView.text = heroContent.rating
            videoRatingView.showView()
        }
        val description = heroContent.description
        // Unlike the other fields, this checks isEmpty rather than isBlank, so a whitespace-only
        // description is still shown.
        if (description.isEmpty()) {
            videoDescriptionView.hideView()
        } else {
            videoDescriptionView.text = description
            videoDescriptionView.showView()
        }
    }

    /**
     * Clears the icon's Glide request before the super call so that any pending load is cancelled
     * once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        glideRequestManager.clearImageView(iconView)
        super.onDetachedFromWindow()
    }
}
