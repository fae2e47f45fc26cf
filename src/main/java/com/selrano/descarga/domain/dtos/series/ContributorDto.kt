/*
 * Pairs an optional contributor name with a non-null list of role strings.
 */
package com.selrano.descarga.domain.dtos.series

data class ContributorDto(
    val name: String?,
    val roles: List<String>
)
