/*
 * Describes the fields the currentProfile query reads: identity, install and country data,
 * analytics key/value pairs, access flags, and the profile icon with its gradient. The root field
 * holds __currentProfile, which nests __analyticsMetadata over __keyValues and __icon over
 * __gradientColors, forming a tree that matches the response. No fragments or arguments are used,
 * so every field is listed inline. Child lists sit above their parents because the object's
 * properties initialize in order, and a parent built earlier would capture a null child.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.AnalyticsTrackingMetadata
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.HexColorCode
import com.selrano.descarga.data.type.KeyValuePair
import com.selrano.descarga.data.type.KidCategory
import com.selrano.descarga.data.type.Profile
import com.selrano.descarga.data.type.ProfileIcon
import com.selrano.descarga.data.type.ProfileIconColor
import com.selrano.descarga.data.type.ProfileIconGradientColors
import com.selrano.descarga.data.type.UserAccessLevel

object CurrentProfileQuerySelections {
    /**
     * Within a pair, key is required and value is nullable, so a key may arrive with no value.
     */
    private val __keyValues = listOf(
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * keyValues is [KeyValuePair!]!, a non-null list of non-null pairs that may still be empty.
     */
    private val __analyticsMetadata = listOf(
        CompiledField.Builder(
            name = "keyValues",
            type = KeyValuePair.type.notNull().list().notNull()
        )
        .selections(__keyValues)
        .build()
    )

    /**
     * All three stops are required, so a gradient that is present carries its start, mid and end
     * colors together.
     */
    private val __gradientColors = listOf(
        CompiledField.Builder(
            name = "startColor",
            type = HexColorCode.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "midColor",
            type = HexColorCode.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "endColor",
            type = HexColorCode.type.notNull()
        )
        .build()
    )

    /**
     * letter is the only optional icon field. color and gradientColors are both required, so an
     * icon carries both a flat color and a gradient.
     */
    private val __icon = listOf(
        CompiledField.Builder(
            name = "isDefault",
            type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "letter",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "color",
            type = ProfileIconColor.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "gradientColors",
            type = ProfileIconGradientColors.type.notNull()
        )
        .selections(__gradientColors)
        .build()
    )

    /**
     * Only id, requestCountry, analyticsMetadata, accessLevel, isMainProfile, isKidProfile and
     * icon are non-null. userId, profileId, installId, installDate, name and kidCategory may all
     * be null.
     */
    private val __currentProfile = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "userId",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "profileId",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "installId",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "installDate",
            type = DateTime.type
        )
        .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "requestCountry",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "analyticsMetadata",
            type = AnalyticsTrackingMetadata.type.notNull()
        )
        .selections(__analyticsMetadata)
        .build(),
        CompiledField.Builder(
            name = "accessLevel",
            type = UserAccessLevel.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "isMainProfile",
            type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "isKidProfile",
            type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "kidCategory",
            type = KidCategory.type
        )
        .build(),
        CompiledField.Builder(
            name = "icon",
            type = ProfileIcon.type.notNull()
        )
        .selections(__icon)
        .build()
    )

    /**
     * currentProfile itself is nullable, so a response may hold no profile at all even though most
     * inner fields are required.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "currentProfile",
            type = Profile.type
        )
        .selections(__currentProfile)
        .build()
    )
}
