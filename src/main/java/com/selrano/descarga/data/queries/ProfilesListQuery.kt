/*
 * Defines a GraphQL query, using Apollo, that fetches every available profile with its settings
 * and icon, sized and styled by two variables: the image width and the icon state. The companion
 * constants supply the operation's id, text and name. Variables are written through the variables
 * adapter, and responses are parsed by the response adapter into nested Data, AvailableProfile,
 * Icon and GradientColors values. The root field links the selection tree to the schema's Query
 * type.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.ProfilesListQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.ProfilesListQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.ProfilesListQuerySelections
import com.selrano.descarga.data.type.KidCategory
import com.selrano.descarga.data.type.ProfileIconColor
import com.selrano.descarga.data.type.ProfileIconState
import com.selrano.descarga.data.type.SubscriptionProvider
import com.selrano.descarga.data.type.UserAccessLevel
import java.util.Date

data class ProfilesListQuery(
  val width: Int,
  val state: ProfileIconState,
) : Query<ProfilesListQuery.Data> {
  /**
   * The id is a fixed hash string, so it must be regenerated whenever OPERATION_DOCUMENT changes.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The document declares both variables as non-null (Int! and ProfileIconState!), so width and
    // state are both always written.
    ProfilesListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so it reads and writes the data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = ProfilesListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.Companion.type
  ).selections(ProfilesListQuerySelections.__root).build()

  data class Data(
    val availableProfiles: List<AvailableProfile>,
  ) : Query.Data

  data class AvailableProfile(
    val allowRequestContextOverride: Boolean,
    val id: String,
    val installAgeDays: Int?,
    val installDate: Date?,
    val installId: String?,
    val isMainProfile: Boolean,
    val isKidProfile: Boolean,
    val kidCategory: KidCategory?,
    val name: String?,
    val profileId: String?,
    val requestCity: String?,
    val requestCountry: String,
    val requestRegion: String?,
    val subscriptionProviders: List<SubscriptionProvider>,
    val userId: String?,
    val accessLevel: UserAccessLevel,
    val icon: Icon,
  )

  /**
   * imageLink is the only field that takes arguments, so two queries that differ only in width or
   * state can return different links.
   */
  data class Icon(
    val letter: String?,
    val isDefault: Boolean,
    val imageLink: String,
    val gradientColors: GradientColors,
    val color: ProfileIconColor,
  )

  /**
   * Each color is typed Any, so callers must check its runtime type before use.
   */
  data class GradientColors(
    val endColor: Any,
    val midColor: Any,
    val startColor: Any,
  )

  companion object {
    const val OPERATION_ID: String =
        "92a1c4561f839c44f150b33298d5f0cfcb8f7c791307a1d91bbac5bd0bef12ba"

    /**
     * ${'$'} yields a literal dollar sign, which stops Kotlin from treating $width and $state as
     * string templates.
     */
    val OPERATION_DOCUMENT: String = "query ProfilesListQuery(${'$'}width: Int!, ${'$'}state: ProfileIconState!) { availableProfiles { allowRequestContextOverride id installAgeDays installDate installId isMainProfile isKidProfile kidCategory name profileId requestCity requestCountry requestRegion subscriptionProviders userId accessLevel icon { letter isDefault imageLink(width: ${'$'}width, state: ${'$'}state) gradientColors { endColor midColor startColor } color } } }"

    const val OPERATION_NAME: String = "ProfilesListQuery"
  }
}
