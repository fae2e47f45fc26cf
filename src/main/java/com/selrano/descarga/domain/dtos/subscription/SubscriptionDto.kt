/*
 * Groups plan images, a plan picker and a currency; every field has a default.
 */
package com.selrano.descarga.domain.dtos.subscription

data class SubscriptionDto(
    val images: OneBrandCopyDto.PlanImagesDto = OneBrandCopyDto.PlanImagesDto(),
    val planPicker: PlanPickerDto = PlanPickerDto(),
    val currency: String = ""

)
