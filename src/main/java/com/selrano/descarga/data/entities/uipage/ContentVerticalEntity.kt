/*
 * Lists three content verticals; safeValueOf returns null instead of throwing for unmatched names.
 */
package com.selrano.descarga.data.entities.uipage

@Suppress("EnumNaming")
enum class ContentVerticalEntity {
    NEWS,
    SPORTS,
    ENTERTAINMENT;

    companion object {
        fun safeValueOf(name: String): ContentVerticalEntity? = values().firstOrNull { it.name == name }
    }
}
