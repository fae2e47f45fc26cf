/*
 * Pairs a blocked flag with its reason, which has no default.
 */
package com.selrano.descarga.domain.dtos.uipage

data class PageAvailabilityDto(
    val isBlocked: Boolean = false,
    val reason: PageBlockReasonDto
)
