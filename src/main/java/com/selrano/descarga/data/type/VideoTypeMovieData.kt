/*
 * Names the VideoTypeMovieData object type, one member of the VideoTypeData union.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class VideoTypeMovieData {
    companion object {
        val type: ObjectType = ObjectType.Builder("VideoTypeMovieData").build()
    }
}
