/*
 * Exposes an Apollo ObjectType descriptor named VideoStream, declaring no interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class VideoStream {
    companion object {
        val type: ObjectType = ObjectType.Builder("VideoStream").build()
    }
}
