/*
 * Wraps the experiment gates query data in a single-field value type.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.queries.ExperimentGatesByKeysQuery

data class ExperimentalGatesDataWrapper (
    val data: ExperimentGatesByKeysQuery.Data
)
