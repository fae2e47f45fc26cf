/*
 * Turns the experiment-config query result into an ExperimentsConfigDto holding one ExperimentDto
 * per returned entry, in the same order.
 */
package com.selrano.descarga.data.remote.mappers.experiments

import com.selrano.descarga.domain.dtos.experiments.ExperimentDto
import com.selrano.descarga.domain.dtos.experiments.ExperimentsConfigDto
import com.selrano.descarga.domain.mapper.Mapper

class ExperimentConfigResponseMapper : Mapper<ExperimentConfigData, ExperimentsConfigDto> {
    override fun map(value: ExperimentConfigData): ExperimentsConfigDto {
        return ExperimentsConfigDto(
            value.data.experimentConfigsByKeys.map {
                // A null entry still yields an ExperimentDto, with an empty key and a null value,
                // so the output list is always as long as the input list.
                ExperimentDto(it?.key ?: "", it?.value)
            }
        )
    }
}
