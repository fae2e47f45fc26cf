/*
 * Converts the plan-switcher query result into the list of plan DTOs a plan picker shows. map
 * first turns each queried plan into a SubscriptionPlanEntity, converting its payment options into
 * plan-id and coupon entities and its marketing copy into a OneBrandCopyDto. mapEntitiesToDto then
 * turns each entity into a PlanPickerPlanDto through mapPlan, which drops any plan without
 * marketing copy. Rich-text lists pass through small per-type helpers that each produce
 * TextPartDto values, and all images go through one shared ImageResponseMapper. Missing optional
 * strings become empty strings rather than nulls.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.user_subscription.SubscriptionPlanEntity
import com.selrano.descarga.data.entities.user_subscription.SubscriptionPlanWithCouponEntity
import com.selrano.descarga.data.queries.PlanSwitcherPlansQuery
import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.common.TextPartStyleDto
import com.selrano.descarga.domain.dtos.subscription.OneBrandCopyDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPromoDataDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.mapper.Mapper

/**
 * Holds no state besides the image mapper, and each map call builds its result from its argument
 * alone.
 */
class PlanSwitcherPlansResponseMapper : Mapper<PlanSwitcherPlansQuery.Data, List<PlanPickerPlanDto>> {

    /**
     * Created once per mapper and reused for all five device images of every plan in a map call.
     */
    private val imageMapper = ImageResponseMapper()

    /**
     * Keeps the query's plan order, minus plans dropped for lacking marketing copy. For example,
     * three queried plans of which one has no copy give a two-item list in the same relative
     * order.
     */
    override fun map(value: PlanSwitcherPlansQuery.Data): List<PlanPickerPlanDto> {
        // Nullable query fields get fixed fallbacks here. A missing description becomes an empty
        // string and a missing billing period length becomes 0, so an entity never holds null for
        // those two.
        return value.planSwitcherPlans.map { subscriptionPlan ->
            SubscriptionPlanEntity(
                price = subscriptionPlan.price,
                promoPrice = subscriptionPlan.promoPrice,
                currency = subscriptionPlan.currency,
                name = subscriptionPlan.name,
                description = subscriptionPlan.description ?: "",
                hasFreeTrial = subscriptionPlan.hasFreeTrial,
                billingPeriodLength = subscriptionPlan.billingPeriodLength ?: 0,
                planIds = mapPaymentOptions(subscriptionPlan.paymentOptions),
                oneBrandMarketingCopy = mapOneBrandCopy(subscriptionPlan.oneBrandMarketingCopy)
            )
        }.let { mapEntitiesToDto(it) }
    }

    /**
     * Maps every payment option, in order, to its plan id plus the source and coupon codes from
     * its promo data. With no promo data, both codes stay null. Later code reads only the first
     * entry.
     */
    private fun mapPaymentOptions(
        currentValue: List<PlanSwitcherPlansQuery.PaymentOption>
    ) = currentValue.map {
        SubscriptionPlanWithCouponEntity(
            planId = it.planId,
            sourceCode = it.promoData?.sourceCode,
            couponCode = it.promoData?.couponCode
        )
    }

