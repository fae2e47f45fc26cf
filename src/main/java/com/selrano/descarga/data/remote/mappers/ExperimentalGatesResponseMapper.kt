/*
 * Turns the experiment gates query result into a list of key and enabled pairs, one per returned
 * gate, in response order. An empty response gives an empty key list.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.dtos.GateKeyDto
import com.selrano.descarga.domain.mapper.Mapper

class ExperimentalGatesResponseMapper : Mapper<ExperimentalGatesDataWrapper, ExperimentalGatesDto> {
    override fun map(value: ExperimentalGatesDataWrapper): ExperimentalGatesDto =
        ExperimentalGatesDto(
            keys = value.data.experimentGatesByKeys.map {
                GateKeyDto(
                    key = it.key,
                    enabled = it.enabled
                )
            }
        )
}
