/*
 * Holds a single non-null flow identifier as its only field.
 */
package com.selrano.descarga.domain.dtos.auth

data class InitLoginDto(
    val flowId: String,
)
