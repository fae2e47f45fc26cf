/*
 * Schema descriptor for the GraphQL object UiProfile, implementing UiModule.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiProfile {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiProfile")
        .interfaces(listOf(UiModule.type)).build()
    }
}
