/*
 * Parcelable stream timing: duration, intro start and end, outro start, all positions zero unless
 * given, plus skip flags.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreamMetadata(
    val duration: Int,
    val introStartPosition: Int = 0,
    val introEndPosition: Int = 0,
    val outroStartPosition: Int = 0,
    val outroSkippable: Boolean = false,
    val introSkippable: Boolean = false
) : Parcelable
