/*
 * Maps the current profile from the query into a ProfileDto, or into null when there is no current
 * profile or its id is null. Private helpers convert the icon, its gradient colors and its color.
 * TrackingMetadataHelper converts the analytics metadata, and the install date is written as an
 * ISO 8601 string in UTC. This mapper always sets the icon's imageLink to null.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.queries.CurrentProfileQuery
import com.selrano.descarga.data.type.ProfileIconColor
import com.selrano.descarga.domain.dtos.profile.GradientColorsDto
import com.selrano.descarga.domain.dtos.profile.IconDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.dtos.profile.ProfileIconColorDto
import com.selrano.descarga.domain.mapper.Mapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ProfileResponseMapper : Mapper<CurrentProfileQuery.Data, ProfileDto?> {
    private val trackingMetadataHelper = TrackingMetadataHelper()

    override fun map(value: CurrentProfileQuery.Data): ProfileDto? {
        // takeIf drops a profile whose id is null, so callers get null instead of a profile with
        // no id.
        return value.currentProfile?.takeIf { it.id != null }?.let {
            ProfileDto(
                id = it.id,
                userId = it.userId,
                profileId = it.profileId,
                installId = it.installId,
                installDate = parseDateToISO(it.installDate),
                name = it.name,
                requestCountry = it.requestCountry,
                analyticsMetadata = trackingMetadataHelper.mapAnalytics(it.analyticsMetadata),
                accessLevel = it.accessLevel.rawValue,
                icon = mapIcon(it.icon),
                isMainProfile = it.isMainProfile,
                isKidProfile = it.isKidProfile,
                kidCategory = it.kidCategory?.rawValue
            )
        }
    }

    private fun mapIcon(icon: CurrentProfileQuery.Icon): IconDto {
        return IconDto(
            letter = icon.letter,
            isDefault = icon.isDefault,
            imageLink = null,
            gradientColors = mapGradientColor(icon.gradientColors),
            color = mapColor(icon.color)
        )
    }

    /**
     * Each gradient stop is stored in its toString form, whatever type the query uses for it.
     */
    private fun mapGradientColor(color : CurrentProfileQuery.GradientColors):  GradientColorsDto {
        return GradientColorsDto(
            endColor = color.endColor.toString(),
            midColor = color.midColor.toString(),
            startColor = color.startColor.toString()
        )
    }

    private fun mapColor(color: ProfileIconColor):  ProfileIconColorDto {
        return ProfileIconColorDto(
            rawValue = color.rawValue
        )
    }

    /**
     * A missing install date gives an empty string, not null. Otherwise a Date at epoch
     * millisecond 0, for example, formats as 1970-01-01T00:00:00.000Z.
     */
    private fun parseDateToISO(installDate: Date?): String {
        if (installDate == null)
            return ""

        val dateOrigin: Date = Date(installDate.time)
        // SimpleDateFormat is not thread-safe, so a new one is built on each call instead of being
        // shared across calls.
        val isoDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // The pattern ends in a literal 'Z', so the time must be written in UTC
        isoDate.timeZone = TimeZone.getTimeZone("UTC")
        return isoDate.format(dateOrigin)
    }
}
