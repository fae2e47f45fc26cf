/*
 * Carries cursor paging state, of which PageDto reads only hasNextPage.
 */
package com.selrano.descarga.domain.dtos.uipage

data class PageInfoDto(
    val hasPreviousPage: Boolean? = false,
    val hasNextPage: Boolean? = false,
    val startCursor: String? = null,
    val endCursor: String? = null
)
