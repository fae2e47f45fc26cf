/*
 * Converts the playback-tracking fragment and its nested advertising metadata to and from JSON.
 * The outer adapter reads keys in any order and dispatches each one by its index in
 * RESPONSE_NAMES. It hands the nested object to the inner adapter through obj().nullable(). Both
 * adapters read and write only the members of an object, so the caller opens and closes the
 * enclosing JSON object. Reading fails when any of the three required JSON values is missing.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter {
  public object VideoPlaybackTrackingDataFragment :
      Adapter<com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment> {
    /**
     * The order of this list matters: selectName returns a position in it, and the branches below
     * map 0 to advertisingMetadata through 3 to sharedMetadataJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("advertisingMetadata",
        "advertisingMetadataJson", "analyticsMetadataJson", "sharedMetadataJson")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment {
      var advertisingMetadata:
          com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment.AdvertisingMetadata?
              = null
      var advertisingMetadataJson: Any? = null
      var analyticsMetadataJson: Any? = null
      var sharedMetadataJson: Any? = null

      // Loops until selectName returns anything other than 0–3; if a key appears twice, its last
      // value wins.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a null advertisingMetadata; an object is read by the inner
          // AdvertisingMetadata adapter.
          0 -> advertisingMetadata = AdvertisingMetadata.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> advertisingMetadataJson = AnyAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> analyticsMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> sharedMetadataJson = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks throw NullPointerException if any of the three JSON fields was never read,
      // so a response holding only advertisingMetadata fails; advertisingMetadata itself may stay
      // null.
      return com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment(
        advertisingMetadata = advertisingMetadata,
        advertisingMetadataJson = advertisingMetadataJson!!,
        analyticsMetadataJson = analyticsMetadataJson!!,
        sharedMetadataJson = sharedMetadataJson!!
      )
    }

    /**
     * Writes all four names in a fixed order and writes null for a missing advertisingMetadata; it
     * never opens or closes the surrounding object itself.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment,
    ) {
      writer.name("advertisingMetadata")
      AdvertisingMetadata.obj().nullable().toJson(writer,
          customScalarAdapters, value.advertisingMetadata)
      writer.name("advertisingMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.advertisingMetadataJson)
      writer.name("analyticsMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.analyticsMetadataJson)
      writer.name("sharedMetadataJson")
      AnyAdapter.toJson(writer, customScalarAdapters, value.sharedMetadataJson)
    }
  }

  public object AdvertisingMetadata :
      Adapter<com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment.AdvertisingMetadata>
      {
    /**
     * Index 0 maps to adUnit and index 1 to adConfiguration in the loop below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("adUnit", "adConfiguration")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment.AdvertisingMetadata {
      var adUnit: String? = null
      var adConfiguration: Any? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adConfiguration = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are nullable, so an empty object or absent keys produce
      // AdvertisingMetadata(null, null) instead of an error.
      return com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment.AdvertisingMetadata(
        adUnit = adUnit,
        adConfiguration = adConfiguration
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment.AdvertisingMetadata,
    ) {
      writer.name("adUnit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adUnit)
      writer.name("adConfiguration")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.adConfiguration)
    }
  }
}
