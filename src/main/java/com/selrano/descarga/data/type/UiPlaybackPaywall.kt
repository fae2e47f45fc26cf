/*
 * Schema descriptor for the GraphQL object UiPlaybackPaywall, declared as implementing UiModule.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiPlaybackPaywall {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiPlaybackPaywall")
        .interfaces(listOf(UiModule.type)).build()
    }
}
