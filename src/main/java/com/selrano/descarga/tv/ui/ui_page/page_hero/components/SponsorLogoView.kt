/*
 * Shows a sponsor logo. The constructor inflates tv_hero_sponsor_layout into this ConstraintLayout
 * and caches its child views. updateSponsorLogo sends a URL through a Koin-injected Glide
 * RequestManager into sponsor_logo, and detaching from the window clears that image again.
 */
package com.selrano.descarga.tv.ui.ui_page.page_hero.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.RequestManager
import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.tv.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SponsorLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), KoinComponent {
    /**
     * Koin resolves this lazily on first access, so the first logo load or detach is what pulls
     * the RequestManager from the container.
     */
    private val glideRequestManager by inject<RequestManager>()
    private lateinit var sponsorText: TextView
    private lateinit var sponsorLogo: AppCompatImageView

    init {
        // With attachToRoot set to true, the inflated children are added directly to this layout,
        // so findViews must run after this line to find sponsor_text and sponsor_logo.
        LayoutInflater.from(context).inflate(R.layout.tv_hero_sponsor_layout, this, true)
        findViews()
    }

    private fun findViews() {
        sponsorText = findViewById(R.id.sponsor_text)
        sponsorLogo = findViewById(R.id.sponsor_logo)
    }

    /**
     * Loads the hero's sponsor logo from the given URL.
     */
    fun updateSponsorLogo(sponsorLogoUrl: String) {
        // The image view is looked up by id again on every call. It is loaded through the
        // dynamic-size card helper with the error placeholder type set to NONE.
        glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
            sponsorLogoUrl,
            imageView = findViewById<ImageView>(R.id.sponsor_logo),
            imageKitConfig = ImageKitConfig(
                errorPlaceholderType = ErrorPlaceholderType.NONE
            )
        )
    }

    override fun onDetachedFromWindow() {
        // The logo view is handed to clearImageView before the base class runs its own detach
        // handling.
        glideRequestManager.clearImageView(findViewById<ImageView>(R.id.sponsor_logo))
        super.onDetachedFromWindow()
    }
}
