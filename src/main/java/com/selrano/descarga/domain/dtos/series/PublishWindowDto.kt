/*
 * Holds an optional start and end Date, and either bound may be null.
 */
package com.selrano.descarga.domain.dtos.series

import java.util.Date

data class PublishWindowDto(
    val endDate: Date?,
    val startDate: Date?
)
