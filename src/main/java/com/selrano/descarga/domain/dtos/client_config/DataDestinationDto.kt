/*
 * Describes one data destination by name, creation name, description, website and category; every
 * field may be null.
 */
package com.selrano.descarga.domain.dtos.client_config

import androidx.annotation.Keep

@Keep
data class DataDestinationDto(
    val name: String? = null,
    val creationName: String? = null,
    val description: String? = null,
    val website: String? = null,
    val category: String? = null
)
