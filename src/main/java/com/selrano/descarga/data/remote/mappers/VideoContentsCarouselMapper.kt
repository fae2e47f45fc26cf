/*
 * Turns a video carousel query response into a ContentsEntity marked as a video carousel. Each
 * edge becomes a ContentsEdgeDto with its cursor and a ContentNodeDto, whose video goes through
 * VideoAssetMapper, images through ImageResponseMapper and click-tracking value through
 * DatabaseMapperHelper. The page info fragment becomes a PageInfoDto, and null parts are passed
 * down rather than dropped.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.VideoAssetFragment
import com.selrano.descarga.data.local.mappers.DatabaseMapperHelper
import com.selrano.descarga.data.queries.VideoCarouselContentsQuery
import com.selrano.descarga.domain.dtos.uipage.ContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleTypeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.mapper.Mapper

class VideoContentsCarouselMapper : Mapper<VideoCarouselContentsQuery.Data, ContentsEntity> {

    private val videoAssetMapper = VideoAssetMapper()
    private val imageMapper = ImageResponseMapper()
    private var carouselId: String = ""
    private val mapperHelper = DatabaseMapperHelper()
    override fun map(value: VideoCarouselContentsQuery.Data) : ContentsEntity {
        val data = value.videoCarouselContents
        // Never returns null; a missing videoCarouselContents yields an entity with null edges and
        // a PageInfoDto of all nulls.
        return ContentsEntity(
            carouselId,
            data?.edges?.map { mapContentEdge(it) },
            pageInfo = mapPageInfo(data?.pageInfo?.fragments?.pageInfoFragment),
            moduleType = ModuleTypeDto.VIDEO_CAROUSEL)
    }

    /**
     * A null edge still gives a ContentsEdgeDto, with a node built from nulls and a null cursor;
     * the second argument is always null here.
     */
    private fun mapContentEdge(value: VideoCarouselContentsQuery.Edge?): ContentsEdgeDto {
        return ContentsEdgeDto(mapContentNode(value?.node), null, value?.cursor)
    }

    /**
     * Each field is read through safe calls, so a null node still yields a ContentNodeDto whose
     * fields all come from null inputs.
     */
    private fun mapContentNode(value: VideoCarouselContentsQuery.Node?): ContentNodeDto {
        return ContentNodeDto(
            video = mapVideo(value?.video?.fragments?.videoAssetFragment),
            image = imageMapper.mapImage(value?.image?.fragments?.imageAssetFragment),
            heroImage = imageMapper.mapImage(value?.heroImage?.fragments?.imageAssetFragment),
            logoImage = imageMapper.mapImage(value?.logoImage?.fragments?.imageAssetFragment),
            title = value?.title,
            clickTrackingJson = mapperHelper.mapToJsonObject(value?.clickTrackingJson)
        )
    }

    /**
     * Public, unlike the other helpers; returns early on a null fragment so videoAssetMapper only
     * ever receives a non-null value.
     */
    fun mapVideo(value: VideoAssetFragment?): VideoDto? {
        if (value == null) return null
        return videoAssetMapper.mapToVideoDto(value)
    }

    private fun mapPageInfo(value: PageInfoFragment?): PageInfoDto {
        return PageInfoDto(value?.hasPreviousPage, value?.hasNextPage, value?.startCursor, value?.endCursor)
    }
}
