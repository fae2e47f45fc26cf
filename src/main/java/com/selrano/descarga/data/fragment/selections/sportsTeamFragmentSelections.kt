/*
 * Lists, as Apollo compiled selections, the fields a SportsTeam fragment reads: a nullable name
 * and image assets whose fields come from imageAssetFragmentSelections.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset

// Fields selections for the SportsTeam fragment
object sportsTeamFragmentSelections {
    /**
     * Each imageAssets element reads __typename first, so it can be matched against possibleTypes
     * before the ImageAsset fields apply.
     */
    private val __imageAssets: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ImageAsset",
            possibleTypes = listOf("ImageAsset")
        ).selections(imageAssetFragmentSelections.__root).build()
    )

    /**
     * This must stay below __imageAssets because object properties initialize in order.
     * imageAssets is [ImageAsset!]!, so an empty list is valid but a null list or element is not.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "imageAssets",
            type = ImageAsset.type.notNull().list().notNull()
        ).selections(__imageAssets).build()
    )
}