    /**
     * Returns null only when the query gave no copy, which later makes mapPlan skip that plan.
     * Several text fields read just the first text fragment of their list. So popupText with two
     * fragments keeps only the first one's text, and an empty list gives an empty string.
     */
    private fun mapOneBrandCopy(
        copy: PlanSwitcherPlansQuery.OneBrandMarketingCopy?
    ): OneBrandCopyDto? = if (copy == null) {
        null
    } else {
        // When mapToImageDto yields null for a device image, an empty ImageDto() takes its place,
        // so planImages always has all five entries. The plan-picker legal disclosure parts are
        // joined with a blank line between them. Parts a, b and c become "a\n\nb\n\nc", and an
        // empty list gives an empty string.
        OneBrandCopyDto(
            planImages = OneBrandCopyDto.PlanImagesDto(
                landscapeFillImage = imageMapper.mapToImageDto(
                    copy.landscapeFillImage?.fragments?.imageAssetFragment
                )
                    ?: ImageDto(),
                portraitFillImage = imageMapper.mapToImageDto(
                    copy.portraitFillImage?.fragments?.imageAssetFragment
                )
                    ?: ImageDto(),
                mobileFillImage = imageMapper.mapToImageDto(
                    copy.mobileFillImage?.fragments?.imageAssetFragment
                )
                    ?: ImageDto(),
                ctvFillImage = imageMapper.mapToImageDto(
                    copy.ctvFillImage?.fragments?.imageAssetFragment
                )
                    ?: ImageDto(),
                tabletFillImage = imageMapper.mapToImageDto(
                    copy.tabletFillImage?.fragments?.imageAssetFragment
                )
                    ?: ImageDto(),
            ),
            popupPaywallCopy = OneBrandCopyDto.PaywallCopyDto(
                header = mapPopupHeader(copy.popupHeader),
                subheader = mapPopupSubheader(copy.popupSubheader),
                text = copy.popupText.firstOrNull()?.fragments?.textPartFragment?.text ?: "",
                valuePropositions = copy.popupValuePropositions,
                ctaText = copy.popupCtaText,
                legalDisclosure = copy.popupLegalDisclosure.firstOrNull()?.fragments
                    ?.textPartFragment?.text ?: "",
                anonSignInCtaText = copy.popupAnonSignInCtaText ?: "",
                authSignInCtaText = copy.popupAuthSignInCtaText ?: "",
            ),
            fullScreenPaywallCopy = OneBrandCopyDto.PaywallCopyDto(
                header = mapFullHeader(copy.fullHeader),
                subheader = mapFullSubheader(copy.fullSubheader),
                text = copy.fullText.firstOrNull()?.fragments?.textPartFragment?.text ?: "",
                valuePropositions = copy.fullValuePropositions,
                ctaText = copy.fullCtaText,
                legalDisclosure = copy.fullLegalDisclosure.firstOrNull()?.fragments
                    ?.textPartFragment?.text ?: "",
                anonSignInCtaText = copy.fullAnonSignInCtaText ?: "",
                authSignInCtaText = copy.fullAuthSignInCtaText ?: ""
            ),
            planPickerCopy = OneBrandCopyDto.PlanPickerCopyDto(
                header = mapHeader(copy.planPickerHeader),
                title = copy.planTileTitle.firstOrNull()?.fragments?.textPartFragment?.text ?: "",
                description = mapDescription(copy.planTileDescription),
                price = mapPrice(copy.planTilePrice),
                isHighlighted = copy.planTileIsHighlighted,
                isDefault = copy.config.isDefault,
                priority = copy.config.priority,
                valuePropositions = copy.planPickerValuePropositions,
                freeAccountCtaText = copy.planPickerFreeAccountCtaText ?: "",
                legalDisclosure = copy.planPickerLegalDisclosure.joinToString(
                    "\n\n",
                    transform = PlanSwitcherPlansResponseMapperMapOneBrandCopyClosure
                ),
                subheader = mapPlanPickerSubheader(copy.planPickerSubheader),
                planPickerValuePropositionHeader = mapPlanPickerValuePropositionHeader(
                    copy.planPickerValuePropositionHeader
                ),
                planPickerCurrentPriceTag = copy.planPickerCurrentPriceTag ?: "",
                planPickerPriceTag = copy.planPickerPriceTag ?: "",
                planSwitchingHeader = copy.planSwitchingHeader ?: "",
                planSwitchingSubheader = copy.planSwitchingSubheader ?: ""
            )
        )
    }

    /**
     * Turns each header fragment into a TextPartDto holding its text and its styles in order. A
     * style is matched to TextPartStyleDto by its name, so the style names in the query and in
     * TextPartStyleDto must agree.
     */
    private fun mapHeader(fragments: List<PlanSwitcherPlansQuery.PlanPickerHeader>): List<TextPartDto> {
        return fragments.map { item ->
            TextPartDto(
                title = item.fragments.textPartFragment.text,
                style = item.fragments.textPartFragment.styles.map { style ->
                    TextPartStyleDto.valueOf(style.name)
                }
            )
        }
    }

    private fun mapPlanPickerSubheader(fragments: List<PlanSwitcherPlansQuery.PlanPickerSubheader>): List<TextPartDto> {
        return fragments.map { item ->
            TextPartDto(
                title = item.fragments.textPartFragment.text,
                style = item.fragments.textPartFragment.styles.map { style ->
                    TextPartStyleDto.valueOf(style.name)
                }
            )
        }
    }

