/*
 * Converts a profile UI page entity into its DTO through the Mapper interface. Most fields are
 * passed across unchanged by name. The seven text-part lists are each rebuilt by a private helper
 * that turns every TextPart into a TextPartDto, so the DTO holds no data-layer text types.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.payments.TextPart
import com.selrano.descarga.data.entities.uipage.UiProfileEntity
import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.domain.mapper.Mapper

class UiProfileEntityMapper: Mapper<UiProfileEntity, UiProfileDto> {
    /**
     * Maps element by element, keeping order and length, and fills each TextPartDto from only
     * title and style. An empty list gives an empty list. The parameter is non-null, so every list
     * read from the entity here must be non-null.
     */
    private fun mapListTextEntity(textPartList: List<TextPart>): List<TextPartDto> {
        return textPartList.map {
            TextPartDto(
                title = it.title,
                style = it.style
            )
        }
    }
    /**
     * Plain and image fields go across unchanged. So planSwitchingHeaderCard and
     * planSwitchLegalDisclosure are copied as they are, while their matching TextParts lists go
     * through mapListTextEntity. A new list field on both types needs its own line here, and that
     * line needs the helper if it holds TextPart values.
     */
    override fun map(value: UiProfileEntity): UiProfileDto {
        return UiProfileDto(
            screen = value.screen,
            subscribeCtaText = value.subscribeCtaText,
            signUpCtaText = value.signUpCtaText,
            signInCtaText = value.signInCtaText,
            reactivateCtaText = value.reactivateCtaText,
            benefit = value.benefit,
            header = mapListTextEntity(value.header),
            subHeader = mapListTextEntity(value.subHeader),
            portraitFillImage = value.portraitFillImage,
            landscapeFillImage = value.landscapeFillImage,
            mobileFillImage = value.mobileFillImage,
            tabletFillImage = value.tabletFillImage,
            ctvFillImage = value.ctvFillImage,
            planSwitchingCta = value.planSwitchingCta,
            changePaymentMethodCta = value.changePaymentMethodCta,
            cancelSubscriptionCta = value.cancelSubscriptionCta,
            planSwitchingHeaderCard = value.planSwitchingHeaderCard,
            planSwitchingCardCta = value.planSwitchingCardCta,
            legalDisclosurePlanSwitchingCard = value.legalDisclosurePlanSwitchingCard,
            planSwitchLegalDisclosure = value.planSwitchLegalDisclosure,
            changeEmailCta = value.changeEmailCta,
            changePasswordCta = value.changePasswordCta,
            planDetailsCta = value.planDetailsCta,
            cancelInstructionsIap = value.cancelInstructionsIap,
            planStatusTag = value.planStatusTag,
            paymentMethodTag = value.paymentMethodTag,
            paymentStatus = value.paymentStatus,
            paymentStatusAlert = value.paymentStatusAlert,
            planSwitchCancelCtaTextParts = mapListTextEntity(value.planSwitchCancelCtaTextParts),
            planSwitchConfirmCtaTextParts = mapListTextEntity(value.planSwitchConfirmCtaTextParts),
            planSwitchDetailSubheaderTextParts = mapListTextEntity(value.planSwitchDetailSubheaderTextParts),
            planSwitchingHeaderCardTextParts = mapListTextEntity(value.planSwitchingHeaderCardTextParts),
            planSwitchLegalDisclosureTextParts = mapListTextEntity(value.planSwitchLegalDisclosureTextParts)
        )
    }
}
