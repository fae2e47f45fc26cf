/*
 * Carries one nullable Boolean about user downloads, so null stays distinct from false.
 */
package com.selrano.descarga.domain.dtos.series

data class ContentUsageDto(
    val userDownloadable: Boolean?
)
