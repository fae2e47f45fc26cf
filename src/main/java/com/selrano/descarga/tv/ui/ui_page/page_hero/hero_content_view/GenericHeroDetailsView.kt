/*
 * Shows the details part of a TV hero area for one `Generic` item, switching which child views are
 * visible and what they show by the item's subtype. The constructor inflates the layout into this
 * view and then looks up the children once, so every later call reuses the same views.
 * `updateHeroContent` can be called again and again on one instance, so each branch sets the
 * visibility of the views it uses instead of relying on the previous item's state. The icon is
 * loaded through `glideRequestManager` from `BaseHeroDetailsView`, and that load is cleared when
 * the view leaves the window.
 */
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
import com.selrano.descarga.tv.models.Generic

class GenericHeroDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseHeroDetailsView<Generic>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned only in `findViews`, which runs from `init`, so these are set before
     * `updateHeroContent` can reach them.
     */
    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var subTitleView: TextView
    private lateinit var firstTextView: TextView
    private lateinit var separatorView: View
    private lateinit var secondTextView: TextView
    private lateinit var thirdTextView: TextView
    private lateinit var detailsContainer: LinearLayout
    private lateinit var videoDescriptionView: TextView

    init {
        // Passing `this` as the root attaches the inflated views as children here, which is what
        // lets the `findViewById` calls below find them.
        LayoutInflater.from(context).inflate(R.layout.ui_page_hero_generic_hero_view, this)
        findViews()
    }

    private fun findViews() {
        iconView = findViewById(R.id.ui_page_hero_generic_hero_icon)
        titleView = findViewById(R.id.ui_page_hero_generic_hero_title)
        subTitleView = findViewById(R.id.ui_page_hero_generic_hero_subtitle)
        firstTextView = findViewById(R.id.ui_page_generic_hero_first_text)
        separatorView = findViewById(R.id.ui_page_hero_generic_hero_separator)
        secondTextView = findViewById(R.id.ui_page_generic_hero_second_text)
        detailsContainer = findViewById(R.id.ui_page_hero_generic_hero_details_container)
        thirdTextView = findViewById(R.id.ui_page_hero_generic_hero_third_text_view)
        videoDescriptionView = findViewById(R.id.ui_page_hero_generic_hero_description)
    }

    /**
     * The same views serve every subtype, so a field left untouched in a branch keeps whatever an
     * earlier item gave it.
     */
    public override fun updateHeroContent(heroContent: Generic) {
        when (heroContent) {
            is Generic.Sports -> {
                // Sports shows only the title and subtitle texts; the icon, the description, the
                // separator and all three detail texts are hidden.
                iconView.hideView()
                titleView.showView()
                videoDescriptionView.hideView()
                titleView.text = heroContent.title
                subTitleView.text = heroContent.subtitle
                separatorView.hideView()
                firstTextView.hideView()
                secondTextView.hideView()
                thirdTextView.hideView()
            }
            is Generic.ContinueWatching -> {
                // Continue watching never uses the third text or the description.
                thirdTextView.hideView()
                videoDescriptionView.hideView()
                // A blank icon URL falls back to the title text; otherwise the icon replaces the
                // title and no error placeholder is used.
                if (heroContent.iconUrl.isBlank()) {
                    iconView.hideView()
                    titleView.showView()
                    titleView.text = heroContent.title
                } else {
                    iconView.showView()
                    titleView.hideView()
                    glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                        url = heroContent.iconUrl,
                        imageView = iconView,
                        imageKitConfig = ImageKitConfig(errorPlaceholderType = ErrorPlaceholderType.NONE)
                    )
                }
                // Unlike Default, this checks the raw strings, and each of the two texts is hidden
                // when blank and shown otherwise.
                separatorView.goneViewWhen(
                    heroContent.firstText.isBlank() || heroContent.secondText.isBlank()
                )
                firstTextView.text = heroContent.firstText
                secondTextView.text = heroContent.secondText
                // For example, firstText "S1" and secondText "" show the first text and hide both
                // the separator and the second text.
                firstTextView.goneViewWhen(heroContent.firstText.isBlank())
                secondTextView.goneViewWhen(heroContent.secondText.isBlank())
            }
            is Generic.Default -> {
                if (heroContent.iconUrl.isBlank()) {
                    iconView.hideView()
                    titleView.showView()
                    titleView.text = heroContent.title
                } else {
                    iconView.showView()
                    titleView.hideView()
                    // Unlike continue watching, this load also asks for `ImageKitType.TRIM`.
                    glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                        url = heroContent.iconUrl,
                        imageView = iconView,
                        imageKitConfig = ImageKitConfig(
                            imageKitType = ImageKitType.TRIM,
                            errorPlaceholderType = ErrorPlaceholderType.NONE
                        )
                    )
                }
                // Genre, year and rating each follow the same rule: a blank value hides its view,
                // and any other value is set and shown.
                if (heroContent.genre.isBlank()) {
                    firstTextView.hideView()
                } else {
                    firstTextView.text = heroContent.genre
                    firstTextView.showView()
                }
                if (heroContent.copyrightYear.isBlank()) {
                    secondTextView.hideView()
                } else {
                    secondTextView.text = heroContent.copyrightYear
                    secondTextView.showView()
                }
                // The separator only makes sense between two visible texts
                separatorView.goneViewWhen(
                    firstTextView.isGone || secondTextView.isGone
                )
                if (heroContent.rating.isBlank()) {
                    thirdTextView.hideView()
                } else {
                    thirdTextView.text = heroContent.rating
                    thirdTextView.showView()
                }
                val description = heroContent.description
                // Only an empty description hides the view; a description made only of spaces is
                // still set and shown.
                if (description.isEmpty()) {
                    videoDescriptionView.hideView()
                } else {
                    videoDescriptionView.text = description
                    videoDescriptionView.showView()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Releases the icon load through the same request manager used in `updateHeroContent`,
        // before the base class handles the detach.
        glideRequestManager.clearImageView(iconView)
        super.onDetachedFromWindow()
    }
}
