/*
 * Schema descriptor for the GraphQL object UiSportsEventCarousel, declared as implementing
 * UiModule.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiSportsEventCarousel {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiSportsEventCarousel")
        .interfaces(listOf(UiModule.type)).build()
    }
}
