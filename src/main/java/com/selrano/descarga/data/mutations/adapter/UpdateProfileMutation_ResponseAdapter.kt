/*
 * Parses the update-profile mutation response into UpdateProfileMutation objects and serializes
 * them back, using three nested adapters. Data reads "updateProfile" and delegates through obj()
 * to UpdateProfile. UpdateProfile reads the success flag, an optional error reason and an optional
 * profile, and hands the profile to Profile for its id. Each fromJson expects to start inside its
 * object and each toJson writes only names and values: obj() opens and closes the nested objects,
 * and the caller handles the outermost one.
 */
package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.mutations.UpdateProfileMutation
import com.selrano.descarga.data.type.ProfileErrorReason
import com.selrano.descarga.data.type.adapter.ProfileErrorReason_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UpdateProfileMutation_ResponseAdapter {
    public object Data : Adapter<UpdateProfileMutation.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("updateProfile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProfileMutation.Data {
            var _updateProfile: UpdateProfileMutation.UpdateProfile? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _updateProfile = UpdateProfile.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateProfileMutation.Data(
                updateProfile = _updateProfile!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UpdateProfileMutation.Data
        ) {
            writer.name("updateProfile")
            UpdateProfile.obj().toJson(writer, customScalarAdapters, value.updateProfile)
        }
    }

    public object UpdateProfile : Adapter<UpdateProfileMutation.UpdateProfile> {
        /**
         * Order matters: selectName returns the position of a name in this list, and the when
         * branches below map 0, 1 and 2 to success, errorReason and profile.
         */
        public val RESPONSE_NAMES: List<String> = listOf("success", "errorReason", "profile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProfileMutation.UpdateProfile {
            var _success: Boolean? = null
            var _errorReason: ProfileErrorReason? = null
            var _profile: UpdateProfileMutation.Profile? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _errorReason =
                            ProfileErrorReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // profile is wrapped with obj() and then nullable(), so a JSON null yields a
                    // null profile without opening an object, while a present object is read by
                    // Profile.fromJson.
                    2 -> _profile =
                            Profile.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only success is required. A response with success false, an errorReason and no
            // profile field leaves errorReason set and profile null, while omitting success throws
            // NullPointerException at !!.
            return UpdateProfileMutation.UpdateProfile(
                success = _success!!,
                errorReason = _errorReason,
                profile = _profile
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UpdateProfileMutation.UpdateProfile
        ) {
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

            writer.name("errorReason")
            ProfileErrorReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorReason)

            // A null profile is written as JSON null, so the output always carries all three
            // names, in RESPONSE_NAMES order.
            writer.name("profile")
            Profile.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
        }
    }

    public object Profile : Adapter<UpdateProfileMutation.Profile> {
        public val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProfileMutation.Profile {
            var _id: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id is mandatory: a profile object without an id field throws NullPointerException
            // here.
            return UpdateProfileMutation.Profile(
                id = _id!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UpdateProfileMutation.Profile
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
