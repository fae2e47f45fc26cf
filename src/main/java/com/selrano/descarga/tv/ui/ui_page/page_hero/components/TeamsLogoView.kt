/*
 * Displays a home and an away team logo. The constructor inflates teams_logo_view into this
 * ConstraintLayout and caches both image views. loadTeamsLogos sends each URL through the
 * Koin-injected Glide RequestManager, and onDetachedFromWindow clears both images before the base
 * class detaches. The two loads repeat the same ImageKitConfig, so a change to size or error
 * placeholder has to be made in both blocks.
 */
package com.selrano.descarga.tv.ui.ui_page.page_hero.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.RequestManager
import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.intoCardWithoutPlaceholder
import com.selrano.descarga.tv.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeamsLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), KoinComponent {
    /**
     * Koin resolves this lazily on first access, either in loadTeamsLogos or on detach.
     */
    private val glideRequestManager by inject<RequestManager>()
    private lateinit var homeTeamImage: ImageView
    private lateinit var awayTeamImage: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.teams_logo_view, this, true)
        findViews()
    }

    private fun findViews() {
        homeTeamImage = findViewById(R.id.home_team_image)
        awayTeamImage = findViewById(R.id.away_team_image)
    }

    /**
     * localTeamImageUrl goes to home_team_image and awayTeamImageUrl goes to away_team_image. Each
     * view is looked up again by id, and ?.let skips that side if the id is not in the inflated
     * layout.
     */
    fun loadTeamsLogos(localTeamImageUrl: String, awayTeamImageUrl: String) {

        findViewById<ImageView>(R.id.home_team_image)?.let {
            glideRequestManager.intoCardWithoutPlaceholder(
                localTeamImageUrl,
                imageView = it,
                imageKitConfig = ImageKitConfig(
                    imageKitType = ImageKitType.ASPECT_RATIO_WIDTH,
                    staticWidth = resources.getDimensionPixelSize(R.dimen.sports_team_logo_hero_size),
                    errorPlaceholderType = ErrorPlaceholderType.NONE
                )
            )
        }

        findViewById<ImageView>(R.id.away_team_image)?.let {
            glideRequestManager.intoCardWithoutPlaceholder(
                awayTeamImageUrl,
                imageView = it,
                imageKitConfig = ImageKitConfig(
                    imageKitType = ImageKitType.ASPECT_RATIO_WIDTH,
                    staticWidth = resources.getDimensionPixelSize(R.dimen.sports_team_logo_hero_size),
                    errorPlaceholderType = ErrorPlaceholderType.NONE
                )
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Home is cleared first, then away, and both are cleared before super.onDetachedFromWindow
        // runs.
        glideRequestManager.clearImageView(findViewById<ImageView>(R.id.home_team_image))
        glideRequestManager.clearImageView(findViewById<ImageView>(R.id.away_team_image))
        super.onDetachedFromWindow()
    }
}
