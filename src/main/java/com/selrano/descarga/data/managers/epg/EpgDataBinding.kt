/*
 * Pairs an optional stored binding entity with an optional domain DTO; both default to null, so
 * either may be absent.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto

data class EpgDataBinding(
    val entity: EpgCategoryChannelBindingEntity? = null,
    val dto: EpgCategoryChannelBindingDto? = null
)
