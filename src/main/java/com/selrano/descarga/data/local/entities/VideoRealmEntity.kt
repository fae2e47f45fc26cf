package com.selrano.descarga.data.local.entities

import com.selrano.descarga.data.local.entities.series.ContentUsageRealmEntity
import com.selrano.descarga.data.local.entities.series.ContributorRealmEntity
import com.selrano.descarga.data.local.entities.series.PublishWindowRealmEntity
import com.selrano.descarga.data.local.entities.series.RatingRealmEntity
import com.selrano.descarga.data.local.entities.video.AnalyticsMetadataRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoContentStreamAvailabilityRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoTypeDataRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A stored video, keyed by its id; the mapper fills it through the properties after the no-argument
 * constructor. Other entities link to it (seasons, schedules, content nodes), so a save by id updates
 * every place that shows it.
 */
open class VideoRealmEntity : RealmObject() {

    /**
     * Continue-watching and episode copies carry a "cw_" or "ep_" prefix here, so they never replace
     * the plain record of the same video.
     */
    @PrimaryKey
    var id: String? = null

    var title: String? = null

    var dateModified: Date? = null

    var dateReleased: Date? = null

    /**
     * A boxed Int, so a missing year stays null instead of becoming 0 as channelNumber does.
     */
    var yearReleased: Int? = null

    var description: String? = null

    /**
     * The list properties start as an empty RealmList, but being nullable they can still be set to
     * null, so readers must handle both cases.
     */
    var genres: RealmList<String>? = RealmList()

    var headline: String? = null

    var keywords: RealmList<String>? = RealmList()

    var language: String? = null

    /**
     * Badges are kept by their value text (BadgeType.toValue).
     */
    var badges: RealmList<String>? = RealmList()

    var supplier: String? = null

    var publishState: String? = null

    var ratings: RealmList<RatingRealmEntity>? = RealmList()

    /**
     * Three states: true, false, or null when unknown. It is stored apart from publishWindow.
     */
    var withinPublishWindow: Boolean? = null

    var publishWindow: PublishWindowRealmEntity? = null

    var contributors: RealmList<ContributorRealmEntity>? = RealmList()

    var copyrightNotice: String? = null

    var copyrightYear: Int? = null

    var copyrightOwners: RealmList<String>? = RealmList()

    /**
     * The video type by its value text (VideoType.toValue).
     */
    var videoType: String? = null

    var contentUsage: ContentUsageRealmEntity? = null

    /**
     * Null when the caller stored no ttl, which is distinct from any time.
     */
    var ttl: Long? = null

    var imageAssets: RealmList<ImageRealmEntity>? = RealmList()

    var videoTypeData: VideoTypeDataRealmEntity? = null

    var pageAnalyticsMetadata: AnalyticsMetadataRealmEntity? = null

    var videoContentStreamAvailability: VideoContentStreamAvailabilityRealmEntity? = null

    /**
     * Never null: the mapper reads it back as a list, and the videos in it are stored without their
     * own similar videos.
     */
    var similarVideos: RealmList<VideoRealmEntity> = RealmList()

    /**
     * The content vertical by its enum name.
     */
    var contentVertical: String? = null

    /**
     * Not the primary key here. StreamRealmEntity keys its records by a field of the same name.
     */
    var mcpId: String? = null
}
