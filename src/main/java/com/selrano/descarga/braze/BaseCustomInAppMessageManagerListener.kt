package com.selrano.descarga.braze

import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

/**
 * Base class extending [IInAppMessageManagerListener] that handles actions / messages logic.
 */
internal open class BaseCustomInAppMessageManagerListener : IInAppMessageManagerListener {

    /**
     * Checks if the current screen should suppress the current message.
     *
     * @param screenId id of the current screen
     * @param screens comma separated screen ids; a `*` matches any screen id starting with the rest of the entry
     *
     * @return true if the message should be suppressed on the current screen
     */
    fun checkIfCurrentScreenShouldSuppressMessage(
        screenId: String,
        screens: String
    ): Boolean {
        // Entries are trimmed, so "home, live*" matches like "home,live*"; an empty screens string
        // yields one empty entry that matches only an empty screenId.
        val uiPageSuppressArray = screens.split(",").map { it.trim() }

        uiPageSuppressArray.forEach { screenToSuppress ->

            if (screenToSuppress.contains("*")) {
                // Every `*` is removed, not just a trailing one, so "li*ve" becomes the prefix
                // "live".
                val segmentToSuppress = screenToSuppress.replace("*", "")

                // A bare "*" leaves an empty prefix and is skipped rather than matching every
                // screen.
                if (segmentToSuppress.isNotEmpty() && screenId.startsWith(segmentToSuppress))
                    return true
            } else {
                if (screenId == screenToSuppress)
                    return true
            }
        }

        return false
    }

}
