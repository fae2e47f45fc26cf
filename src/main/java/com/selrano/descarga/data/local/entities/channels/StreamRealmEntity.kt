package com.selrano.descarga.data.local.entities.channels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A playable stream, keyed by its media id, so videos and channels that share a stream share one
 * record.
 */
open class StreamRealmEntity(
    @PrimaryKey
    var mcpId: String? = null,
    var hlsManifestLink: String? = null
) : RealmObject()
