/*
 * Section tracking input: a required URL path plus two optional ids with different defaults.
 */
package com.selrano.descarga.domain.dtos

data class TrackingSectionInput(
    val urlPath: String,
    val pageItemId: String? = "",
    val epgCategoryId: String? = null,
)
