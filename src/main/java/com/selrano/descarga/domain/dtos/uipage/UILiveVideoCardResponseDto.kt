/*
 * Turns a live-video carousel response into a module edge. Each card edge becomes a content edge,
 * and the results are wrapped in a LIVE_VIDEO_CAROUSEL module with the caller's title. carouselId
 * is used both as the module edge's first argument and as the contents' id.
 */
package com.selrano.descarga.domain.dtos.uipage

data class UILiveVideoCardResponseDto(
    val totalCount: Int = 0,
    val carouselId: String = "",
    var edges: List<UILiveVideoCardEgeDto> = emptyList()
) {
    /**
     * totalCount is not carried over. pageInfo is a fresh default PageInfoDto, so the result has
     * no paging state from this response.
     */
    fun mapToModuleEdgeDto(title: String): ModulesEdgeDto {
        return ModulesEdgeDto(
            carouselId,
            ModuleNodeDto(
                title = title,
                moduleType = ModuleTypeDto.LIVE_VIDEO_CAROUSEL,
                contents = ContentsDto(
                    carouselId = carouselId,
                    // deserialized lists may still hold null entries; skip them
                    edges = edges.mapNotNull {
                        it?.mapToContentsEdgeDto()
                    },
                    pageInfo = PageInfoDto()
                )
            )
        )
    }
}