    private fun mapPlanPickerValuePropositionHeader(fragments: List<PlanSwitcherPlansQuery.PlanPickerValuePropositionHeader>): List<TextPartDto> {
        return fragments.map { item ->
            TextPartDto(
                title = item.fragments.textPartFragment.text,
                style = item.fragments.textPartFragment.styles.map { style ->
                    TextPartStyleDto.valueOf(style.name)
                }
            )
        }
    }

    /**
     * The popup paywall header. mapPopupSubheader, mapFullHeader and mapFullSubheader below do the
     * same fragment conversion for the popup and full-screen paywall texts.
     */
    private fun mapPopupHeader(fragments: List<PlanSwitcherPlansQuery.PopupHeader>): List<TextPartDto> {
        return fragments.map { item ->
            TextPartDto(
                title = item.fragments.textPartFragment.text,
                style = item.fragments.textPartFragment.styles.map { style ->
                    TextPartStyleDto.valueOf(style.name)
                }
            )
        }
    }

    private fun mapPopupSubheader(fragments: List<PlanSwitcherPlansQuery.PopupSubheader>): List<TextPartDto> {
        return fragments.map { item ->
            TextPartDto(
                title = item.fragments.textPartFragment.text,
                style = item.fragments.textPartFragment.styles.map { style ->
                    TextPartStyleDto.valueOf(style.name)
                }
            )
        }
    }

    private fun mapFullHeader(fragments: List<PlanSwitcherPlansQuery.FullHeader>): List<TextPartDto> {
        return fragments.map { item ->
            TextPartDto(
                title = item.fragments.textPartFragment.text,
                style = item.fragments.textPartFragment.styles.map { style ->
                    TextPartStyleDto.valueOf(style.name)
                }
            )
        }
    }

    private fun mapFullSubheader(fragments: List<PlanSwitcherPlansQuery.FullSubheader>): List<TextPartDto> {
        return fragments.map { item ->
            TextPartDto(
                title = item.fragments.textPartFragment.text,
                style = item.fragments.textPartFragment.styles.map { style ->
                    TextPartStyleDto.valueOf(style.name)
                }
            )
        }
    }

    /**
     * The plan tile description keeps one TextPartDto per fragment, so a multi-part description
     * stays split with its per-part styles.
     */
    private fun mapDescription(fragments: List<PlanSwitcherPlansQuery.PlanTileDescription>): List<TextPartDto> {
        return fragments.map { item ->
            TextPartDto(
                title = item.fragments.textPartFragment.text,
                style = item.fragments.textPartFragment.styles.map { style ->
                    TextPartStyleDto.valueOf(style.name)
                }
            )
        }
    }

    /**
     * An empty planTilePrice list gives an empty list. The numeric promoPrice reaches the DTO
     * separately, from the entity.
     */
    private fun mapPrice(planTilePrice: List<PlanSwitcherPlansQuery.PlanTilePrice>): List<TextPartDto> {
        return planTilePrice.map { item ->
            TextPartDto(
                title = item.fragments.textPartFragment.text,
                style = item.fragments.textPartFragment.styles.map { style ->
                    TextPartStyleDto.valueOf(style.name)
                }
            )
        }
    }

    /**
     * Every entity goes through mapPlan with the same forcedHighlight flag, and mapNotNull removes
     * the ones mapPlan rejects. The flag counts entities before that removal. So two entities, one
     * of them without copy, give a one-plan result that is not force-highlighted.
     */
    private fun mapEntitiesToDto(value: List<SubscriptionPlanEntity>): List<PlanPickerPlanDto> {
        val defaultPlan = value.find { it.oneBrandMarketingCopy?.planPickerCopy?.isDefault == true }
        // A lone plan is always shown highlighted
        val forcedHighlight = value.size == 1
        // Only the first payment option supplies planId, sourceCode and couponCode. A plan with no
        // payment options gets an empty planId and null codes.
        return value.mapNotNull {
            mapPlan(
                planId = it.planIds.firstOrNull()?.planId ?: "",
                name = it.name,
                promoPrice = it.promoPrice,
                oneBrandMarketingCopy = it.oneBrandMarketingCopy,
                forcedHighlight = forcedHighlight,
                sourceCode = it.planIds.firstOrNull()?.sourceCode,
                couponCode = it.planIds.firstOrNull()?.couponCode
            )
        }
    }

