/*
 * Schema descriptor for the GraphQL object UiRecommendedForYouCarousel, declared as implementing
 * the UiModule interface.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.ObjectType

class UiRecommendedForYouCarousel {
    companion object {
        val type: ObjectType = ObjectType.Builder("UiRecommendedForYouCarousel")
        .interfaces(listOf(UiModule.type)).build()
    }
}
