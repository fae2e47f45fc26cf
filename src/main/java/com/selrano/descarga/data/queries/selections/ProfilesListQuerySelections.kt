/*
 * Builds the selection tree for availableProfiles, which covers every profile's identity, install
 * and request-location data, subscription providers, access level and icon. The icon level is the
 * only place that takes arguments. So the query that carries this tree must declare the state and
 * width variables, even though the root field takes none. Leaf lists come before their parents
 * because object properties initialize from top to bottom, and a parent declared first would
 * capture a child that is not yet set.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.HexColorCode
import com.selrano.descarga.data.type.KidCategory
import com.selrano.descarga.data.type.Profile
import com.selrano.descarga.data.type.ProfileIcon
import com.selrano.descarga.data.type.ProfileIconColor
import com.selrano.descarga.data.type.ProfileIconGradientColors
import com.selrano.descarga.data.type.SubscriptionProvider
import com.selrano.descarga.data.type.UserAccessLevel

public object ProfilesListQuerySelections {
  /**
   * All three colors are non-null HexColorCode values, so a gradient always arrives with start,
   * mid and end entries.
   */
  private val gradientColors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endColor",
      type = HexColorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "midColor",
      type = HexColorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startColor",
      type = HexColorCode.type.notNull()
    ).build()
  )

  /**
   * imageLink is a non-null String requested with the state and width variables. letter is the
   * only nullable field in the icon, and color is selected with no sub-selection.
   */
  private val icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "letter",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isDefault",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageLink",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "state",
        value = CompiledVariable("state")
      ).build(),
      CompiledArgument.Builder(
        name = "width",
        value = CompiledVariable("width")
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "gradientColors",
      type = ProfileIconGradientColors.type.notNull()
    ).selections(gradientColors)
    .build(),
    CompiledField.Builder(
      name = "color",
      type = ProfileIconColor.type.notNull()
    ).build()
  )

  /**
   * The non-null fields are allowRequestContextOverride, id, isMainProfile, isKidProfile,
   * requestCountry, subscriptionProviders, accessLevel and icon; all the others, such as name,
   * userId and kidCategory, may be null. subscriptionProviders is typed [SubscriptionProvider!]!,
   * so it is always present and has no null entries.
   */
  private val availableProfiles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allowRequestContextOverride",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "installAgeDays",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "installDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "installId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isMainProfile",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isKidProfile",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kidCategory",
      type = KidCategory.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profileId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "requestCity",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "requestCountry",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requestRegion",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subscriptionProviders",
      type = SubscriptionProvider.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "accessLevel",
      type = UserAccessLevel.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = ProfileIcon.type.notNull()
    ).selections(icon)
    .build()
  )

  /**
   * The root field takes no arguments and returns [Profile!]!, so a response with no profiles
   * carries an empty list rather than null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availableProfiles",
      type = Profile.type.notNull().list().notNull()
    ).selections(availableProfiles)
    .build()
  )
}
