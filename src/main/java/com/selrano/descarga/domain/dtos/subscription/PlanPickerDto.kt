/*
 * Carries the plan picker's texts, benefit list and plans, and every field has an empty or null
 * default, so a partial instance can be built.
 */
package com.selrano.descarga.domain.dtos.subscription

import com.selrano.descarga.domain.dtos.common.TextPartDto

/**
 * Headers are TextPartDto lists, while benefitsHeader and disclaimer are single strings, and
 * defaultPlan stays null unless set.
 */
data class PlanPickerDto(
    val loginCta: String = "",
    val planPickerHeader: List<TextPartDto> = listOf(),
    val benefitsHeader: String = "",
    val disclaimer: String = "",
    val benefitList: List<String> = listOf(),
    val plans: List<PlanPickerPlanDto> = listOf(),
    val defaultPlan: PlanPickerPlanDto? = null,
    val subheader: List<TextPartDto> = listOf(),
    val valuePropositionHeader: List<TextPartDto> = listOf(),
    val currency: String = "",
)
