/*
 * Hero header for the UI page. At construction it inflates hero_layout into itself and caches
 * three child views. updateHeroView hides both logo groups and resets margins. It then adjusts
 * margins by HeroContent subtype and shows at most one logo group again. Finally it hands the
 * content to the details layout.
 */
package com.selrano.descarga.tv.ui.ui_page.page_hero

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.setMargins
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.Featured
import com.selrano.descarga.tv.models.FullHero
import com.selrano.descarga.tv.models.Generic
import com.selrano.descarga.tv.models.HeroContent
import com.selrano.descarga.tv.ui.ui_page.page_hero.components.SponsorLogoView
import com.selrano.descarga.tv.ui.ui_page.page_hero.components.TeamsLogoView

class UiPageHeroContentLayout(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var uiPageHeroDetailsLayout: UiPageHeroDetailsLayout
    private lateinit var sponsorLogoView: SponsorLogoView
    private lateinit var teamsLogoContainer: TeamsLogoView

    init {
        inflate(context, R.layout.hero_layout, this)
        findViews()
    }

    private fun findViews() {
        uiPageHeroDetailsLayout = findViewById(R.id.hero_content_layout)
        sponsorLogoView = findViewById(R.id.sponsor_layout)
        teamsLogoContainer = findViewById(R.id.teams_logo_container)
    }

    fun updateHeroView(heroContent: HeroContent) {
        // Both logo groups start hidden so logos from the previous hero never linger. Only the
        // branches below can show them again.
        sponsorLogoView.hideView()
        teamsLogoContainer.hideView()

        val dim36dp = resources.getDimensionPixelSize(R.dimen.dimen_0dp)
        val dim0dp = resources.getDimensionPixelSize(R.dimen.dimen_0dp)

        setMargins(top = dim0dp, bottom = dim36dp)
        when (heroContent) {
            is Featured -> {
                drawSponsorsLogo(heroContent.sponsorLogoUrl)
            }
            is FullHero -> {
                val dim12dp = resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                setMargins(top = dim12dp)
                drawSponsorsLogo(heroContent.sponsorLogoUrl)
            }
            is Generic.ContinueWatching -> {
                val dim12dp = resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                val dim36dp = resources.getDimensionPixelSize(R.dimen.dimen_36dp)
                setMargins(top = dim36dp, bottom = dim12dp)
            }
            is Generic.Default -> {
                val dim12dp = resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                val dim36dp = resources.getDimensionPixelSize(R.dimen.dimen_36dp)
                setMargins(top = dim36dp, bottom = dim12dp)
            }
            is Generic.Sports -> {
                val dim12dp = resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                val dim36dp = resources.getDimensionPixelSize(R.dimen.dimen_36dp)
                setMargins(top = dim36dp, bottom = dim12dp)
                // Of the handled cases, only sports heroes draw team logos.
                drawTeamsLogo(heroContent.localTeamLogoUrl, heroContent.awayTeamLogoUrl)
            }
        }

        // Details are refreshed after margins and logos, for every content type.
        uiPageHeroDetailsLayout.updateHeroContentView(heroContent)
    }

    private fun drawTeamsLogo(localTeamLogoUrl: String, awayTeamLogoUrl: String) {
        // The two logos are shown together or not at all. If either URL is empty or
        // whitespace-only, the container stays hidden and loadTeamsLogos is not called.
        if (localTeamLogoUrl.isBlank() || awayTeamLogoUrl.isBlank()) {
            teamsLogoContainer.hideView()
        } else {
            teamsLogoContainer.showView()
            teamsLogoContainer.loadTeamsLogos(localTeamLogoUrl, awayTeamLogoUrl)
        }
    }

    private fun drawSponsorsLogo(sponsorsLogoUrl: String) {
        when {
            // An empty or whitespace-only URL keeps the sponsor view hidden, and updateSponsorLogo
            // is not called.
            sponsorsLogoUrl.isBlank() -> {
                sponsorLogoView.hideView()
            }

            else -> {
                sponsorLogoView.showView()
                sponsorLogoView.updateSponsorLogo(sponsorsLogoUrl)
            }
        }
    }
}
