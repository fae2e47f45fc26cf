/*
 * Exposes an Apollo ObjectType descriptor named VersionRequirement, declaring no interfaces.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class VersionRequirement {
    companion object {
        val type: ObjectType = ObjectType.Builder("VersionRequirement").build()
    }
}
