package com.selrano.descarga.data.local.entities.channels

import com.selrano.descarga.data.local.entities.ImageRealmEntity
import com.selrano.descarga.data.local.entities.video.AnalyticsMetadataRealmEntity
import com.selrano.descarga.data.local.entities.video.TrackingMetadataRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A stored EPG channel, keyed by its id; the mappers give a channel without an id an id of their
 * own, so the key is never null.
 */
open class EpgChannelRealmEntity(
    @PrimaryKey
    var id: String = "",
    /**
     * A plain Int: a channel without a number is stored as 0.
     */
    var channelNumber: Int = 0,
    var title: String? = null,
    var description: String? = null,
    /**
     * Badges are kept by their value text (BadgeType.toValue).
     */
    var badges: RealmList<String> = RealmList(),
    var imageAssets: RealmList<ImageRealmEntity> = RealmList(),
    /**
     * The raw colour text as the backend sends it.
     */
    var backgroundColor: String? = null,
    var isLive: Boolean? = null,
    var stream: StreamRealmEntity? = null,
    var channelAvailability: ChannelAvailabilityRealmEntity? = null,
    /**
     * The data sources store channels with an empty schedule, so this is usually empty.
     */
    var schedule: RealmList<ScheduleRealmEntity> = RealmList(),
    /**
     * Long.MIN_VALUE when no ttl is given, as the other cached pages use.
     */
    var ttl: Long? = Long.MIN_VALUE,
    var trackingMetadata: TrackingMetadataRealmEntity? = null,
    var pageAnalyticsMetadata: AnalyticsMetadataRealmEntity? = null
) : RealmObject()
