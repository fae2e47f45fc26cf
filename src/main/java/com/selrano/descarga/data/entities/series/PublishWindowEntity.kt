/*
 * Pairs nullable start and end dates, with no ordering check between them.
 */
package com.selrano.descarga.data.entities.series

import java.util.Date

data class PublishWindowEntity(
    val endDate: Date?,
    val startDate: Date?
)
