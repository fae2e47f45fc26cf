/*
 * Converts the delete-profile mutation response between JSON and DeleteProfileMutation.Data. Data
 * reads the "deleteProfile" field and passes its object through obj() to DeleteProfile, which
 * reads the error reason and the success flag. Each fromJson expects the reader to be already
 * inside its object, and each toJson writes only names and values, so obj() or the caller must
 * open and close the objects.
 */
package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.mutations.DeleteProfileMutation
import com.selrano.descarga.data.type.ProfileErrorReason
import com.selrano.descarga.data.type.adapter.ProfileErrorReason_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object DeleteProfileMutation_ResponseAdapter {
    public object Data : Adapter<DeleteProfileMutation.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("deleteProfile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteProfileMutation.Data {
            var _deleteProfile: DeleteProfileMutation.DeleteProfile? = null
            while(true) {
                // selectName returns the field's position in RESPONSE_NAMES, so the branch indices
                // must follow that list's order; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _deleteProfile = DeleteProfile.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If "deleteProfile" never arrived, the local is still null and !! throws
            // NullPointerException.
            return DeleteProfileMutation.Data(
                deleteProfile = _deleteProfile!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: DeleteProfileMutation.Data
        ) {
            writer.name("deleteProfile")
            DeleteProfile.obj().toJson(writer, customScalarAdapters, value.deleteProfile)
        }
    }

    public object DeleteProfile : Adapter<DeleteProfileMutation.DeleteProfile> {
        public val RESPONSE_NAMES: List<String> = listOf("errorReason", "success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                DeleteProfileMutation.DeleteProfile {
            var _errorReason: ProfileErrorReason? = null
            var _success: Boolean? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null errorReason becomes a Kotlin null through nullable(). For
                    // example, {"errorReason":null,"success":true} yields
                    // DeleteProfile(errorReason = null, success = true).
                    0 -> _errorReason =
                            ProfileErrorReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike errorReason, success is required: a missing success field throws
            // NullPointerException here.
            return DeleteProfileMutation.DeleteProfile(
                errorReason = _errorReason,
                success = _success!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: DeleteProfileMutation.DeleteProfile
        ) {
            // Fields go out in RESPONSE_NAMES order, and a null errorReason is written as JSON
            // null rather than omitted.
            writer.name("errorReason")
            ProfileErrorReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorReason)

            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
