/*
 * Pairs a paging cursor with an optional module node and exposes the node's fields directly, each
 * returning null when the node is absent.
 */
package com.selrano.descarga.domain.dtos.uipage

data class ModulesEdgeDto(
    val cursor: String,
    val node: ModuleNodeDto?
) {
    val title: String? get() = node?.title
    val type: ModuleTypeDto? get() = node?.moduleType
    val treatment: TreatmentType? get() = node?.treatment
    val landscapeFillImage: ImageDto? get() = node?.landscapeFillImage
    val portraitFillImage: ImageDto? get() = node?.portraitFillImage
    val isLive: Boolean? get() = node?.isLive
    val scrollingTimeSeconds: Int? get() = node?.scrollingTimeSeconds
    val trackingId: String? get() = node?.trackingId

    @Deprecated(
        message = "The API deprecated ContentsDto.carouselId, use ModuleNodeDto.id instead",
        replaceWith = ReplaceWith("id", imports = [])
    )
    val carouselId: String get() = node?.contents?.carouselId ?: ""

    /**
     * Prefers the node's id and falls back to the deprecated carousel id, so with neither present
     * it yields an empty string rather than null.
     */
    val id: String get() = node?.id ?: carouselId
}
