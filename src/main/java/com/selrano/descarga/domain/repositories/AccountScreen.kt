/*
 * Links each account screen to its URL path. UNDEFINED carries an empty path.
 */
package com.selrano.descarga.domain.repositories

enum class AccountScreen(val urlPath: String) {
    PROFILE("/account/profile"),
    ACCOUNT("/account/mi-cuenta"),
    INFO("/account/mis-datos"),
    SUBSCRIPTION("/account/mi-suscripcion"),
    UNDEFINED("")
}
