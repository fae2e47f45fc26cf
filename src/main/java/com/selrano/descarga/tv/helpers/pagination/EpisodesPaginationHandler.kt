/*
 * Drives endless-scroll paging of one season's episode list. The handler registers with an
 * EndlessScrollDelegate, keeps a paging cursor per season id, and when scrolling asks for more it
 * hands the series id, season id, end cursor and tracking input to an EpisodesPaginationListener.
 * Callers first use initPage to pick the series and season, then call invalidatePageInfo after
 * each loaded page, and use isLoading to clear the delegate's loading flag. After onDestroy, load
 * requests do nothing.
 */
package com.selrano.descarga.tv.helpers.pagination

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.tv.ui.views.controllers.EndlessScrollDelegate

class EpisodesPaginationHandler(
    scrollDelegate: EndlessScrollDelegate?,
    handlerListener: EpisodesPaginationListener?
) : EpisodesPaginationHandlerDelegate {
    /**
     * Kept as nullable vars so onDestroy can drop both references; the constructor parameters of
     * the same name only seed them.
     */
    private var scrollDelegate: EndlessScrollDelegate? = null
    private var handlerListener: EpisodesPaginationListener? = null
    private var page = 0
    /**
     * Page info keyed by season id. Only the entry for the current seasonId is read, and initPage
     * clears the map.
     */
    private val pageInfoMap: MutableMap<String, PageInfoDto?> = LinkedHashMap()
    private var seriesId: String? = null
    private var seasonId: String? = null
    private var urlPath: String? = ""

    init {
        this.scrollDelegate = scrollDelegate
        this.handlerListener = handlerListener
        this.scrollDelegate?.addScrollEndless(object : EndlessScrollDelegate.EndlessScrollListener {
            override fun onLoadMore(): Boolean {
                seasonId?.apply {
                    this@EpisodesPaginationHandler.scrollDelegate?.also {
                        // Asks for a page only when no load is in flight and the stored page info
                        // for this season says hasNextPage; a missing entry counts as no next
                        // page. Example: after invalidatePageInfo stores hasNextPage=true with
                        // endCursor "c", this sets loading and requests the page after "c". A null
                        // cursor is sent as an empty string.
                        if (!it.isLoading && (pageInfoMap[this]?.hasNextPage == true)) {
                            this@EpisodesPaginationHandler.scrollDelegate?.isLoading(true)
                            seriesId?.also { value ->
                                this@EpisodesPaginationHandler.handlerListener?.delegateLoadMore(
                                    value,
                                    this,
                                    pageInfoMap[this]?.endCursor.orEmpty(),
                                    TrackingSectionInput(urlPath.orEmpty())
                                )
                                return true
                            }
                            return false
                        }
                    }
                    // Reached when a load is already running, when there is no next page, or when
                    // the scroll delegate is gone; the listener is told to stop loading.
                    this@EpisodesPaginationHandler.handlerListener?.stopLoading()
                    return false
                }
                // With no season chosen yet, it returns false without calling stopLoading.
                return false
            }

            override fun onLoadAllFinish() {
                Timber.d("Episode pagination load ALL FINISHED")
            }
        })
    }

    override fun initPage(seriesId: String?, seasonId: String?) {
        seriesId?.also { it ->
            seasonId?.also {
                // Runs only when both ids are non-null; otherwise the previous series and season
                // stay in place.
                pageInfoMap.clear()
                this.seriesId = seriesId
                this.seasonId = seasonId
            }
        }
    }

    override fun invalidatePageInfo(data: SeasonDto, urlPath: String) {
        seasonId?.apply {
            this@EpisodesPaginationHandler.urlPath = urlPath
            // The data is filed under the current seasonId and is ignored if initPage has not set
            // a season. A null totalCount counts as one page.
            page++
            pageInfoMap[this] = data.pageInfoDto
            scrollDelegate?.setTotalPage(data.totalCount ?: 1)
        }
    }

    override fun isLoading(value: Boolean) {
        scrollDelegate?.isLoading(value)
    }

    override fun onDestroy() {
        scrollDelegate?.onDestroy()
        scrollDelegate = null
        handlerListener = null
    }
}
