/*
 * Schema descriptor for the GraphQL object UiTrendingNowCarousel, declared as implementing
 * UiModule.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiTrendingNowCarousel {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiTrendingNowCarousel")
        .interfaces(listOf(UiModule.type)).build()
    }
}
