/*
 * Wraps the Data result of the experiment-configs-by-keys query so it can be the input type of a
 * mapper.
 */
package com.selrano.descarga.data.remote.mappers.experiments

import com.selrano.descarga.data.queries.ExperimentConfigsByKeysQuery

data class ExperimentConfigData(
    val data : ExperimentConfigsByKeysQuery.Data
)
