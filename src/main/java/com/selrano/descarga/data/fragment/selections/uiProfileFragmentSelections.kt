/*
 * Describes the UiProfile fragment's field tree: many nullable CTA and tag strings, lists of
 * styled text parts, and fill images per device or orientation. Each object-typed field gets its
 * own private child list, and each child list reads __typename and then spreads
 * textPartFragmentSelections or imageAssetFragmentSelections under a single-type condition. __root
 * puts these lists together, so each child list has to be initialized before it. Two image fields
 * are aliased, so their response keys differ from their schema names.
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

// Fields selections for the UiProfile fragment
object uiProfileFragmentSelections {
    
    /**
     * This list selects the header parts. __typename is read so that each element can be checked
     * against possibleTypes, which here holds only "TextPart", before the shared TextPart fields
     * are applied.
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
     * This has the same content as __header but is a separate list, so a change to one does not
     * reach the other.
     */
    private val __subHeader: List<CompiledSelection> = listOf(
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
     * This list is used for the nullable mobileFillImage. When the field is null, no child fields
     * are read. When it is present, the ImageAsset fields apply only if __typename matches
     * "ImageAsset".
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
     * This is a separate copy of the same image selection, used for tabletFillImage.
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
     * This is a separate copy of the same image selection, used for ctvFillImage.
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
     * This list is used for landscapeFillImage, which is non-null in __root, and its data arrives
     * under the alias uiProfileLandscapeFillImage.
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
     * This list is used for the non-null portraitFillImage, which is read under the alias
     * uiProfilePortraitFillImage.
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
     * This TextPart selection is used for planSwitchCancelCtaTextParts, and it is identical to the
     * other text-part lists.
     */
    private val __planSwitchCancelCtaTextParts: List<CompiledSelection> = listOf(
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
     * This is the TextPart selection for planSwitchConfirmCtaTextParts.
     */
    private val __planSwitchConfirmCtaTextParts: List<CompiledSelection> = listOf(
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
     * This is the TextPart selection for planSwitchDetailSubheaderTextParts.
     */
    private val __planSwitchDetailSubheaderTextParts: List<CompiledSelection> = listOf(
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
     * This is the TextPart selection for planSwitchLegalDisclosureTextParts.
     */
    private val __planSwitchLegalDisclosureTextParts: List<CompiledSelection> = listOf(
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
     * This is the TextPart selection for planSwitchingHeaderCardTextParts, and it is the last
     * child list, which __root needs to be initialized first.
     */
    private val __planSwitchingHeaderCardTextParts: List<CompiledSelection> = listOf(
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
     * Nullability follows the type modifiers read from inside out. For example,
     * TextPart.type.notNull().list().notNull() is [TextPart!]!, so an empty header list is valid.
     * The mobile, tablet and ctv images may be null, but the landscape and portrait images may
     * not. The landscape and portrait images are aliased, so the response keys are
     * uiProfileLandscapeFillImage and uiProfilePortraitFillImage and not the schema names.
     * Same-named fields from other fragments in one parent therefore stay under separate keys.
     * Fields such as planSwitchLegalDisclosure are plain strings, and their ...TextParts
     * counterparts are styled lists.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "subscribeCtaText",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "signUpCtaText",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "signInCtaText",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "reactivateCtaText",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "benefit",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "header",
            type = TextPart.type.notNull().list().notNull()
        ).selections(__header).build(),
        CompiledField.Builder(
            name = "subHeader",
            type = TextPart.type.notNull().list().notNull()
        ).selections(__subHeader).build(),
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
        ).selections(__landscapeFillImage).alias("uiProfileLandscapeFillImage").build(),
        CompiledField.Builder(
            name = "portraitFillImage",
            type = ImageAsset.type.notNull()
        ).selections(__portraitFillImage).alias("uiProfilePortraitFillImage").build(),
        CompiledField.Builder(
            name = "planNameTag",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "planStatusTag",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "paymentMethodTag",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "paymentStatus",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "paymentStatusAlert",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "planSwitchingCta",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "changePaymentMethodCta",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "cancelSubscriptionCta",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "planSwitchingHeaderCard",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "planSwitchingCardCta",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "legalDisclosurePlanSwitchingCard",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "planSwitchLegalDisclosure",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "changeEmailCta",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "changePasswordCta",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "planDetailsCta",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "cancelInstructionsIap",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "planSwitchCancelCtaTextParts",
            type = TextPart.type.notNull().list().notNull()
        ).selections(__planSwitchCancelCtaTextParts).build(),
        CompiledField.Builder(
            name = "planSwitchConfirmCtaTextParts",
            type = TextPart.type.notNull().list().notNull()
        ).selections(__planSwitchConfirmCtaTextParts).build(),
        CompiledField.Builder(
            name = "planSwitchDetailSubheaderTextParts",
            type = TextPart.type.notNull().list().notNull()
        ).selections(__planSwitchDetailSubheaderTextParts).build(),
        CompiledField.Builder(
            name = "planSwitchLegalDisclosureTextParts",
            type = TextPart.type.notNull().list().notNull()
        ).selections(__planSwitchLegalDisclosureTextParts).build(),
        CompiledField.Builder(
            name = "planSwitchingHeaderCardTextParts",
            type = TextPart.type.notNull().list().notNull()
        ).selections(__planSwitchingHeaderCardTextParts).build()
    )
}
