/*
 * Converts a subscription-plans query result into one SubscriptionDto for a plan picker. map turns
 * each returned plan into a SubscriptionPlanEntity, flattening its payment options and building a
 * OneBrandCopyDto from its marketing copy (images, popup and full-screen paywall copy, plan-picker
 * copy). mapEntitiesToDto then picks one default plan, and mapPlanPicker builds the picker list
 * from all entities while taking picker-wide texts from that default. The ten list helpers turn
 * styled text fragments into TextPartDto lists in the same way, and the only held state is
 * imageMapper, read only while building marketing copy.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.user_subscription.SubscriptionPlanWithCouponEntity
import com.selrano.descarga.data.queries.SubscriptionPlansQuery
import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.common.TextPartStyleDto
import com.selrano.descarga.domain.dtos.subscription.OneBrandCopyDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPromoDataDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.mapper.Mapper

/**
 * Implements the shared Mapper contract, so callers only use map. Every other method is private
 * and is reached only from map, in the order entities, then default plan, then picker.
 */
class SubscriptionResponseMapper :
    Mapper<SubscriptionPlansQuery.Data, SubscriptionDto> {

    companion object {
        /**
         * Placed between the plan-picker legal disclosure parts. The two newlines leave a blank
         * line between paragraphs.
         */
        const val DISCLAIMER_SEPARATOR = "\n\n"
    }

    /**
     * Its mapToImageDto result is nullable, and each call site swaps null for an empty ImageDto().
     */
    private val imageMapper = ImageResponseMapper()

    /**
     * Missing optional fields get fixed fallbacks here: a null description becomes "" and a null
     * billingPeriodLength becomes 0. An empty subscriptionPlans list is allowed. It yields a DTO
     * with an empty ctv image, currency "", no plans and a null default plan.
     */
    override fun map(value: SubscriptionPlansQuery.Data): SubscriptionDto {
        val entities = value.subscriptionPlans.map {
            SubscriptionPlanEntity(
                price = it.price,
                promoPrice = it.promoPrice,
                currency = it.currency,
                name = it.name,
                description = it.description.orEmpty(),
                hasFreeTrial = it.hasFreeTrial,
                billingPeriodLength = it.billingPeriodLength ?: 0,
                planIds = mapPaymentOptions(it.paymentOptions),
                oneBrandMarketingCopy = mapOneBrandCopy(it.oneBrandMarketingCopy)
            )
        }
        return mapEntitiesToDto(entities)
    }

    /**
     * Makes one entity per payment option and keeps their order. A null promoData gives null for
     * both codes. Later only the first entry of this list is read.
     */
    private fun mapPaymentOptions(currentValue: List<SubscriptionPlansQuery.PaymentOption>): List<SubscriptionPlanWithCouponEntity> {
        return currentValue.map {
            SubscriptionPlanWithCouponEntity(
                planId = it.planId,
                sourceCode = it.promoData?.sourceCode,
                couponCode = it.promoData?.couponCode
            )
        }
    }

    /**
     * A null copy returns null. mapPlanPicker then leaves that plan out of the plan list.
     */
    private fun mapOneBrandCopy(copy: SubscriptionPlansQuery.OneBrandMarketingCopy?): OneBrandCopyDto? {
        return copy?.let {
            // Each image falls back to an empty ImageDto when its fragment or mapped result is
            // missing, so none of these five fields is null.
            val planImages = OneBrandCopyDto.PlanImagesDto(
                landscapeFillImage = imageMapper.mapToImageDto(copy.landscapeFillImage?.fragments?.imageAssetFragment) ?: ImageDto(),
                portraitFillImage = imageMapper.mapToImageDto(copy.portraitFillImage?.fragments?.imageAssetFragment) ?: ImageDto(),
                mobileFillImage = imageMapper.mapToImageDto(copy.mobileFillImage?.fragments?.imageAssetFragment) ?: ImageDto(),
                ctvFillImage = imageMapper.mapToImageDto(copy.ctvFillImage?.fragments?.imageAssetFragment) ?: ImageDto(),
                tabletFillImage = imageMapper.mapToImageDto(copy.tabletFillImage?.fragments?.imageAssetFragment) ?: ImageDto()
            )
            
            // text and legalDisclosure keep only the plain text of the first fragment and drop the
            // rest and all styles, while header and subheader keep every fragment with its styles.
            // An empty list gives "".
            val popupPaywallCopy = OneBrandCopyDto.PaywallCopyDto(
                header = mapPopupHeader(copy.popupHeader),
                subheader = mapPopupSubheader(copy.popupSubheader),
                text = copy.popupText.firstOrNull()?.fragments?.textPartFragment?.text.orEmpty(),
                valuePropositions = copy.popupValuePropositions,
                ctaText = copy.popupCtaText,
                legalDisclosure = copy.popupLegalDisclosure.firstOrNull()?.fragments?.textPartFragment?.text.orEmpty(),
                anonSignInCtaText = copy.popupAnonSignInCtaText ?: "",
                authSignInCtaText = copy.popupAuthSignInCtaText ?: ""
            )
            
            // Follows the same rules as the popup copy, reading the full-screen fields.
            val fullScreenPaywallCopy = OneBrandCopyDto.PaywallCopyDto(
                header = mapFullHeader(copy.fullHeader),
                subheader = mapFullSubheader(copy.fullSubheader),
                text = copy.fullText.firstOrNull()?.fragments?.textPartFragment?.text.orEmpty(),
                valuePropositions = copy.fullValuePropositions,
                ctaText = copy.fullCtaText,
                legalDisclosure = copy.fullLegalDisclosure.firstOrNull()?.fragments?.textPartFragment?.text.orEmpty(),
                anonSignInCtaText = copy.fullAnonSignInCtaText ?: "",
                authSignInCtaText = copy.fullAuthSignInCtaText ?: ""
            )
            
            // title holds only the first fragment's plain text, while planTileTitle keeps every
            // fragment with its styles. legalDisclosure joins all parts with DISCLAIMER_SEPARATOR:
            // the parts "A" and "B" give "A\n\nB", and an empty list gives "".
            val planPickerCopy = OneBrandCopyDto.PlanPickerCopyDto(
                header = mapHeader(copy.planPickerHeader),
                title = copy.planTileTitle.firstOrNull()?.fragments?.textPartFragment?.text.orEmpty(),
                description = mapDescription(copy.planTileDescription),
                price = mapPrice(copy.planTilePrice),
                priority = copy.config.priority,
                isHighlighted = copy.planTileIsHighlighted,
                isDefault = copy.config.isDefault,
                valuePropositions = copy.planPickerValuePropositions,
                freeAccountCtaText = copy.planPickerFreeAccountCtaText ?: "",
                legalDisclosure = copy.planPickerLegalDisclosure.joinToString(
                    DISCLAIMER_SEPARATOR,
                    transform = SubscriptionResponseMapperMapOneBrandCopyClosure
                ),
                subheader = mapPlanPickerSubheader(copy.planPickerSubheader),
                planPickerValuePropositionHeader = mapPlanPickerValuePropositionHeader(copy.planPickerValuePropositionHeader),
                planPickerCurrentPriceTag = copy.planPickerCurrentPriceTag ?: "",
                planPickerPriceTag = copy.planPickerPriceTag ?: "",
                planSwitchingHeader = copy.planSwitchingHeader ?: "",
                planSwitchingSubheader = copy.planSwitchingSubheader ?: "",
                planTileTitle = mapPlanTileTitle(copy.planTileTitle)
            )
            
            // Bundles the four parts. mapPlan later copies them into each PlanPickerPlanDto.
            OneBrandCopyDto(
                planImages = planImages,
                popupPaywallCopy = popupPaywallCopy,
                fullScreenPaywallCopy = fullScreenPaywallCopy,
                planPickerCopy = planPickerCopy
            )
        }
    }

    /**
     * Maps each fragment to one TextPartDto and keeps their order. Style names are looked up by
     * name in TextPartStyleDto, so a name must match a constant exactly. The nine helpers that
     * follow have the same body and differ only in the element type they accept.
     */
    private fun mapHeader(fragments: List<SubscriptionPlansQuery.PlanPickerHeader>): List<TextPartDto> {
        return fragments.map {
            val fragment = it.fragments.textPartFragment
            TextPartDto(
                title = fragment.text,
                style = fragment.styles.map { style -> TextPartStyleDto.valueOf(style.name) }
            )
        }
    }

    /**
     * Its result goes to PlanPickerCopyDto.subheader and, through the default plan, to
     * PlanPickerDto.subheader.
     */
    private fun mapPlanPickerSubheader(fragments: List<SubscriptionPlansQuery.PlanPickerSubheader>): List<TextPartDto> {
        return fragments.map {
            val fragment = it.fragments.textPartFragment
            TextPartDto(
                title = fragment.text,
                style = fragment.styles.map { style -> TextPartStyleDto.valueOf(style.name) }
            )
        }
    }

    /**
     * Its result reaches PlanPickerDto.valuePropositionHeader, but only through the default plan.
     */
    private fun mapPlanPickerValuePropositionHeader(fragments: List<SubscriptionPlansQuery.PlanPickerValuePropositionHeader>): List<TextPartDto> {
        return fragments.map {
            val fragment = it.fragments.textPartFragment
            TextPartDto(
                title = fragment.text,
                style = fragment.styles.map { style -> TextPartStyleDto.valueOf(style.name) }
            )
        }
    }

    /**
     * Used for the popup paywall header.
     */
    private fun mapPopupHeader(fragments: List<SubscriptionPlansQuery.PopupHeader>): List<TextPartDto> {
        return fragments.map {
            val fragment = it.fragments.textPartFragment
            TextPartDto(
                title = fragment.text,
                style = fragment.styles.map { style -> TextPartStyleDto.valueOf(style.name) }
            )
        }
    }

    /**
     * Used for the popup paywall subheader.
     */
    private fun mapPopupSubheader(fragments: List<SubscriptionPlansQuery.PopupSubheader>): List<TextPartDto> {
        return fragments.map {
            val fragment = it.fragments.textPartFragment
            TextPartDto(
                title = fragment.text,
                style = fragment.styles.map { style -> TextPartStyleDto.valueOf(style.name) }
            )
        }
    }

    /**
     * Used for the full-screen paywall header.
     */
    private fun mapFullHeader(fragments: List<SubscriptionPlansQuery.FullHeader>): List<TextPartDto> {
        return fragments.map {
            val fragment = it.fragments.textPartFragment
            TextPartDto(
                title = fragment.text,
                style = fragment.styles.map { style -> TextPartStyleDto.valueOf(style.name) }
            )
        }
    }

    /**
     * Used for the full-screen paywall subheader.
     */
    private fun mapFullSubheader(fragments: List<SubscriptionPlansQuery.FullSubheader>): List<TextPartDto> {
        return fragments.map {
            val fragment = it.fragments.textPartFragment
            TextPartDto(
                title = fragment.text,
                style = fragment.styles.map { style -> TextPartStyleDto.valueOf(style.name) }
            )
        }
    }

    /**
     * Its result becomes the plan tile description in each PlanPickerPlanDto.
     */
    private fun mapDescription(fragments: List<SubscriptionPlansQuery.PlanTileDescription>): List<TextPartDto> {
        return fragments.map {
            val fragment = it.fragments.textPartFragment
            TextPartDto(
                title = fragment.text,
                style = fragment.styles.map { style -> TextPartStyleDto.valueOf(style.name) }
            )
        }
    }

    /**
     * Keeps every title fragment with its styles, unlike the single plain-text title built beside
     * it.
     */
    private fun mapPlanTileTitle(fragments: List<SubscriptionPlansQuery.PlanTileTitle>): List<TextPartDto> {
        return fragments.map {
            val fragment = it.fragments.textPartFragment
            TextPartDto(
                title = fragment.text,
                style = fragment.styles.map { style -> TextPartStyleDto.valueOf(style.name) }
            )
        }
    }

    /**
     * Its result becomes the price text parts on each plan tile. It is separate from the numeric
     * promoPrice.
     */
    private fun mapPrice(planTilePrice: List<SubscriptionPlansQuery.PlanTilePrice>): List<TextPartDto> {
        return planTilePrice.map {
            val fragment = it.fragments.textPartFragment
            TextPartDto(
                title = fragment.text,
                style = fragment.styles.map { style -> TextPartStyleDto.valueOf(style.name) }
            )
        }
    }

    /**
     * Chooses the plan whose picker copy has isDefault set to true, and if none does, the first
     * plan. For the plans [A without copy, B not default, C default], C is chosen. If no plan is
     * flagged, A is chosen even though A has no copy, so images, texts and defaultPlan end up
     * empty or null. An empty list gives null.
     */
    private fun mapEntitiesToDto(value: List<SubscriptionPlanEntity>): SubscriptionDto {
        val defaultPlan = value.find { it.oneBrandMarketingCopy?.planPickerCopy?.isDefault == true } ?: value.firstOrNull()
        
        // Only the ctv image is copied from the default plan. The other image fields are left to
        // the constructor's defaults.
        val planImages = OneBrandCopyDto.PlanImagesDto(
            ctvFillImage = defaultPlan?.oneBrandMarketingCopy?.planImages?.ctvFillImage ?: ImageDto()
        )

        // Currency, like the ctv image, comes from the default plan alone. The other plans'
        // currencies are not compared.
        val planPickerDto = mapPlanPicker(value, defaultPlan)

        return SubscriptionDto(
            images = planImages,
            planPicker = planPickerDto,
            currency = defaultPlan?.currency.orEmpty()
        )
    }

    private fun mapPlanPicker(
        value: List<SubscriptionPlanEntity>,
        defaultPlan: SubscriptionPlanEntity?
    ): PlanPickerDto {
        // null when there is no default plan or it has no marketing copy. Every picker-wide field
        // below then falls back to an empty string or list.
        val defaultPlanPickerCopy = defaultPlan?.oneBrandMarketingCopy?.planPickerCopy
        // A single plan is always shown highlighted
        val shouldHighlight = value.size == 1

        // mapNotNull drops plans without marketing copy. Only the first payment option supplies
        // planId ("" if none) and promo codes. shouldHighlight counts plans before this drop, so
        // with two plans where one lacks copy, the remaining plan is not forced highlighted.
        // sortedBy is stable, so priorities 2, 1, 2 give 1, then the first 2, then the second 2.
        val plansDto = value.mapNotNull {
            mapPlan(
                planId = it.planIds.firstOrNull()?.planId ?: "",
                name = it.name,
                promoPrice = it.promoPrice,
                oneBrandMarketingCopy = it.oneBrandMarketingCopy,
                forcedHighlight = shouldHighlight,
                sourceCode = it.planIds.firstOrNull()?.sourceCode,
                couponCode = it.planIds.firstOrNull()?.couponCode
            )
        }.sortedBy { it.priority }

        // Picker-wide texts come from the default plan's copy, not from each plan. defaultPlan is
        // built again through mapPlan with an empty planId, no promo codes and no forced
        // highlight, so it is null when the default plan has no copy.
        return PlanPickerDto(
            loginCta = defaultPlanPickerCopy?.freeAccountCtaText.orEmpty(),
            planPickerHeader = defaultPlanPickerCopy?.header ?: emptyList(),
            disclaimer = defaultPlanPickerCopy?.legalDisclosure.orEmpty(),
            benefitList = defaultPlanPickerCopy?.valuePropositions ?: emptyList(),
            plans = plansDto,
            defaultPlan = mapPlan(
                planId = "",  // No planId for default copy
                name = defaultPlan?.name.orEmpty(),
                promoPrice = defaultPlan?.promoPrice ?: 0.0,
                oneBrandMarketingCopy = defaultPlan?.oneBrandMarketingCopy,
                forcedHighlight = false,
                sourceCode = null,
                couponCode = null
            ),
            subheader = defaultPlanPickerCopy?.subheader ?: emptyList(),
            valuePropositionHeader = defaultPlanPickerCopy?.planPickerValuePropositionHeader ?: emptyList()
        )
    }

    /**
     * Returns null when the copy is null, which is why mapPlanPicker uses mapNotNull.
     * isHighlighted is true if either forcedHighlight or the copy's own flag is true. promoData is
     * always built, even when both codes are null. cta is taken from freeAccountCtaText.
     */
    private fun mapPlan(
        planId: String,
        name: String,
        promoPrice: Double,
        oneBrandMarketingCopy: OneBrandCopyDto?,
        forcedHighlight: Boolean,
        sourceCode: String?,
        couponCode: String?
    ): PlanPickerPlanDto? {
        return oneBrandMarketingCopy?.let { copy ->
            PlanPickerPlanDto(
                planId = planId,
                name = name,
                isHighlighted = forcedHighlight || copy.planPickerCopy.isHighlighted,
                title = copy.planPickerCopy.title,
                description = copy.planPickerCopy.description,
                price = copy.planPickerCopy.price,
                promoPrice = promoPrice,
                cta = copy.planPickerCopy.freeAccountCtaText,
                priority = copy.planPickerCopy.priority,
                promoData = PlanPickerPromoDataDto(
                    sourceCode = sourceCode,
                    couponCode = couponCode
                ),
                planImages = copy.planImages,
                popupPaywallCopy = copy.popupPaywallCopy,
                fullScreenPaywallCopy = copy.fullScreenPaywallCopy,
                planPickerCopyDto = copy.planPickerCopy,
                valuePropositions = copy.planPickerCopy.valuePropositions
            )
        }
    }

    /**
     * Intermediate per-plan record passed from map to mapEntitiesToDto. Every field has a default,
     * so it can be built with no arguments. planIds holds all payment options, but mapPlanPicker
     * reads only its first entry.
     */
    data class SubscriptionPlanEntity(
        val price: Double = 0.0,
        val currency: String = "",
        val name: String = "",
        val description: String = "",
        val promoPrice: Double = 0.0,
        val hasFreeTrial: Boolean = false,
        val billingPeriodLength: Int = 0,
        val planIds: List<SubscriptionPlanWithCouponEntity> = emptyList(),
        val oneBrandMarketingCopy: OneBrandCopyDto? = null
    )
}
