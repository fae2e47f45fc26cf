/*
 * Names two plan-change directions, DOWNSELL and UPSELL, as plain constants.
 */
package com.selrano.descarga.domain.dtos.subscription

enum class PlanChangeAvailabilityOptionsDto {
    DOWNSELL, UPSELL;
}