    /**
     * Builds a whole PlanPickerDto. The header, disclaimer, login CTA, benefit list, subheader and
     * value-proposition header come from the default plan's plan-picker copy. Each falls back to
     * an empty string or list when there is no default plan or it lacks copy. Plans are mapped as
     * in mapEntitiesToDto and then ordered with
     * PlanSwitcherPlansResponseMapperMapPlanPickerInlinedSortedByClosure.
     */
    private fun mapPlanPicker(
        value: List<SubscriptionPlanEntity>,
        defaultPlan: SubscriptionPlanEntity?
    ): PlanPickerDto {
        val planPickerCopy = defaultPlan?.oneBrandMarketingCopy?.planPickerCopy
        val forcedHighlight = value.size == 1
        // The defaultPlan field is mapped with an empty planId, no promo codes and no forced
        // highlight. Its promoPrice is 0.0 when there is no default. mapPlan returns null for it
        // when the default is missing or has no copy.
        return PlanPickerDto(
            loginCta = planPickerCopy?.freeAccountCtaText ?: "",
            planPickerHeader = planPickerCopy?.header ?: listOf(),
            disclaimer = planPickerCopy?.legalDisclosure ?: "",
            benefitList = planPickerCopy?.valuePropositions ?: listOf(),
            plans = value.mapNotNull {
                mapPlan(
                    planId = it.planIds.firstOrNull()?.planId ?: "",
                    name = it.name,
                    promoPrice = it.promoPrice,
                    oneBrandMarketingCopy = it.oneBrandMarketingCopy,
                    forcedHighlight = forcedHighlight,
                    sourceCode = it.planIds.firstOrNull()?.sourceCode,
                    couponCode = it.planIds.firstOrNull()?.couponCode
                )
            }.sortedWith(PlanSwitcherPlansResponseMapperMapPlanPickerInlinedSortedByClosure<PlanPickerPlanDto>()),
            defaultPlan = mapPlan(
                planId = "",
                name = defaultPlan?.name ?: "",
                promoPrice = defaultPlan?.promoPrice ?: 0.0,
                oneBrandMarketingCopy = defaultPlan?.oneBrandMarketingCopy,
                forcedHighlight = false,
                sourceCode = null,
                couponCode = null
            ),
            subheader = planPickerCopy?.subheader ?: listOf(),
            valuePropositionHeader = planPickerCopy?.planPickerValuePropositionHeader ?: listOf()
        )
    }

    /**
     * Returns null when there is no marketing copy. Otherwise most fields come from the
     * plan-picker copy, while planId, name, promoPrice and the codes come from the caller. The
     * codes are always wrapped in a PlanPickerPromoDataDto, even when both are null.
     */
    private fun mapPlan(
        planId: String,
        name: String,
        promoPrice: Double,
        oneBrandMarketingCopy: OneBrandCopyDto?,
        forcedHighlight: Boolean,
        sourceCode: String?,
        couponCode: String?,
    ): PlanPickerPlanDto? {
        if (oneBrandMarketingCopy == null) {
            return null
        }
        // The cta field reuses the plan-picker freeAccountCtaText. The whole plan-picker copy is
        // also passed along as planPickerCopyDto, beside the fields taken out of it.
        return PlanPickerPlanDto(
            planId = planId,
            name = name,
            title = oneBrandMarketingCopy.planPickerCopy.title,
            description = oneBrandMarketingCopy.planPickerCopy.description,
            price = oneBrandMarketingCopy.planPickerCopy.price,
            promoPrice = promoPrice,
            cta = oneBrandMarketingCopy.planPickerCopy.freeAccountCtaText,
            isHighlighted = if (forcedHighlight) {
                // forcedHighlight wins over the copy. With it set, isHighlighted is true even if
                // planTileIsHighlighted was false. Without it, the copy's value passes through
                // unchanged.
                true
            } else {
                oneBrandMarketingCopy.planPickerCopy.isHighlighted
            },
            priority = oneBrandMarketingCopy.planPickerCopy.priority,
            valuePropositions = oneBrandMarketingCopy.planPickerCopy.valuePropositions,
            popupPaywallCopy = oneBrandMarketingCopy.popupPaywallCopy,
            fullScreenPaywallCopy = oneBrandMarketingCopy.fullScreenPaywallCopy,
            planImages = oneBrandMarketingCopy.planImages,
            planPickerCopyDto = oneBrandMarketingCopy.planPickerCopy,
            promoData = PlanPickerPromoDataDto(
                sourceCode = sourceCode,
                couponCode = couponCode
            )
        )
    }
}
