/*
 * Maps a carousel-style contents entity to its domain form, keeping the carousel id, page info and
 * module type and rebuilding every edge according to that module type. Each edge keeps its cursor
 * plus only the payload field that belongs to its module type; the other payload fields named in
 * the call are set to null. A consumer can therefore read the single field chosen by moduleType.
 * Edges of a module type with no case here lose their payload and get the cursor unknown.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleTypeDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber

class ContentsEntityMapper : Mapper<ContentsEntity, ContentsDto> {

    /**
     * Used by the mapVideo extension below; the edge mapping passes nodes through as they are and
     * does not convert videos.
     */
    private val videoMapper = VideoEntityMapper()

    override fun map(value: ContentsEntity): ContentsDto {
        Timber.d("UIPage %s", "Carousel mapper called")
        return mapContents(value)
    }

    /**
     * A null edge list becomes an empty list. The carousel's moduleType is passed to every edge,
     * so all edges of one carousel are shaped the same way.
     */
    private fun mapContents(value: ContentsEntity) = with(value) {
        ContentsDto(
                carouselId = carouselId,
                edges = edges?.map { content -> mapContentEdge(content, moduleType) } ?: emptyList(),
                pageInfo = pageInfo,
                moduleType = moduleType
        )
    }

    /**
     * The input is already a ContentsEdgeDto; this copies it while clearing the fields that do not
     * match moduleType. For example, a SPORTS_EVENT_CAROUSEL edge with both node and
     * sportsEventNode set comes back with node null and sportsEventNode kept.
     */
    fun mapContentEdge(value: ContentsEdgeDto, moduleType: ModuleTypeDto) =
            when (moduleType) {
                // Video carousels keep only the content node in node.
                ModuleTypeDto.VIDEO_CAROUSEL -> {
                    ContentsEdgeDto(
                            node = value.node,
                            uiPageNodeDto = null,
                            cursor = value.cursor,
                            sportsEventNode = null,
                            heroNode = null,
                            liveNode = null,
                            uiCopy = null,
                            successAccountNode = null
                    )
                }
                // Keeps successAccountNode. uiProfileNode is not passed in this call, so it takes
                // the constructor's own value rather than the input's.
                ModuleTypeDto.ACCOUNT_SUCCESS -> {
                    ContentsEdgeDto(
                            node = null,
                            uiPageNodeDto = null,
                            cursor = value.cursor,
                            sportsEventNode = null,
                            heroNode = null,
                            liveNode = null,
                            uiCopy = null,
                            successAccountNode = value.successAccountNode
                    )
                }
                // Mirrors the account-success case: uiProfileNode is kept, and successAccountNode
                // is not passed.
                ModuleTypeDto.UI_PROFILE -> {
                    ContentsEdgeDto(
                            node = null,
                            uiPageNodeDto = null,
                            cursor = value.cursor,
                            sportsEventNode = null,
                            heroNode = null,
                            liveNode = null,
                            uiCopy = null,
                            uiProfileNode = value.uiProfileNode
                    )
                }
                // Trending, continue-watching and recommended carousels are built exactly like
                // VIDEO_CAROUSEL, keeping only node. Change all four together if node handling
                // changes.
                ModuleTypeDto.TRENDING_NOW_CAROUSEL -> ContentsEdgeDto(
                        node = value.node,
                        uiPageNodeDto = null,
                        cursor = value.cursor,
                        sportsEventNode = null,
                        heroNode = null,
                        liveNode = null,
                        uiCopy = null,
                        successAccountNode = null
                )
                // Keeps only uiPageNodeDto alongside the cursor.
                ModuleTypeDto.PAGE_CAROUSEL -> ContentsEdgeDto(
                        node = null,
                        uiPageNodeDto = value.uiPageNodeDto,
                        cursor = value.cursor,
                        sportsEventNode = null,
                        heroNode = null,
                        liveNode = null,
                        uiCopy = null,
                        successAccountNode = null
                )
                ModuleTypeDto.CONTINUE_WATCHING_CAROUSEL -> ContentsEdgeDto(
                        node = value.node,
                        uiPageNodeDto = null,
                        cursor = value.cursor,
                        sportsEventNode = null,
                        heroNode = null,
                        liveNode = null,
                        uiCopy = null,
                        successAccountNode = null
                )
                // Keeps only sportsEventNode alongside the cursor.
                ModuleTypeDto.SPORTS_EVENT_CAROUSEL -> ContentsEdgeDto(
                        node = null,
                        uiPageNodeDto = null,
                        cursor = value.cursor,
                        sportsEventNode = value.sportsEventNode,
                        heroNode = null,
                        liveNode = null,
                        uiCopy = null,
                        successAccountNode = null
                )
                // Keeps only heroNode alongside the cursor.
                ModuleTypeDto.HERO_CAROUSEL -> ContentsEdgeDto(
                        node = null,
                        uiPageNodeDto = null,
                        cursor = value.cursor,
                        sportsEventNode = null,
                        heroNode = value.heroNode,
                        liveNode = null,
                        uiCopy = null,
                        successAccountNode = null
                )
                // Keeps only uiCopy alongside the cursor.
                ModuleTypeDto.COPY -> ContentsEdgeDto(
                        node = null,
                        uiPageNodeDto = null,
                        cursor = value.cursor,
                        sportsEventNode = null,
                        heroNode = null,
                        liveNode = null,
                        uiCopy = value.uiCopy,
                        successAccountNode = null
                )
                ModuleTypeDto.RECOMMENDED_FOR_YOU_CAROUSEL -> ContentsEdgeDto(
                        node = value.node,
                        uiPageNodeDto = null,
                        cursor = value.cursor,
                        sportsEventNode = null,
                        heroNode = null,
                        liveNode = null,
                        uiCopy = null,
                        successAccountNode = null
                )
                // Keeps liveNode; node stays null even if the input had one set.
                ModuleTypeDto.LIVE_VIDEO_CAROUSEL -> ContentsEdgeDto(
                        node = null,
                        uiPageNodeDto = null,
                        cursor = value.cursor,
                        sportsEventNode = null,
                        heroNode = null,
                        liveNode = value.liveNode,
                        uiCopy = null,
                        successAccountNode = null
                )
                else -> ContentsEdgeDto(
                        node = null,
                        uiPageNodeDto = null,
                        cursor = "unknown",
                        sportsEventNode = null,
                        heroNode = null,
                        liveNode = null,
                        uiCopy = null,
                        successAccountNode = null
                )
            }

    /**
     * Null-safe video conversion in the same form as ContentNodeEntityMapper's. A null video stays
     * null, and a present one is delegated to this class's own VideoEntityMapper instance.
     */
    fun VideoEntity?.mapVideo() = if (this == null) null else videoMapper.mapVideo(this)
}
