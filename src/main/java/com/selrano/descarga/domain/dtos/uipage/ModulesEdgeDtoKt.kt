/*
 * Extension helpers that classify a possibly null module edge by its type and its contents edges,
 * and read or replace those edges; a null receiver or missing node gives false, an empty list or
 * no change.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.selrano.descarga.domain.dtos.SeriesTypeDto

fun ModulesEdgeDto?.hasItems(): Boolean {
    return !this?.node?.contents?.edges.isNullOrEmpty()
}

fun ModulesEdgeDto?.hasMoreThanOneItem(): Boolean {
    return (this?.node?.contents?.edges?.size ?: 0) > 1
}

fun ModulesEdgeDto?.getItems(): List<ContentsEdgeDto> {
    return this?.node?.contents?.edges ?: emptyList()
}

/**
 * Writes only when node and contents are both present; otherwise the list is dropped without any
 * signal.
 */
fun ModulesEdgeDto?.setItemsCW(list: List<ContentsEdgeDto>) {
    this?.node?.contents?.edges = list
}

fun ModulesEdgeDto?.isHeroModule(): Boolean {
    return this?.type == ModuleTypeDto.HERO_CAROUSEL
}

fun ModulesEdgeDto?.isAccountSuccessModule(): Boolean {
    return this?.type == ModuleTypeDto.ACCOUNT_SUCCESS
}

fun ModulesEdgeDto?.isHeroPromoModule(): Boolean {
    return this?.type == ModuleTypeDto.HERO_CAROUSEL &&
        this.node?.contents?.edges?.any { it?.heroNode?.isPromotionNode == true } == true
}

/**
 * A hero carousel with an empty edges list returns true, since all() holds on no elements, while a
 * null list returns false; every edge must have a mobile fill image link.
 */
fun ModulesEdgeDto?.isScrollingTriggerPresent(): Boolean {
    if (this?.type != ModuleTypeDto.HERO_CAROUSEL) return false

    return this.node?.contents?.edges?.all {
        it?.heroNode?.mobileFillImage?.link != null
    } == true
}

fun ModulesEdgeDto?.isTvScrollingTriggerPresent(): Boolean {
    if (this?.type != ModuleTypeDto.HERO_CAROUSEL) return false

    return this.node?.contents?.edges?.all {
        it?.heroNode?.ctvFillImage?.link != null
    } == true
}

fun ModulesEdgeDto?.isFeaturedModule(): Boolean {
    return this?.type == ModuleTypeDto.VIDEO_CAROUSEL &&
        (this.landscapeFillImage != null || this.portraitFillImage != null)
}

/**
 * Judged by the first item alone, so an empty or null list gives false.
 */
fun ModulesEdgeDto?.isProgramsModule(): Boolean {
    val item = getItems().firstOrNull()
    return item?.node?.video?.seriesType == SeriesTypeDto.NEWS
}
