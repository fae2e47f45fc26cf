/*
 * A kid age option with name, id and ratings, each defaulting to null.
 */
package com.selrano.descarga.domain.dtos.profile

data class KidAgeDto(
    val name: String? = null,
    val id: String? = null,
    val ratings: String? = null
)
