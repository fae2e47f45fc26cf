/*
 * Describes one GraphQL query against Apollo Kotlin's runtime. It fetches a single channel by id,
 * along with its images, its upcoming schedule, its stream, its badges, its availability and its
 * tracking data. The four constructor properties become the query variables; serializeVariables
 * writes them out through the generated variables adapter. The server's reply goes through the
 * reverse path: adapter() parses the JSON "data" object into the nested Data classes. Each
 * selection that spreads a fragment is modelled as a class holding __typename plus a Fragments
 * holder with the parsed fragment.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment
import com.selrano.descarga.data.fragment.EpgVideoAssetFragment
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment
import com.selrano.descarga.data.fragment.VideoStreamFragment
import com.selrano.descarga.data.queries.adapter.ChannelQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.ChannelQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.ChannelQuerySelections
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import java.util.Date

/**
 * Each property feeds one non-null variable of OPERATION_DOCUMENT. minCount and hours go only to
 * upcomingScheduleByHours. navigationSection is passed to both trackingMetadata selections, the
 * channel-level one and the one on each schedule entry.
 */
data class ChannelQuery(
    val channelByIdId: String,
    val minCount: Int,
    val hours: Int,
    val navigationSection: TrackingNavigationSectionInput,
) : Query<ChannelQuery.Data> {
    public override fun id(): String = OPERATION_ID

    public override fun document(): String = OPERATION_DOCUMENT

    public override fun name(): String = OPERATION_NAME

    /**
     * Delegates to ChannelQuery_VariablesAdapter, which writes this instance's properties as the
     * JSON variables object. The names written there have to match the $ names in
     * OPERATION_DOCUMENT, or the server rejects the variables.
     */
    public override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters): Unit =
        ChannelQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    public override fun adapter(): Adapter<Data> = ChannelQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the compiled form of the same selection set from ChannelQuerySelections.__root,
     * rooted at the schema's Query type. Any change to the query text needs a matching change
     * there.
     */
    public override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.selrano.descarga.data.type.Query.type
        ).selections(ChannelQuerySelections.__root).build()

    /**
     * channelById is nullable, so a null reply for the requested id yields Data(null). Callers
     * must check it before reading the schedule or stream.
     */
    public data class Data(
        public val channelById: ChannelById?,
    ) : Query.Data

    public data class ChannelById(
        public val id: String,
        public val title: String?,
        public val channelNumber: Int?,
        public val description: String?,
        public val imageAssets: List<ImageAsset>,
        public val backgroundColor: String?,
        public val upcomingScheduleByHours: List<UpcomingScheduleByHour>,
        @Deprecated(message = """Use Query.videoStream() with id of this EpgChannel. See comments in Query.videoStream() for more details.""")
        public val stream: Stream?,
        public val badges: List<ContentBadge>,
        public val channelAvailability: ChannelAvailability,
        public val pageAnalyticsMetadata: PageAnalyticsMetadata,
        public val trackingMetadata: TrackingMetadata1,
    )

    /**
     * __typename and fragments are both filled from one selection that asks for __typename and
     * spreads imageAssetFragment. The fragment's fields, link and imageRole, are reached only
     * through fragments.imageAssetFragment.
     */
    public data class ImageAsset(
        public val __typename: String,
        public val fragments: Fragments,
    ) {
        public data class Fragments(
            public val imageAssetFragment: ImageAssetFragment,
        )
    }

    /**
     * One entry of upcomingScheduleByHours, whose length the server bounds by the minCount and
     * hours variables. startDate and endDate are java.util.Date, not a built-in GraphQL scalar, so
     * the response adapter has to convert the server's values into Date.
     */
    public data class UpcomingScheduleByHour(
        public val id: String,
        public val title: String?,
        public val startDate: Date,
        public val endDate: Date,
        public val vodAvailable: Boolean,
        public val epgAvailability: EpgAvailability?,
        public val subtitle: String?,
        public val video: Video?,
        public val trackingMetadata: TrackingMetadata,
    )

    public data class EpgAvailability(
        public val isBlocked: Boolean,
        public val reason: ContentBlockReason?,
    )

    public data class Video(
        public val __typename: String,
        public val fragments: Fragments,
    ) {
        public data class Fragments(
            public val epgVideoAssetFragment: EpgVideoAssetFragment,
        )
    }

    /**
     * This is the channel-level trackingMetadata. TrackingMetadata below has the same shape and
     * belongs to each schedule entry; both spread videoPlaybackTrackingDataFragment and take the
     * same navigationSection argument.
     */
    public data class TrackingMetadata1(
        public val __typename: String,
        public val fragments: Fragments,
    ) {
        public data class Fragments(
            public val videoPlaybackTrackingDataFragment: VideoPlaybackTrackingDataFragment,
        )
    }

    public data class Stream(
        public val __typename: String,
        public val fragments: Fragments,
    ) {
        public data class Fragments(
            public val videoStreamFragment: VideoStreamFragment,
        )
    }

    /**
     * Same fields as EpgAvailability, but non-null on the channel, whereas a schedule entry may
     * have no epgAvailability at all.
     */
    public data class ChannelAvailability(
        public val isBlocked: Boolean,
        public val reason: ContentBlockReason?,
    )

    public data class PageAnalyticsMetadata(
        public val __typename: String,
        public val fragments: Fragments,
    ) {
        public data class Fragments(
            public val analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment,
        )
    }

    public data class TrackingMetadata(
        public val __typename: String,
        public val fragments: Fragments,
    ) {
        public data class Fragments(
            public val videoPlaybackTrackingDataFragment: VideoPlaybackTrackingDataFragment,
        )
    }

    public companion object {
        /**
         * Returned by id() as this operation's identifier, alongside the full text from
         * document().
         */
        public const val OPERATION_ID: String =
            "8f443c174607d209d7e2bea04a74a03b3e29573947244c83a271fd226869a207"

        /**
         * A getter, so the string is rebuilt on each access. ${'$'} puts a literal dollar sign
         * into the Kotlin string template, giving GraphQL variable names such as $hours.
         */
        public val OPERATION_DOCUMENT: String
            get() = "query ChannelQuery(${'$'}channelByIdId: ID!, ${'$'}minCount: Int!, ${'$'}hours: Int!, ${'$'}navigationSection: TrackingNavigationSectionInput!) { channelById(id: ${'$'}channelByIdId) { id title channelNumber description imageAssets { __typename ...imageAssetFragment } backgroundColor upcomingScheduleByHours(minCount: ${'$'}minCount, hours: ${'$'}hours) { id title startDate endDate vodAvailable epgAvailability { isBlocked reason } subtitle video { __typename ...epgVideoAssetFragment } trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } } stream { __typename ...videoStreamFragment } badges channelAvailability { isBlocked reason } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment epgVideoAssetFragment on VideoContent { id copyrightYear vodAvailability { isBlocked reason } ratings { ratingValue ratingSubValues ratingSourceLink } title description videoType genres badges }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment videoStreamFragment on VideoStream { mcpId }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }"

        /**
         * Returned by name(). It matches the name after "query" in OPERATION_DOCUMENT.
         */
        public const val OPERATION_NAME: String = "ChannelQuery"
    }
}
