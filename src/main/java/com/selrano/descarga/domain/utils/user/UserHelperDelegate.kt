package com.selrano.descarga.domain.utils.user

/**
 * Answers what kind of user and profile is signed in, so view models and screens can branch on
 * the account tier without reading the preferences themselves.
 */
interface UserHelperDelegate {
    fun isUserAnonymous(): Boolean
    fun isUserFree(): Boolean
    fun isUserSubscriber(): Boolean
    /**
     * The three checks above are about the account; this one is about the active profile.
     */
    fun isProfileKid(): Boolean
}
