/*
 * Callback receiving the end cursor and url path for the next page.
 */
package com.selrano.descarga.tv.helpers.pagination

interface PaginationHandlerListener {
    fun delegateLoadMore(endCursor: String, urlPath: String)
    fun stopLoading()
}
