/*
 * Chooses how each row on the page is drawn by mapping its carousel type to one of six prebuilt
 * row presenters. All six are built once in init from the same selected-position list and
 * rowCount, so every row type reads saved selections from one shared table. The three
 * ContentRegularRowPresenter instances also share one optional scroll listener. getPresenter picks
 * a presenter per row, and getPresenters lists every presenter that pick can return.
 */
package com.selrano.descarga.tv.ui.ui_page.row_presenters

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.selrano.descarga.tv.models.ContentCarouselItem
import com.selrano.descarga.tv.models.ContentCarouselRow
import com.selrano.descarga.tv.ui.views.LiveHeaderView
import com.selrano.descarga.tv.ui.views.RegularHeaderView

class ContentRowPresenterSelector constructor(
    selectedPositionByRow: List<Int>,
    rowCount: Int,
    glideRequestManager: RequestManager,
    onScrollListener: RecyclerView.OnScrollListener? = null
) : PresenterSelector() {
    /**
     * Each field holds its own instance, even where the class and settings match, as with
     * genericRowPresenter and continueWatchingPresenter.
     */
    private val genericRowPresenter: ContentRegularRowPresenter
    private val heroRowPresenter: ContentHeroRowPresenter
    private val scrollingHeroRowPresenter: ContentScrollingHeroRowPresenter
    private val inlineBannerRowPresenter: ContentInlinePageRowPresenter
    private val liveRowPresenter: ContentRegularRowPresenter
    private val continueWatchingPresenter: ContentRegularRowPresenter
    init {
        // Zoom factors differ by row type: medium for generic, live and continue-watching rows,
        // small for scrolling hero rows, and none for hero and inline-page rows.
        genericRowPresenter = ContentRegularRowPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, selectedPositionByRow, rowCount, onScrollListener)
        heroRowPresenter = ContentHeroRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE, selectedPositionByRow, rowCount)
        scrollingHeroRowPresenter = ContentScrollingHeroRowPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, selectedPositionByRow, rowCount)
        // Only the inline-page presenter receives the Glide RequestManager, because it alone loads
        // a background image.
        inlineBannerRowPresenter = ContentInlinePageRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE, selectedPositionByRow, rowCount, glideRequestManager)
        liveRowPresenter = ContentRegularRowPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, selectedPositionByRow, rowCount, onScrollListener)
        continueWatchingPresenter = ContentRegularRowPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, selectedPositionByRow, rowCount, onScrollListener)

        // Hero rows get one line of cards, shadow on, select effect off, and no header presenter,
        // so no header is drawn above them.
        heroRowPresenter.setNumRows(1)
        heroRowPresenter.shadowEnabled = true
        heroRowPresenter.setSelectEffectEnabled(false)
        heroRowPresenter.headerPresenter = null

        scrollingHeroRowPresenter.setNumRows(1)
        scrollingHeroRowPresenter.shadowEnabled = true
        scrollingHeroRowPresenter.setSelectEffectEnabled(false)
        scrollingHeroRowPresenter.headerPresenter = null

        // Content rows show one line of cards with shadow and select effect off and a
        // RegularHeaderView header.
        genericRowPresenter.setNumRows(1)
        genericRowPresenter.shadowEnabled = false
        genericRowPresenter.setSelectEffectEnabled(false)
        genericRowPresenter.headerPresenter = RegularHeaderView()

        inlineBannerRowPresenter.setNumRows(1)
        inlineBannerRowPresenter.shadowEnabled = false
        inlineBannerRowPresenter.setSelectEffectEnabled(false)
        inlineBannerRowPresenter.headerPresenter = RegularHeaderView()

        liveRowPresenter.setNumRows(1)
        liveRowPresenter.shadowEnabled = false
        liveRowPresenter.setSelectEffectEnabled(false)
        // This header is the only setting that separates live rows from generic rows.
        liveRowPresenter.headerPresenter = LiveHeaderView()

        continueWatchingPresenter.setNumRows(1)
        continueWatchingPresenter.shadowEnabled = false
        continueWatchingPresenter.setSelectEffectEnabled(false)
        continueWatchingPresenter.headerPresenter = RegularHeaderView()
    }
    override fun getPresenter(item: Any): Presenter {
        // Any item that is not a ContentCarouselRow is drawn as a generic row.
        if (item !is ContentCarouselRow) return genericRowPresenter
        // A null carouselItem gives a null type, which reaches the else branch and also falls back
        // to genericRowPresenter; several named types map there too.
        return when (item.carouselItem?.type) {
            ContentCarouselItem.CarouselType.TYPE_HERO -> heroRowPresenter
            ContentCarouselItem.CarouselType.TYPE_SCROLLING_HERO -> scrollingHeroRowPresenter
            ContentCarouselItem.CarouselType.TYPE_INLINE_PAGE -> inlineBannerRowPresenter
            ContentCarouselItem.CarouselType.TYPE_VIDEO -> genericRowPresenter
            ContentCarouselItem.CarouselType.TYPE_LIVE_VIDEO -> liveRowPresenter
            ContentCarouselItem.CarouselType.TYPE_CONTINUE_WATCHING -> continueWatchingPresenter
            // Sports live rows share the live presenter and its LiveHeaderView.
            ContentCarouselItem.CarouselType.TYPE_SPORTS_LIVE -> liveRowPresenter
            ContentCarouselItem.CarouselType.TYPE_SPORTS_VIDEO -> genericRowPresenter
            ContentCarouselItem.CarouselType.TYPE_NEWS_PROGRAMS -> genericRowPresenter
            ContentCarouselItem.CarouselType.TYPE_NEWS_VIDEO -> genericRowPresenter
            else -> genericRowPresenter
        }
    }

    /**
     * All six presenters are listed here, which covers every value getPresenter can return.
     */
    override fun getPresenters(): Array<Presenter> {
        return arrayOf(genericRowPresenter, liveRowPresenter, continueWatchingPresenter, heroRowPresenter, scrollingHeroRowPresenter, inlineBannerRowPresenter)
    }
}
