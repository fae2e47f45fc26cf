/*
 * Operations an owner calls to feed pages, toggle loading and release the pager.
 */
package com.selrano.descarga.tv.helpers.pagination

import com.selrano.descarga.domain.dtos.uipage.PageDto

interface PaginationHandlerDelegate {
    fun invalidatePageInfo(pageDto: PageDto?, urlPath: String)
    fun isLoading(value: Boolean)
    fun onDestroy()
}
