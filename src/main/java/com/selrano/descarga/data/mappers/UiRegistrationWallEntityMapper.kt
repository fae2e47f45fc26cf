/*
 * Converts a registration wall entity into its DTO through the Mapper interface. CTA texts,
 * benefits and fill images pass across unchanged, and only the header text parts are rebuilt as
 * TextPartDto values.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.payments.TextPart
import com.selrano.descarga.data.entities.uipage.UiRegistrationWallEntity
import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.uipage.UiRegistrationWallDto
import com.selrano.descarga.domain.mapper.Mapper

class UiRegistrationWallEntityMapper : Mapper<UiRegistrationWallEntity, UiRegistrationWallDto> {
    /**
     * Builds one TextPartDto per TextPart from title and style, in the same order. An empty header
     * gives an empty list.
     */
    private fun mapListTextEntity(textPartList: List<TextPart>): List<TextPartDto> {
        return textPartList.map {
            TextPartDto(
                title = it.title,
                style = it.style
            )
        }
    }
    override fun map(value: UiRegistrationWallEntity): UiRegistrationWallDto {
        return UiRegistrationWallDto(
            signInCtaText = value.signInCtaText,
            registerCtaText = value.registerCtaText,
            benefits = value.benefits,
            header = mapListTextEntity(value.header),
            portraitFillImage = value.portraitFillImage,
            landscapeFillImage = value.landscapeFillImage,
            mobileFillImage = value.mobileFillImage,
            tabletFillImage = value.tabletFillImage,
            ctvFillImage = value.ctvFillImage
        )
    }
}
