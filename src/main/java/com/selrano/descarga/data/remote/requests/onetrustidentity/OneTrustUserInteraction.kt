/*
 * Interaction kinds whose names serve as TransactionType strings, as OneTrustPurposes does with
 * CONFIRMED.
 */
package com.selrano.descarga.data.remote.requests.onetrustidentity

enum class OneTrustUserInteraction {
    CONFIRMED,
    OPT_OUT
}
