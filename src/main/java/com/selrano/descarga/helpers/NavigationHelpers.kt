package com.selrano.descarga.helpers

import com.selrano.descarga.R

/**
 * Route knowledge shared by the splash preload, the menu and the login screens: which menu paths
 * are content pages, which login route a login state opens, and the menu icons.
 */
object NavigationHelpers {

    private const val PROFILE_PATH = "/perfil"
    private const val PAYWALL_PATH = "/vixplus"

    // Menu entries that open their own screens rather than a UI page, so nothing to preload
    private val screenPaths = setOf("/search", "/profiles", "/auth", "/login", "/logout", PROFILE_PATH)

    private const val DEFAULT_LOGIN_PATH = "/login_email"
    /**
     * Keys are login_state values, matched exactly and with case.
     */
    private val loginPathsByState = mapOf(
        "email" to DEFAULT_LOGIN_PATH,
        "registration" to "/register",
        "forgot_password" to "/forgot_password"
    )

    // Menu text of the account entries, as the navigation menu titles them
    private val screenTitlesByPath = mapOf(PROFILE_PATH to "Perfil")

    /**
     * Content pages are preloaded at start-up; the paywall page only for users who would see it
     * (the menu drops it for subscribers).
     */
    fun shouldPreload(url: String, isUserSubscriber: Boolean): Boolean = when (url) {
        in screenPaths -> false
        PAYWALL_PATH -> !isUserSubscriber
        else -> true
    }

    /** The login route for a login_state argument; unknown states open the email login. */
    fun pathByStateTitle(state: String): String = loginPathsByState[state] ?: DEFAULT_LOGIN_PATH

    /**
     * Menu title of an account path; both tiers see the same title for these entries. Empty for a
     * path without one, which the menu treats as no match.
     */
    @Suppress("UNUSED_PARAMETER")
    fun screenTitleByPath(path: String, isUserSubscriber: Boolean): String = screenTitlesByPath[path].orEmpty()

    /**
     * The drawable named `ic_<iconName>` (lowercase, dashes as underscores) that the app ships for
     * a menu icon name of the navigation response; null when it ships none, so the item shows
     * without an icon.
     */
    fun getIcon(iconName: String?): Int? {
        if (iconName.isNullOrBlank()) return null
        // Example: " Live-TV " becomes "ic_live_tv"; dashes and inner spaces both become
        // underscores.
        val name = "ic_" + iconName.trim().lowercase().replace('-', '_').replace(' ', '_')
        return try {
            // The generated field is static, hence the null receiver; a missing field means no
            // drawable of that name.
            R.drawable::class.java.getField(name).getInt(null)
        } catch (e: NoSuchFieldException) {
            null
        }
    }
}
