/*
 * Describes the UiRegistrationWall fragment's fields: nullable CTA strings, a list of
 * value-proposition strings, styled header parts and fill images. Each object-typed field has its
 * own private child list, which reads __typename and then spreads the shared TextPart or
 * ImageAsset selections. These lists have to be initialized before __root, which refers to them.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.TextPart

// Fields selections for the UiRegistrationWall fragment
object uiRegistrationWallFragmentSelections {
    
    /**
     * This list selects the header elements. Each element's __typename is compared with the single
     * possible type "TextPart" before the shared text fields are applied.
     */
    private val __header: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TextPart",
            possibleTypes = listOf("TextPart")
        ).selections(textPartFragmentSelections.__root).build()
    )
    
    /**
     * This list is used for the nullable mobileFillImage, and no child fields are read when that
     * field is null.
     */
    private val __mobileFillImage: List<CompiledSelection> = listOf(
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
     * This is a separate copy of the image selection, used for tabletFillImage.
     */
    private val __tabletFillImage: List<CompiledSelection> = listOf(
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
     * This is a separate copy of the image selection, used for ctvFillImage.
     */
    private val __ctvFillImage: List<CompiledSelection> = listOf(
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
     * This list is used for the non-null landscapeFillImage, which is returned under the alias
     * uiRegistrationWallLandscapeFillImage.
     */
    private val __landscapeFillImage: List<CompiledSelection> = listOf(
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
     * This list is used for portraitFillImage, which is read under the alias
     * uiRegistrationWallPortraitFillImage.
     */
    private val __portraitFillImage: List<CompiledSelection> = listOf(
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
     * valuePropositions and header are non-null lists with non-null items, and either may be
     * empty. The two aliases use a different prefix from the UiProfile ones, so the two fragments'
     * landscape and portrait images land under different response keys.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "signInCtaText",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "registerCtaText",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "valuePropositions",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "header",
            type = TextPart.type.notNull().list().notNull()
        ).selections(__header).build(),
        CompiledField.Builder(
            name = "mobileFillImage",
            type = ImageAsset.type
        ).selections(__mobileFillImage).build(),
        CompiledField.Builder(
            name = "tabletFillImage",
            type = ImageAsset.type
        ).selections(__tabletFillImage).build(),
        CompiledField.Builder(
            name = "ctvFillImage",
            type = ImageAsset.type
        ).selections(__ctvFillImage).build(),
        CompiledField.Builder(
            name = "landscapeFillImage",
            type = ImageAsset.type.notNull()
        ).selections(__landscapeFillImage).alias("uiRegistrationWallLandscapeFillImage").build(),
        CompiledField.Builder(
            name = "portraitFillImage",
            type = ImageAsset.type.notNull()
        ).selections(__portraitFillImage).alias("uiRegistrationWallPortraitFillImage").build()
    )
}
