/*
 * Inflates a title-only layout and shows a Featured item's title in it; the constructor inflates
 * and binds the view, after which updateHeroContent may be called.
 */
package com.selrano.descarga.tv.ui.ui_page.page_hero.hero_content_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.Featured

class FeaturedHeroDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseHeroDetailsView<Featured>(context, attrs, defStyle, defStyleRes) {

    private lateinit var featuredTitleView: TextView

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(
            R.layout.ui_page_hero_featured_view,
            this,
            true
        )
        // Must follow inflate, because findViewById only finds children once the layout is
        // attached to this view.
        findViews()
    }

    private fun findViews() {
        featuredTitleView = findViewById(R.id.ui_page_hero_featured_title)
    }

    override fun updateHeroContent(heroContent: Featured) {
        val title = heroContent.title
        // A blank title leaves the previous text in place rather than clearing it.
        if (title.isNotBlank()) {
            featuredTitleView.text = heroContent.title
        }
    }
}
