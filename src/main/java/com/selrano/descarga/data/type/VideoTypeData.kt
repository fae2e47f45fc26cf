/*
 * Describes the VideoTypeData union for Apollo; its members are the VideoTypeSeriesData,
 * VideoTypeEpisodeData, VideoTypeMovieData and VideoTypeExtraData object types.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.UnionType

class VideoTypeData {
    companion object {
        val type: UnionType = UnionType(
            name = "VideoTypeData",
            VideoTypeSeriesData.type,
            VideoTypeEpisodeData.type,
            VideoTypeMovieData.type,
            VideoTypeExtraData.type
        )
    }
}
