/*
 * Answers each user-status query of UserHelperDelegate by reading the matching UserPreferences
 * flag at call time, so every result tracks the stored preferences.
 */
package com.selrano.descarga.utils.user

import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.utils.user.UserHelperDelegate

class UserHelper(private val userPreferences: UserPreferences) : UserHelperDelegate {

    override fun isUserAnonymous(): Boolean = userPreferences.isUserAnonymous

    override fun isUserFree() = userPreferences.isUserFree

    override fun isUserSubscriber() = userPreferences.isUserSubscriber

    override fun isProfileKid() = userPreferences.isKidsProfile
}
