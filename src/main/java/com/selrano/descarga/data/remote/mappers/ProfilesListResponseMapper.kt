/*
 * Converts the available profiles from the query into ProfileDto objects, one per entry and in the
 * same order. mapIcon builds each icon and uses mapGradientColor and mapColor for its nested
 * parts. Unlike the current-profile mapping, this one skips no entry for a missing id and passes
 * no install date or analytics metadata. It copies the icon's imageLink from the query rather than
 * setting it to null.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.queries.ProfilesListQuery
import com.selrano.descarga.data.type.ProfileIconColor
import com.selrano.descarga.domain.dtos.profile.GradientColorsDto
import com.selrano.descarga.domain.dtos.profile.IconDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.dtos.profile.ProfileIconColorDto
import com.selrano.descarga.domain.mapper.Mapper

class ProfilesListResponseMapper : Mapper<ProfilesListQuery.Data, List<ProfileDto>> {
    override fun map(value: ProfilesListQuery.Data): List<ProfileDto> {
        return value.availableProfiles.map {
            ProfileDto(
                id = it.id,
                userId = it.userId,
                profileId = it.profileId,
                installId = it.installId,
                name = it.name,
                requestCountry = it.requestCountry,
                accessLevel = it.accessLevel.rawValue,
                icon = mapIcon(it.icon),
                isMainProfile = it.isMainProfile,
                isKidProfile = it.isKidProfile,
                kidCategory = it.kidCategory?.rawValue
            )
        }
    }

    private fun mapIcon(icon: ProfilesListQuery.Icon): IconDto {
        return IconDto(
            letter = icon.letter,
            isDefault = icon.isDefault,
            imageLink = icon.imageLink,
            gradientColors = mapGradientColor(icon.gradientColors),
            color = mapColor(icon.color)
        )
    }

    /**
     * Gradient stops become strings through toString, the same form used for the current profile's
     * icon.
     */
    private fun mapGradientColor(color : ProfilesListQuery.GradientColors):  GradientColorsDto {
        return GradientColorsDto(
            endColor = color.endColor.toString(),
            midColor = color.midColor.toString(),
            startColor = color.startColor.toString()
        )
    }

    /**
     * Only the raw value of the color enum is kept.
     */
    private fun mapColor(color: ProfileIconColor):  ProfileIconColorDto {
        return ProfileIconColorDto(
            rawValue = color.rawValue
        )
    }
}
