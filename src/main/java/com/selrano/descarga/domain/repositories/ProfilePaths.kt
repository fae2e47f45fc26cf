/*
 * Bundles four AccountScreen destinations into one value that is passed to
 * ProfileRepository.getUiProfile.
 */
package com.selrano.descarga.domain.repositories

data class ProfilePaths(
    val profile: AccountScreen,
    val account: AccountScreen,
    val info: AccountScreen,
    val subscription: AccountScreen
)
