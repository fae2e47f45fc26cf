/*
 * Parcelable pair of an optional name and a non-null role list.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Contributors(
    val name: String?,
    val roles: List<String>
) : Parcelable
