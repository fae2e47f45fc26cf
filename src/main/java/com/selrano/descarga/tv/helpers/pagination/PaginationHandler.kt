/*
 * Pages a single endless-scrolling list with one cursor and no series or season. It registers with
 * an EndlessScrollDelegate and keeps the latest PageInfoDto and url path from invalidatePageInfo.
 * On a load-more request it passes the end cursor and path to a PaginationHandlerListener.
 * onDestroy drops the delegate and the listener.
 */
package com.selrano.descarga.tv.helpers.pagination

import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.tv.ui.views.controllers.EndlessScrollDelegate

class PaginationHandler(
    scrollDelegate: EndlessScrollDelegate?,
    paginationHandlerListener: PaginationHandlerListener?
) : PaginationHandlerDelegate {
    private var scrollDelegate: EndlessScrollDelegate? = null
    private var paginationHandlerListener: PaginationHandlerListener? = null
    /**
     * Replaced whole on each invalidatePageInfo that has modules. It stays null until then, so no
     * load is requested before the first page.
     */
    private var pageInfo: PageInfoDto? = null
    private var urlPath: String? = ""

    init {
        this.scrollDelegate = scrollDelegate
        this.paginationHandlerListener = paginationHandlerListener
        this.scrollDelegate?.addScrollEndless(object : EndlessScrollDelegate.EndlessScrollListener {
            override fun onLoadMore(): Boolean {
                Timber.d("PaginationHandler load more CALLED %s", pageInfo?.hasNextPage)
                // A null scroll delegate fails the isLoading == false test, so after onDestroy
                // this branch is skipped. Missing page info or hasNextPage false also falls
                // through to stopLoading.
                if (this@PaginationHandler.scrollDelegate?.isLoading == false && pageInfo?.hasNextPage == true) {
                    this@PaginationHandler.scrollDelegate?.isLoading(true)
                    Timber.d("PaginationHandler load more STARTED %s", pageInfo?.endCursor)
                    urlPath?.also {
                        this@PaginationHandler.paginationHandlerListener?.delegateLoadMore(pageInfo?.endCursor.orEmpty(), it)
                        return true
                    }
                    return false
                } else {
                    this@PaginationHandler.paginationHandlerListener?.stopLoading()
                }
                return false
            }

            override fun onLoadAllFinish() {
                Timber.d("PaginationHandler load ALL FINISHED")
            }
        })
    }

    override fun invalidatePageInfo(pageDto: PageDto?, urlPath: String) {
        this.urlPath = urlPath
        // The url path is stored even when pageDto or its modules are null. Page info and total
        // count change only when modules exist, and a null totalCount counts as one page.
        if (pageDto != null && pageDto.modules != null) {
            pageDto.modules?.pageInfo.also { pageInfo = it }
            scrollDelegate?.setTotalPage(pageDto.modules?.totalCount ?: 1)
        }
    }

    override fun isLoading(value: Boolean) {
        scrollDelegate?.isLoading(value)
    }

    override fun onDestroy() {
        scrollDelegate?.onDestroy()
        scrollDelegate = null
        paginationHandlerListener = null
    }
}
