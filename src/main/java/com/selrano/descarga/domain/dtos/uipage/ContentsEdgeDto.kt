/*
 * Holds the possible node variants of one edge, all optional, and derives identifiers, a hero
 * image and kind flags from whichever are set.
 */
package com.selrano.descarga.domain.dtos.uipage

data class ContentsEdgeDto(
    val node: ContentNodeDto? = null,
    val uiPageNodeDto: ContentUiPageNodeDto? = null,
    val cursor: String? = "",
    val sportsEventNode: ContentSportsEventNodeDto? = null,
    val heroNode: HeroContentNodeDto? = null,
    val liveNode: UILiveVideoCardDto? = null,
    val uiCopy: ContentUiCopyNodeDto? = null,
    val successAccountNode: AccountSuccessNodeDto? = null,
    val uiProfileNode: UiProfileDto? = null,
) {
    val videoId
        get() = node?.video?.id

    /**
     * The sports event id wins over the video id when both nodes are set.
     */
    val itemId
        get() = if (sportsEventNode != null) sportsEventNode.id else videoId

    val isUiPageEdge
        get() = uiPageNodeDto != null

    fun isHeroEdge() =
        heroNode != null

    fun isSportsEdge() =
        sportsEventNode != null

    val isLiveEdge
        get() = liveNode != null

    /**
     * Prefers the node's own hero image link, then the video's poster link.
     */
    val heroImage
        get() = node?.heroImage?.link ?: node?.video?.heroPosterImageLink

    val isLoading
        get() = cursor == "horizontal_loading"
}
