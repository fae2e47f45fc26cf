/*
 * Converts the JSON result of CreateProfileMutation to and from its Kotlin models through three
 * nested adapters. Data reads createProfile and passes its object to CreateProfile. CreateProfile
 * reads an optional error reason, an optional nested profile and a required success flag. The
 * profile object is handled by Profile, which reads only its id. Each nested object goes through
 * obj(), which handles its braces, and each reader matches keys by their position in its own
 * RESPONSE_NAMES before building the model.
 */
package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.CreateProfileMutation
import com.selrano.descarga.data.type.ProfileErrorReason
import com.selrano.descarga.data.type.adapter.ProfileErrorReason_ResponseAdapter

// Response adapters used by CreateProfileMutation
  object CreateProfileMutation_ResponseAdapter {
  object Data : Adapter<CreateProfileMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileMutation.Data {
      var _createProfile: CreateProfileMutation.CreateProfile? = null
      loop@ while (true) {
        // Any selectName result other than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createProfile = CreateProfile.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If createProfile is absent, !! throws NullPointerException, so a missing result fails the
      // parse.
      return CreateProfileMutation.Data(
        createProfile = _createProfile!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateProfileMutation.Data) {
      writer.name("createProfile")
      CreateProfile.obj().toJson(writer, customScalarAdapters, value.createProfile)
    }

    val RESPONSE_NAMES: List<String> = listOf("createProfile")
  }

  object CreateProfile : Adapter<CreateProfileMutation.CreateProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileMutation.CreateProfile {
      var _errorReason: ProfileErrorReason? = null
      var _profile: CreateProfileMutation.Profile? = null
      var _success: Boolean? = null
      loop@ while (true) {
        // Here the indices follow the order errorReason, profile, success. For example,
        // {"success":true,"profile":{"id":"p1"}} matches 2 and then 1, which gives success=true, a
        // Profile with id "p1" and errorReason=null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorReason = ProfileErrorReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(), so a JSON null profile becomes null before any object
          // braces are read.
          1 -> _profile = Profile.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only success goes through !!; errorReason and profile may stay null.
      return CreateProfileMutation.CreateProfile(
        errorReason = _errorReason,
        profile = _profile,
        success = _success!!
      )
    }

    /**
     * The keys are written in the same order as RESPONSE_NAMES, and a null profile or errorReason
     * is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateProfileMutation.CreateProfile) {
      writer.name("errorReason")
      ProfileErrorReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorReason)
      writer.name("profile")
      Profile.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    val RESPONSE_NAMES: List<String> = listOf("errorReason", "profile", "success")
  }

  object Profile : Adapter<CreateProfileMutation.Profile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileMutation.Profile {
      var _id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so id must be a string value.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If id is missing, !! throws; that failure passes up through CreateProfile and Data and
      // fails the whole parse.
      return CreateProfileMutation.Profile(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateProfileMutation.Profile) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }
}
