/*
 * Converts the available profile icon colors from the query into domain DTOs, one per entry and in
 * the same order. The color enum is resolved through ProfileIconType.fromValue from its raw
 * string, the three gradient stops are stored in their toString form, and both image links are
 * copied unchanged.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.queries.AvailableProfileIconColorsQuery
import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.GradientColorsDto
import com.selrano.descarga.domain.mapper.Mapper

class ProfileColorMapper : Mapper<AvailableProfileIconColorsQuery.Data, List<AvailableProfileIconColorDto>> {
    override fun map(value: AvailableProfileIconColorsQuery.Data): List<AvailableProfileIconColorDto> {
        return value.availableProfileIconColors.map {
            AvailableProfileIconColorDto(
                color = ProfileIconType.fromValue(it.color.rawValue),
                gradientColors = GradientColorsDto(
                    endColor = it.gradientColors.endColor.toString(),
                    midColor = it.gradientColors.midColor.toString(),
                    startColor = it.gradientColors.startColor.toString()
                ),
                iconImageLink = it.iconImageLink,
                pickerImageLink = it.pickerImageLink
            )
        }
    }
}
