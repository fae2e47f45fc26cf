/*
 * Koin definition that supplies the mapper from PlanSwitcherPlansQuery.Data to a List of
 * PlanPickerPlanDto, so one query result maps to many plan entries.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.PlanSwitcherPlansQuery
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x52 :
    Function2<Scope, ParametersHolder, Mapper<PlanSwitcherPlansQuery.Data, List<PlanPickerPlanDto>>> {
    /**
     * Returns planSwitcherPlansResponseMapper and reads neither argument.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<PlanSwitcherPlansQuery.Data, List<PlanPickerPlanDto>> =
        planSwitcherPlansResponseMapper
}
