package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A Jarvis video stream license provider
 */
class JarvisVideoStreamLicenseProvider {
    companion object {
        /**
         * The name passed to the builder must match the schema type name exactly, since Apollo
         * matches on it.
         */
        val type: ObjectType = ObjectType.Builder("JarvisVideoStreamLicenseProvider").build()
    }
}
