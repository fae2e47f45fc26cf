/*
 * Compares plan picker plans by ascending priority after casting both arguments to
 * PlanPickerPlanDto.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto

class SubscriptionResponseMapperMapPlanPickerInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((a as PlanPickerPlanDto).priority, (b as PlanPickerPlanDto).priority)
}
