/*
 * Schema descriptor for the GraphQL object UiPageCarousel, declared as implementing UiModule.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiPageCarousel {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiPageCarousel")
        .interfaces(listOf(UiModule.type)).build()
    }
}
