package com.selrano.descarga.data.local.entities.channels

import com.selrano.descarga.data.local.entities.ImageRealmEntity
import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.data.local.entities.video.TrackingMetadataRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * One programme of a channel's schedule, keyed by its id. Start and end are independent nullable
 * dates, and the linked video, availability and tracking data may be missing.
 */
open class ScheduleRealmEntity(
    @PrimaryKey
    var id: String? = "",
    var startDate: Date? = null,
    var endDate: Date? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var video: VideoRealmEntity? = null,
    var epgAvailability: EpgAvailabilityRealmEntity? = null,
    /**
     * Three states: true, false, or null when unknown.
     */
    var isVodAvailable: Boolean? = null,
    var trackingMetadata: TrackingMetadataRealmEntity? = null,
    var imageAssets: RealmList<ImageRealmEntity> = RealmList()
) : RealmObject()
