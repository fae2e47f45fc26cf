/*
 * Converts the JSON response of the profiles list query into ProfilesListQuery models and back.
 * Data holds a list of AvailableProfile objects, each AvailableProfile holds one Icon, and each
 * Icon holds one GradientColors, so parsing descends through the four adapters in that order. Each
 * adapter reads object fields by name into local variables and then builds its model. Required
 * fields are asserted with !!, so a response that lacks one fails during parsing, while nullable
 * fields stay null. Writing emits every field in a fixed order, nulls included, through the same
 * scalar, enum and nested adapters.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.queries.ProfilesListQuery
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.adapter.KidCategory_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ProfileIconColor_ResponseAdapter
import com.selrano.descarga.data.type.adapter.SubscriptionProvider_ResponseAdapter
import com.selrano.descarga.data.type.adapter.UserAccessLevel_ResponseAdapter

object ProfilesListQuery_ResponseAdapter {
    /**
     * Top-level adapter, whose only content is one required list of profiles.
     */
    object Data : Adapter<ProfilesListQuery.Data> {
        /**
         * A name's position in this list is the index selectName returns, so reordering names
         * without reordering the when branches would put values into the wrong fields.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("availableProfiles")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilesListQuery.Data {
            var _availableProfiles: List<ProfilesListQuery.AvailableProfile>? = null
            // Reads fields until selectName returns an index not handled below; if a key appears
            // twice in the JSON, the later value overwrites the earlier one.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each array element is parsed as an unbuffered object through
                    // AvailableProfile, which never rewinds the reader and so needs no buffering.
                    0 -> _availableProfiles =
                        AvailableProfile.obj(false).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // availableProfiles is required: if the key never appeared, the !! throws rather than
            // producing an empty list, while an empty JSON array gives an empty list.
            return ProfilesListQuery.Data(
                availableProfiles = _availableProfiles!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfilesListQuery.Data,
        ) {
            // Writes only the field name and its value; opening and closing the enclosing object
            // is left to whoever calls this adapter.
            writer.name("availableProfiles")
            // Each profile is written through the same unbuffered AvailableProfile adapter that
            // reads it.
            AvailableProfile.obj(false).list().toJson(writer, customScalarAdapters, value.availableProfiles)
        }
    }

    object AvailableProfile : Adapter<ProfilesListQuery.AvailableProfile> {
        /**
         * Seventeen names whose positions 0 to 16 match the branches of the when in fromJson.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf(
            "allowRequestContextOverride",
            "id",
            "installAgeDays",
            "installDate",
            "installId",
            "isMainProfile",
            "isKidProfile",
            "kidCategory",
            "name",
            "profileId",
            "requestCity",
            "requestCountry",
            "requestRegion",
            "subscriptionProviders",
            "userId",
            "accessLevel",
            "icon"
        )

        /**
         * Keys may arrive in any order, because the when maps each matched index to its own local
         * variable.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilesListQuery.AvailableProfile {
            // Every field starts as null so the build step can tell which keys never appeared.
            var _allowRequestContextOverride: kotlin.Boolean? = null
            var _id: kotlin.String? = null
            var _installAgeDays: kotlin.Int? = null
            var _installDate: java.util.Date? = null
            var _installId: kotlin.String? = null
            var _isMainProfile: kotlin.Boolean? = null
            var _isKidProfile: kotlin.Boolean? = null
            var _kidCategory: com.selrano.descarga.data.type.KidCategory? = null
            var _name: kotlin.String? = null
            var _profileId: kotlin.String? = null
            var _requestCity: kotlin.String? = null
            var _requestCountry: kotlin.String? = null
            var _requestRegion: kotlin.String? = null
            var _subscriptionProviders: List<com.selrano.descarga.data.type.SubscriptionProvider>? = null
            var _userId: kotlin.String? = null
            var _accessLevel: com.selrano.descarga.data.type.UserAccessLevel? = null
            var _icon: ProfilesListQuery.Icon? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Non-null fields use the plain adapters and nullable ones the Nullable or
                    // nullable() variants, matching which constructor arguments below carry !!.
                    0 -> _allowRequestContextOverride = BooleanAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _installAgeDays = NullableIntAdapter.fromJson(reader,
                        customScalarAdapters)
                    // The Date adapter for the DateTime scalar is looked up in
                    // customScalarAdapters at call time, so how dates are decoded depends on what
                    // was registered there; nullable() lets a JSON null through.
                    3 -> _installDate =
                        (customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type)).nullable().fromJson(reader, customScalarAdapters)
                    4 -> _installId = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    5 -> _isMainProfile = BooleanAdapter.fromJson(reader,
                        customScalarAdapters)
                    6 -> _isKidProfile = BooleanAdapter.fromJson(reader,
                        customScalarAdapters)
                    7 -> _kidCategory =
                        KidCategory_ResponseAdapter.nullable().fromJson(reader,
                            customScalarAdapters)
                    8 -> _name = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    9 -> _profileId = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    10 -> _requestCity = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    // Unlike the other request location fields, requestCountry is read with the
                    // non-null StringAdapter and asserted when the profile is built.
                    11 -> _requestCountry = StringAdapter.fromJson(reader,
                        customScalarAdapters)
                    12 -> _requestRegion = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    // The list itself is required, and its elements go through the enum adapter
                    // without nullable(), so every entry must be a value that adapter accepts.
                    13 -> _subscriptionProviders =
                            SubscriptionProvider_ResponseAdapter.list().fromJson(reader,
                                    customScalarAdapters)
                    14 -> _userId = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    15 -> _accessLevel = UserAccessLevel_ResponseAdapter.fromJson(reader,
                        customScalarAdapters)
                    // The nested icon object is read unbuffered through the Icon adapter below.
                    16 -> _icon =
                        Icon.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Eight fields are asserted: allowRequestContextOverride, id, isMainProfile,
            // isKidProfile, requestCountry, subscriptionProviders, accessLevel and icon; the other
            // nine pass through as null. For example, a profile without installDate parses with
            // installDate = null, but one without icon throws at icon!!.
            return ProfilesListQuery.AvailableProfile(
                allowRequestContextOverride = _allowRequestContextOverride!!,
                id = _id!!,
                installAgeDays = _installAgeDays,
                installDate = _installDate,
                installId = _installId,
                isMainProfile = _isMainProfile!!,
                isKidProfile = _isKidProfile!!,
                kidCategory = _kidCategory,
                name = _name,
                profileId = _profileId,
                requestCity = _requestCity,
                requestCountry = _requestCountry!!,
                requestRegion = _requestRegion,
                subscriptionProviders = _subscriptionProviders!!,
                userId = _userId,
                accessLevel = _accessLevel!!,
                icon = _icon!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfilesListQuery.AvailableProfile,
        ) {
            // Writes all seventeen fields in RESPONSE_NAMES order, null values included, so the
            // output carries every key fromJson looks for.
            writer.name("allowRequestContextOverride")
            BooleanAdapter.toJson(writer, customScalarAdapters,
                value.allowRequestContextOverride)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("installAgeDays")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.installAgeDays)
            writer.name("installDate")
            (customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type)).nullable().toJson(writer, customScalarAdapters, value.installDate)
            writer.name("installId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.installId)
            writer.name("isMainProfile")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isMainProfile)
            writer.name("isKidProfile")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isKidProfile)
            writer.name("kidCategory")
            KidCategory_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                value.kidCategory)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("profileId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileId)
            writer.name("requestCity")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestCity)
            writer.name("requestCountry")
            StringAdapter.toJson(writer, customScalarAdapters, value.requestCountry)
            writer.name("requestRegion")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestRegion)
            writer.name("subscriptionProviders")
            SubscriptionProvider_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.subscriptionProviders)
            writer.name("userId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("accessLevel")
            UserAccessLevel_ResponseAdapter.toJson(writer, customScalarAdapters, value.accessLevel)
            writer.name("icon")
            // Icon is written unbuffered, matching how fromJson reads it.
            Icon.obj(false).toJson(writer, customScalarAdapters, value.icon)
        }
    }

    object Icon : Adapter<ProfilesListQuery.Icon> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf(
            "letter",
            "isDefault",
            "imageLink",
            "gradientColors",
            "color"
        )

        /**
         * Parses one icon object; letter is the only field allowed to be absent or null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilesListQuery.Icon {
            var _letter: kotlin.String? = null
            var _isDefault: kotlin.Boolean? = null
            var _imageLink: kotlin.String? = null
            var _gradientColors: ProfilesListQuery.GradientColors? = null
            var _color: com.selrano.descarga.data.type.ProfileIconColor? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _letter = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _isDefault = BooleanAdapter.fromJson(reader,
                        customScalarAdapters)
                    // imageLink is required even when isDefault is true, so an icon without it
                    // fails to parse.
                    2 -> _imageLink = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The nested gradient object is read unbuffered through GradientColors.
                    3 ->
                        _gradientColors =
                        GradientColors.obj(false)
                            .fromJson(reader, customScalarAdapters)
                    4 -> _color = ProfileIconColor_ResponseAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }
            // The four asserted fields throw here if their keys never appeared, while letter stays
            // null.
            return ProfilesListQuery.Icon(
                letter = _letter,
                isDefault = _isDefault!!,
                imageLink = _imageLink!!,
                gradientColors = _gradientColors!!,
                color = _color!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfilesListQuery.Icon,
        ) {
            // Field order matches RESPONSE_NAMES, though fromJson accepts the keys in any order.
            writer.name("letter")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.letter)
            writer.name("isDefault")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
            writer.name("imageLink")
            StringAdapter.toJson(writer, customScalarAdapters, value.imageLink)
            writer.name("gradientColors")
            GradientColors.obj(false).toJson(writer, customScalarAdapters,
                value.gradientColors)
            writer.name("color")
            ProfileIconColor_ResponseAdapter.toJson(writer, customScalarAdapters, value.color)
        }
    }

    object GradientColors : Adapter<ProfilesListQuery.GradientColors> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf("endColor", "midColor",
                "startColor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfilesListQuery.GradientColors {
            // The colors are typed Any: AnyAdapter keeps whatever JSON value arrives (string,
            // number, boolean, map or list), so callers must check the runtime type before using
            // it.
            var _endColor: kotlin.Any? = null
            var _midColor: kotlin.Any? = null
            var _startColor: kotlin.Any? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _endColor = AnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _midColor = AnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _startColor = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All three colors are required, so a gradient missing any one of them throws here.
            return ProfilesListQuery.GradientColors(
                endColor = _endColor!!,
                midColor = _midColor!!,
                startColor = _startColor!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ProfilesListQuery.GradientColors,
        ) {
            // Values are written back through AnyAdapter, so they keep the shape in which they
            // were read.
            writer.name("endColor")
            AnyAdapter.toJson(writer, customScalarAdapters, value.endColor)
            writer.name("midColor")
            AnyAdapter.toJson(writer, customScalarAdapters, value.midColor)
            writer.name("startColor")
            AnyAdapter.toJson(writer, customScalarAdapters, value.startColor)
        }
    }
}
