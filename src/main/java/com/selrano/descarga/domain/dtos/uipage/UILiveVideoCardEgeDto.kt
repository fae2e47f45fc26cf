/*
 * Pairs one live-video card with its paging cursor and converts it into a ContentsEdgeDto, keeping
 * the cursor unchanged.
 */
package com.selrano.descarga.domain.dtos.uipage

data class UILiveVideoCardEgeDto(
    val cursor: String = "",
    val node: UILiveVideoCardDto? = null,
) {
    fun mapToContentsEdgeDto(): ContentsEdgeDto {
        // A null node still produces an edge, whose node is null, rather than being dropped.
        val videoDto = node?.mapToContentNodeDto()
        return ContentsEdgeDto(
            node = videoDto,
            cursor = cursor,
        )
    }
}
