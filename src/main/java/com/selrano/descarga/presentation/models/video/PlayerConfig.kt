/*
 * Holds a video player's playlist and settings, and carries them between Android components
 * through hand-written parceling. writeToParcel writes every field in one fixed order, and
 * createFromParcel in the companion reads them back in exactly that order, so any change to one
 * must be mirrored in the other. Each nullable nested object is written as a 0/1 marker int
 * followed, only when the marker is 1, by that object's own parcel data. updateFlagsForVideo
 * changes the features and playlist items in place and hands back the same instance.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PlayerConfig(
    var playlist: List<VideoItem> = emptyList(),
    var features: Features? = null,
    var enableConviva: Boolean = true,
    var overrideConvivaInProduction: Boolean = false,
    var heartbeat: Heartbeat? = null,
    var remote: Remote? = null,
    var retry: RetryLogic? = null,
    var playerType: PlayerType = PlayerType.ExoPlayer,
    var contentType: ContentType = ContentType.MOVIE,
    var anvackKey: String = "",
    var anvackSecret: String = "",
    var urlPath: String = "",
    var trackingId: String = "",
    var anonymousId: String = "",
    var welredorParams: String = "",
    var currentCountry: String = "",
    var bgImage: String = "",
    var isTablet: Boolean = false,
    var seriesTitle: String? = null,
    var isCastEnabled: Boolean = false,
    var userType: String = "",
    var playbackOverride: PlaybackOverrideMode? = null,
) : Parcelable {
    /**
     * True only for SERIES or EPISODE; MOVIE or any other content type gives false.
     */
    fun contentHasEpisodes() = contentType == ContentType.SERIES || contentType == ContentType.EPISODE
    fun updateFlagsForVideo(
        isUserSubscribed: Boolean,
        enableBidLink: Boolean,
        enableUpNext: Boolean,
        enablePal: Boolean,
    ): PlayerConfig {
        // When features is null, the three flags are dropped; no Features object is created to
        // hold them.
        features?.apply {
            shouldEnabledBidlinks = enableBidLink
            shouldEnableUpNext = enableUpNext
            shouldEnablePal = enablePal
        }
        // The mapped list is not stored; only the calls on each item take effect
        playlist.map { it.updateSubscription(isUserSubscribed) }
        // Returns the same mutated instance, not a copy, so every holder of this config sees the
        // new flags.
        return this
    }

    /**
     * Gives null for an empty playlist.
     */
    fun firstItem() = playlist.firstOrNull()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many VideoItems to read back in its loop.
        parcel.writeInt(playlist.size)
        for (i in playlist) {
            i.writeToParcel(parcel, flags)
        }
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null for
        // the call below.
        val features = features
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            features.writeToParcel(parcel, flags)
        }
        // Booleans travel as ints; the reader treats any non-zero value as true.
        parcel.writeInt(if (enableConviva) 1 else 0)
        parcel.writeInt(if (overrideConvivaInProduction) 1 else 0)
        val heartbeat = heartbeat
        if (heartbeat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            heartbeat.writeToParcel(parcel, flags)
        }
        val remote = remote
        if (remote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remote.writeToParcel(parcel, flags)
        }
        val retry = retry
        if (retry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            retry.writeToParcel(parcel, flags)
        }
        // Enums travel by name and are rebuilt with valueOf, which throws IllegalArgumentException
        // for a name with no matching constant.
        parcel.writeString(playerType.name)
        parcel.writeString(contentType.name)
        parcel.writeString(anvackKey)
        parcel.writeString(anvackSecret)
        parcel.writeString(urlPath)
        parcel.writeString(trackingId)
        parcel.writeString(anonymousId)
        parcel.writeString(welredorParams)
        parcel.writeString(currentCountry)
        parcel.writeString(bgImage)
        parcel.writeInt(if (isTablet) 1 else 0)
        // seriesTitle is the only nullable string; the reader takes it as is, while every other
        // string is read with !! and throws on null.
        parcel.writeString(seriesTitle)
        parcel.writeInt(if (isCastEnabled) 1 else 0)
        parcel.writeString(userType)
        val playbackOverride = playbackOverride
        if (playbackOverride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            playbackOverride.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlayerConfig> {
        override fun createFromParcel(parcel: Parcel): PlayerConfig {
            // A negative count makes the ArrayList constructor throw before any item is read.
            val size = parcel.readInt()
            val playlist = ArrayList<VideoItem>(size)
            var i = 0
            while (i != size) {
                // parcelableCreator looks up the CREATOR that kotlinx.parcelize provides for
                // VideoItem.
                playlist.add(parcelableCreator<VideoItem>().createFromParcel(parcel))
                i++
            }
            // Arguments are evaluated left to right, so each read lines up with the write order;
            // for example, the second marker-free int becomes overrideConvivaInProduction.
            return PlayerConfig(
                playlist,
                if (parcel.readInt() == 0) null else Features.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Heartbeat.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Remote.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<RetryLogic>().createFromParcel(parcel),
                parcel.readString().let { PlayerType.valueOf(it!!) },
                parcel.readString().let { ContentType.valueOf(it!!) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PlaybackOverrideMode.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Supplies an array whose slots are all null, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<PlayerConfig?> = arrayOfNulls(size)
    }
}
