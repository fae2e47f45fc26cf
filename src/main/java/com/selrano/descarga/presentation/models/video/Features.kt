/*
 * Holds twenty on/off switches for video playback and carries them between Android components as a
 * Parcelable. writeToParcel turns each flag into an int, 1 or 0, in declaration order. The nested
 * Creator rebuilds an instance by reading the same number of ints in that order, treating any
 * nonzero value as true. The framework finds that Creator through CREATOR, so write order, read
 * order and constructor parameter order must stay in step.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcel
import android.os.Parcelable

data class Features(
    var debugMode: Boolean = false,
    var analytics: Boolean = true,
    var pip: Boolean = true,
    var dai: Boolean = false,
    var drm: Boolean = true,
    var autoplay: Boolean = true,
    var startMute: Boolean = false,
    var showDefaultControls: Boolean = true,
    var playPause: Boolean = true,
    var rewind: Boolean = true,
    var forward: Boolean = true,
    var casting: Boolean = false,
    var quickNextEpisode: Boolean = false,
    var skipIntro: Boolean = false,
    var lockFullscreen: Boolean = false,
    var shouldEnabledAmazonAPS: Boolean = true,
    var shouldEnabledBidlinks: Boolean = false,
    var shouldEnableUpNext: Boolean = false,
    var shouldEnablePal: Boolean = false,
    var restrictDataProcessing: Boolean = false
) : Parcelable {

    /**
     * Each flag takes one int slot. A new flag needs a write here and a read at the same position
     * in createFromParcel. If it is added here and not there, the reader gets a shifted stream:
     * adding a flag after pip would make dai read pip's value, and every later flag would be off
     * by one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (debugMode) 1 else 0)
        parcel.writeInt(if (analytics) 1 else 0)
        parcel.writeInt(if (pip) 1 else 0)
        parcel.writeInt(if (dai) 1 else 0)
        parcel.writeInt(if (drm) 1 else 0)
        parcel.writeInt(if (autoplay) 1 else 0)
        parcel.writeInt(if (startMute) 1 else 0)
        parcel.writeInt(if (showDefaultControls) 1 else 0)
        parcel.writeInt(if (playPause) 1 else 0)
        parcel.writeInt(if (rewind) 1 else 0)
        parcel.writeInt(if (forward) 1 else 0)
        parcel.writeInt(if (casting) 1 else 0)
        parcel.writeInt(if (quickNextEpisode) 1 else 0)
        parcel.writeInt(if (skipIntro) 1 else 0)
        parcel.writeInt(if (lockFullscreen) 1 else 0)
        parcel.writeInt(if (shouldEnabledAmazonAPS) 1 else 0)
        parcel.writeInt(if (shouldEnabledBidlinks) 1 else 0)
        parcel.writeInt(if (shouldEnableUpNext) 1 else 0)
        parcel.writeInt(if (shouldEnablePal) 1 else 0)
        parcel.writeInt(if (restrictDataProcessing) 1 else 0)
    }

    /**
     * Returns 0 because only plain ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Features> {
        // Reads the flags in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Features {
            // The arguments are positional, so the nth readInt fills the nth constructor
            // parameter, and the declaration defaults never apply here.
            return Features(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Features?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Features> = Creator()
    }
}
