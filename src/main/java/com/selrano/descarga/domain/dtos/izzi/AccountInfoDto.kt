/*
 * Holds five required account strings as read-only values, with generated equality and copy.
 */
package com.selrano.descarga.domain.dtos.izzi

data class AccountInfoDto(val pai: String,
                          val mop: String,
                          val ssi: String,
                          val pinVerification : String,
                          val bangoEntitlement: String)
