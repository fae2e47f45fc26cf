/*
 * Lists what the playback tracking data fragment reads: one structured, nullable advertising
 * object and three JSON object fields declared non-null, none of them going through a fragment.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.selrano.descarga.data.type.AdvertisingTrackingMetadata
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.JSONObject

public object videoPlaybackTrackingDataFragmentSelections {
  /**
   * Sub-selection of advertisingMetadata. adUnit is a nullable string and adConfiguration is a
   * nullable JSON scalar, so its shape is not described further here.
   */
  private val advertisingMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "adUnit",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "adConfiguration",
      type = JSON.type
    ).build()
  )

  /**
   * The three Json fields are scalars typed JSONObject, so they take no sub-selection. They are
   * declared non-null, unlike advertisingMetadata, which may be null as a whole.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "advertisingMetadata",
      type = AdvertisingTrackingMetadata.type
    ).selections(
      selections = advertisingMetadata
    ).build(),
    CompiledField.Builder(
      name = "advertisingMetadataJson",
      type = JSONObject.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "analyticsMetadataJson",
      type = JSONObject.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sharedMetadataJson",
      type = JSONObject.type.notNull()
    ).build()
  )
}
