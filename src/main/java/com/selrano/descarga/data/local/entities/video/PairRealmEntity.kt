package com.selrano.descarga.data.local.entities.video

/**
 * One key/value pair of the metadata JSON arrays that TrackingDatabaseMapper writes and reads with
 * Gson; it is not a Realm class itself, the array is stored as text.
 */
data class PairRealmEntity(
    val first: String,
    val second: String
)
