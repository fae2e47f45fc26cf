/*
 * Holds two fixed string ids named after the EPG category and channel-binding models.
 */
package com.selrano.descarga.data.mappers

object ModelConstants {
    val epgCategoriesId = "EpgCategories"
    val epgCategoryChannelBindingId = "EpgCategoryChannelBinding"
}
