/*
 * Parcelable, mutable cap on recovery attempts; three unless given otherwise.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RetryLogic(
    var maxRecoveryAttempts: Int = 3,
) : Parcelable
