/*
 * Comparator ordering plan picker plans by ascending priority through compareValues, so sorting
 * with it puts lower priority values first.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto

class PlanSwitcherPlansResponseMapperMapPlanPickerInlinedSortedByClosure<T> : Comparator<PlanPickerPlanDto> {
    override fun compare(a: PlanPickerPlanDto, b: PlanPickerPlanDto): Int {
        return compareValues(a.priority, b.priority)
    }
}
