package com.selrano.descarga.data.local.entities.video

import com.selrano.descarga.data.local.entities.channels.StreamRealmEntity
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * Embedded playback data of a video or sports event: its stream, stream metadata, the profile's
 * progress and tracking data, and the broadcast times. Every part may be null.
 */
@RealmClass(embedded = true)
open class PlaybackDataRealmEntity(
    var streamMetadata: StreamMetadataRealmEntity? = null,
    var stream: StreamRealmEntity? = null,
    var kickoffDate: Date? = null,
    var scheduledStartTime: Date? = null,
    var scheduledEndTime: Date? = null,
    var profileMediaStatus: ProfileMediaStatusRealmEntity? = null,
    /**
     * Kept apart from the stream link, so each can be set without the other.
     */
    var streamId: String? = null,
    var trackingMetadata: TrackingMetadataRealmEntity? = null
) : RealmObject()
