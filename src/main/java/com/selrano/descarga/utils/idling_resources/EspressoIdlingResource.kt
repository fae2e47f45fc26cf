/*
 * Keeps one named Espresso counting idling resource per string id, so UI tests can wait while app
 * code has work in flight. App code brackets its work with increment and decrement, and tests call
 * register and unregister with the same id. Nothing is created or counted unless isRunningUITest
 * has been set to true first.
 */
package com.selrano.descarga.utils.idling_resources

import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.idling.CountingIdlingResource

object EspressoIdlingResource {
    var isRunningUITest = false

    const val EPG_CHANNELS_IDLING_RESOURCE = "EPG_CHANNELS_IDLING_RESOURCE"
    const val HOME_IDLING_RESOURCE = "HOME_IDLING_RESOURCE"
    const val TABS_IDLING_RESOURCE = "TABS_IDLING_RESOURCE"

    private val idlingResourceMap = mutableMapOf<String, CountingIdlingResource>()

    fun register(idlingResource: String) {
        IdlingRegistry.getInstance().register(getIdlingResource(idlingResource))
    }

    fun unregister(idlingResource: String) {
        IdlingRegistry.getInstance().unregister(getIdlingResource(idlingResource))
    }

    /**
     * This creates the counter on first use, so the first increment for an id also starts tracking
     * it.
     */
    fun increment(idlingResource: String) {
        if (!isRunningUITest) return

        if (!idlingResourceMap.containsKey(idlingResource)) {
            idlingResourceMap[idlingResource] = CountingIdlingResource(idlingResource)
        }
        idlingResourceMap[idlingResource]?.increment()
    }

    /**
     * This does not create a counter, so a decrement for an id that was never incremented or
     * fetched does nothing.
     */
    fun decrement(idlingResource: String) {
        if (!isRunningUITest) return

        idlingResourceMap[idlingResource]?.decrement()
    }

    /**
     * This returns null whenever isRunningUITest is false.
     */
    fun getIdlingResource(idlingResource: String): CountingIdlingResource? {
        return if (isRunningUITest) {
            if (!idlingResourceMap.containsKey(idlingResource)) {
                idlingResourceMap[idlingResource] = CountingIdlingResource(idlingResource)
            }
            idlingResourceMap[idlingResource]
        } else {
            null
        }
    }

    /**
     * When no UI test is running this returns false, because the null resource does not compare
     * equal to true.
     */
    fun isIdleNow(idlingResource: String): Boolean {
        return getIdlingResource(idlingResource)?.isIdleNow == true
    }

}
