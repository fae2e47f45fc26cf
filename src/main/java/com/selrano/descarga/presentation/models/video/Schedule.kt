/*
 * Parcelable record linking an optional video id to an optional start and end date.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Schedule(
    val id: String? = "",
    val startDate: Date? = null,
    val endDate: Date? = null,
    val videoId: String? = null
) : Parcelable
