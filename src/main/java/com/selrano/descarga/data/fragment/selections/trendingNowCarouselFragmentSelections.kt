/*
 * Lists the fields of a TrendingNowCarousel module as flat scalars and enums, with no nested
 * selections and no type conditions.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType

// Fields selections for the TrendingNowCarousel fragment
object trendingNowCarouselFragmentSelections {
    /**
     * All fields but title are non-null, so a response missing id, trackingId, moduleType or
     * treatment breaks the non-null contract. A null title is accepted as is. Both enum fields use
     * generated types from the type package.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "trackingId",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "moduleType",
            type = UiModuleType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "treatment",
            type = UiCarouselTreatment.type.notNull()
        ).build()
    )
}
