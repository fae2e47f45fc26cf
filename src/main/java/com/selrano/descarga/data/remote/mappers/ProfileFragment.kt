/*
 * Pairs an optional profile UI fragment with the account screen it belongs to.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.fragment.UiProfileFragment
import com.selrano.descarga.domain.repositories.AccountScreen

data class ProfileFragment(val fragment: UiProfileFragment?, val screen: AccountScreen)
