/*
 * Declares the callbacks a profile screen sends to its listener: choosing a profile or a colour by
 * index, asking for a new profile, and moving focus.
 */
package com.selrano.descarga.interfaces

import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto

interface ProfileClickListener {
    fun profileClicked(
        index: Int,
        profile: ProfileDto,
    )

    fun onNewProfileClicked()

    fun onColorClicked(index: Int, color: AvailableProfileIconColorDto)

    fun profileFocused(index: Int)
}
